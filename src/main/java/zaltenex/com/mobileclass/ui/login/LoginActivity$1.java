package zaltenex.com.mobileclass.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.edu24lib.utils.NetUtils;
import com.edu24lib.utils.ToastUtil;
import com.zaltenex.android.hq100yy.R;

class LoginActivity$1 implements android.view.View.OnClickListener {

	final LoginActivity activity;

	LoginActivity$1(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void onClick(View view) {
		boolean flag = NetUtils.isNetworkAvailable(activity);
		if (flag) {
			String strPhone = activity.phoneEdit.getText().toString().trim();
			String strPwd = activity.passwordEdit.getText().toString().trim();
			if (TextUtils.isEmpty(strPhone)) {
				ToastUtil.show(activity,
						R.string.register_phone_format_empty);
			} else if (TextUtils.isEmpty(strPwd)) {
				ToastUtil.show(activity,
						R.string.register_password_format_empty);
			} else {
				activity.toggleKeyboard();
				LoginActivity.performLogin(activity, strPhone, strPwd);
			}
		} else {
			ToastUtil.show(activity.getApplicationContext(),
					R.string.login_network_exception);
		}
	}
}
