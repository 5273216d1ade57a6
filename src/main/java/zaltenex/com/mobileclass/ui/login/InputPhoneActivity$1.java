package zaltenex.com.mobileclass.ui.login;

import com.velrono.data.server.IUserApi;
import com.velrono.data.server.exception.MobileEngagedException;
import com.velrono.data.server.exception.MobileInvalidException;
import com.velrono.data.server.response.BaseUserRes;
import com.velrono.data.server.response.SmsVerifyRes;

import rx.Observable;
import rx.functions.Func1;

class InputPhoneActivity$1 implements Func1 {

	final InputPhoneActivity activity;

	final IUserApi api;

	final String phone;

	InputPhoneActivity$1(InputPhoneActivity inputphoneactivity, IUserApi iuserapi, String s) {
		activity = inputphoneactivity;
		api = iuserapi;
		phone = s;
	}
	
	public Observable<SmsVerifyRes> checkMobileStatus(BaseUserRes baseuserres) {
		//手机号已注册
		if (baseuserres.status == 1)
			return Observable.error(new MobileEngagedException(baseuserres.message));
		//手机号格式错误
		if (baseuserres.status == 211)
			return Observable.error(new MobileInvalidException(baseuserres.message));
		else
			return api.sendSmsCode(phone);
	}

	@Override
	public Object call(Object obj) {
		return checkMobileStatus((BaseUserRes) obj);
	}
}
