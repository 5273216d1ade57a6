package zaltenex.com.mobileclass.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class LoginActivity$2 implements TextWatcher {

	final LoginActivity activity;

	LoginActivity$2(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String account = activity.phoneEdit.getText().toString();
		String pwd = activity.passwordEdit.getText().toString();
		if (TextUtils.isEmpty(account)
				|| TextUtils.isEmpty(pwd))
			activity.loginButton.setEnabled(false);
		else
			activity.loginButton.setEnabled(true);
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
