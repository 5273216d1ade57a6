package zaltenex.com.mobileclass.ui.login;

import com.velrono.data.server.entity.User;
import com.velrono.data.server.exception.LoginException;
import com.velrono.data.server.response.LoginRes;
import com.zaltenex.android.cpssdk.CPSSDK;
import com.yy.android.educommon.log.YLog;

import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.storage.PrefStore;

import rx.Observer;

class LoginPresenter$1 implements Observer {

	final LoginPresenter presenter;

	final String mob;

	final String sec;

	LoginPresenter$1(LoginPresenter loginpresenter, String s, String s1) {
		presenter = loginpresenter;
		mob = s;
		sec = s1;
	}

	public void handleLoginResult(LoginRes loginres) {
		boolean isTeacher = false;
		if (loginres.Status == 1 && loginres.Data != null) {
			YLog.info(this, "Login success!");
			User user = loginres.Data;
			isTeacher = user.isTeacher();
			user.isDefault = false;
			user.isLogin = true;
			user.mob = mob;
			user.sec = sec;
			UserHelper.saveUser(user);
			PrefStore.getInstance().updateLastLoginTime();
			CPSSDK.getInstance().setUser(String.valueOf(user.Id), user.Name);
		} else {
			onError(new LoginException(loginres.Status, loginres.message));
			return;
		}
		if (presenter.view.isActive())
			presenter.view.onLoginSuccess(isTeacher);
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
		if (presenter.view.isActive())
			presenter.view.showError(throwable);
	}

	@Override
	public void onNext(Object obj) {
		handleLoginResult((LoginRes) obj);
	}
}
