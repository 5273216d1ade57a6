package zaltenex.com.mobileclass.ui.login;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class LoginActivity$3 implements Runnable {

	final LoginActivity activity;

	LoginActivity$3(LoginActivity loginactivity) {
		activity = loginactivity;
	}

	@Override
	public void run() {
		activity.phoneEdit.setFocusable(true);
		activity.phoneEdit.setFocusableInTouchMode(true);
		activity.phoneEdit.requestFocus();
		((InputMethodManager) activity.phoneEdit.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
				activity.phoneEdit, 0);
	}
}
