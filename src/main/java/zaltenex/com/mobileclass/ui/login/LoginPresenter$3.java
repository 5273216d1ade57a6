package zaltenex.com.mobileclass.ui.login;

import com.velrono.data.server.response.LoginRes;
import com.velrono.data.server.response.UserRoleRes;
import com.yy.android.educommon.log.YLog;

import rx.functions.Func1;

class LoginPresenter$3 implements Func1 {

	final LoginPresenter presenter;

	LoginPresenter$3(LoginPresenter loginpresenter) {
		presenter = loginpresenter;
	}

	public LoginRes fetchUserRole(LoginRes loginres) {
		if (loginres.Status == 1 && loginres.Data != null)
			try {
				UserRoleRes userroleres = presenter.serverApi
						.getUserRole(loginres.Data.Passport);
				if (userroleres != null && userroleres.isSuccessful())
					loginres.Data.userRole = userroleres.data.role;
			} catch (Exception exception) {
				YLog.error(this, "get user role error.", exception);
			}
		return loginres;
	}

	@Override
	public Object call(Object obj) {
		return fetchUserRole((LoginRes) obj);
	}
}
