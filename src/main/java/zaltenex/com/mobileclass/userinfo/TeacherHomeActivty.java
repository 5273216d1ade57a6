/*
 * Builds its screen in code: one TextView holding the title becomes the whole content view, so no
 * layout resource is inflated.
 */
package zaltenex.com.mobileclass.userinfo;

import android.os.Bundle;
import android.widget.TextView;

import zaltenex.com.mobileclass.common.base.BaseActivity;

// The teacher's home screen is not part of this code: only its title.
public class TeacherHomeActivty extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("教师首页");
        setContentView(title);
    }
}
