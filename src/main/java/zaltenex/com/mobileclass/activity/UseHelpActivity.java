/*
 * Opens a help page in this BrowseActivity subclass by passing the page address in the EXTRA_URL
 * extra.
 */
package zaltenex.com.mobileclass.activity;

import android.content.Context;
import android.content.Intent;

import com.zaltenex.android.hq100yy.R;

// The help page of a type (2: the registration statement).
public class UseHelpActivity extends BrowseActivity {
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, UseHelpActivity.class);
        // The host comes from the url_api string resource, so type 2 ends the address with
        // help?type=2.
        intent.putExtra(EXTRA_URL, "http://" + context.getString(R.string.url_api) + "/mobile/v2/help?type=" + type);
        context.startActivity(intent);
    }
}
