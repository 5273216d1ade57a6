/*
 * Sets TAG_FIRST_OPEN for the current version name in PrefStore, so hasTag for that version then
 * returns true. It starts the main screen only when goHome is true, and always finishes without
 * showing anything.
 */
package zaltenex.com.mobileclass.ui.guide;

import android.os.Bundle;

import com.yy.android.educommon.utils.AppUtils;

import zaltenex.com.mobileclass.common.base.BaseActivity;
import zaltenex.com.mobileclass.storage.PrefStore;
import zaltenex.com.mobileclass.utils.ActUtils;

// First open of a version: marks it as seen, then goes on.
public class GuideActivity extends BaseActivity {
    public static final String EXTRA_GO_HOME = "goHome";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefStore.getInstance().setTag(AppUtils.getVersionName(getApplicationContext()), "TAG_FIRST_OPEN");
        if (getIntent().getBooleanExtra(EXTRA_GO_HOME, false)) {
            ActUtils.startMainActivity(this, false);
        }
        finish();
    }
}
