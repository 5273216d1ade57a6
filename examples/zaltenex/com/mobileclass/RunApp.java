/*
 * Drives the app under Robolectric: launch() resolves the launcher activity, lets its timed work
 * run, then builds whatever activity it started and returns its name. run() calls launch() once
 * with nothing saved, then again after UserHelper.saveUser, and reports from the user read back
 * whether a Passport came back. The server is started first and stopped in finally even if a
 * launch throws.
 */
package zaltenex.com.mobileclass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velrono.data.server.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.ApiServer;

/**
 * The start (`mvn -B -q -Prun test`): the stand-in server, then the app launched as the home screen
 * launches it, once on a new install and once with a saved user; prints the screen each launch reached.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        ApiServer server = new ApiServer();
        server.start();
        try {
            System.out.println("New install. Reached: " + launch());

            // Saved before the second launch so that launch starts with this user stored; success
            // is judged only by whether the user read back afterwards has a Passport.
            User saved = new User();
            saved.mob = "13800000001";
            saved.sec = "student1";
            saved.isLogin = true;
            UserHelper.saveUser(saved);
            String reached = launch();
            User user = UserHelper.getUser();
            System.out.println("Saved user " + saved.mob + ": auto-login "
                    + (user.Passport != null ? "ran, signed in as " + user.Name + " (role " + user.userRole + ")" : "failed")
                    + ". Reached: " + reached);
        } finally {
            server.stop();
        }
    }

    // The launcher's intent for the app (MAIN/LAUNCHER, from the manifest); the splash's 3 s pass.
    private static String launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null if the package has no launcher entry, and the next statement then throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, as a real launch would.
        final Activity start = Robolectric.buildActivity(launcher, intent).setup().get();
        // Robolectric's main looper runs delayed posts only when its clock is advanced, so this is
        // what lets the 3 s timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Waits.until(start::isFinishing);
        // Null if the start activity started nothing, and the getComponent call below would then
        // throw.
        Intent next = shadowOf(start).getNextStartedActivity();
        // open it as Android would (the guide marks the first open and goes home)
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        return screen.getClass().getSimpleName();
    }
}
