/*
 * Base of the app's screens. It gathers their Rx subscriptions in one composite that ends in
 * onDestroy, and offers a Handler bound to the main looper.
 */
package zaltenex.com.mobileclass.common.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends Activity {
    // the screen's requests, ended with the screen
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    protected void onDestroy() {
        // Runs before super. After this, a subscription added to the composite is unsubscribed at
        // once.
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }

    // posts to the main thread on behalf of a screen
    public static class UIHandler extends Handler {
        public UIHandler(Activity activity) {
            super(Looper.getMainLooper());
        }
    }
}
