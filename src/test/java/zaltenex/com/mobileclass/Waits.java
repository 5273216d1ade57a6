/*
 * Polls a condition up to 500 times, idling Robolectric's main looper before each check and
 * sleeping 10 ms after each miss. A test therefore sleeps about five seconds in total before it
 * fails.
 */
package zaltenex.com.mobileclass;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until what work on the io threads posts back to it has arrived. */
public final class Waits {
    public static void until(BooleanSupplier done) throws InterruptedException {
        // idles at least once, so what is already posted has run when it returns
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
