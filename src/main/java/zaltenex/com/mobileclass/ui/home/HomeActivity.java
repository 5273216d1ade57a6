/*
 * The whole content view is a single TextView that holds the title; the screen keeps
 * BaseActivity's subscription cleanup.
 */
package zaltenex.com.mobileclass.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import zaltenex.com.mobileclass.common.base.BaseActivity;

// The home screen is not part of this code: only its title.
public class HomeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("首页");
        setContentView(title);
    }
}
