package zaltenex.com.mobileclass.ui.login;

import com.velrono.data.server.exception.MobileEngagedException;
import com.velrono.data.server.exception.MobileInvalidException;
import com.velrono.data.server.response.SmsVerifyRes;
import com.edu24lib.utils.ToastUtil;
import com.zaltenex.android.hq100yy.R;
import com.yy.android.educommon.log.YLog;

import zaltenex.com.mobileclass.stat.StatAgent;

import rx.Subscriber;

class InputPhoneActivity$2 extends Subscriber {

	final InputPhoneActivity activity;

	final String phone;

	InputPhoneActivity$2(InputPhoneActivity inputphoneactivity, String s) {
		activity = inputphoneactivity;
		phone = s;
	}

	public void handleVerifyResult(SmsVerifyRes smsverifyres) {
		activity.submitButton.setEnabled(true);
		if (smsverifyres.status == 1) {
			if (activity.action == 1) {
				StatAgent.onEvent(activity.getApplicationContext(),
						"Register_Click_Confirm");
				RegisterActivity.startRegister(activity, null, phone);
			} else {
				RegisterActivity.startResetPassword(activity, phone);
			}
			activity.finish();
		} else {
			ToastUtil.showText(activity, smsverifyres.message);
		}
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable throwable) {
		activity.submitButton.setEnabled(true);
		YLog.error(this, throwable);
		if ((throwable instanceof MobileEngagedException)
				|| (throwable instanceof MobileInvalidException)) {
			ToastUtil.showText(activity, throwable.getMessage());
		} else {
			ToastUtil.show(activity, R.string.register_get_verify_code_error);
		}
	}

	@Override
	public void onNext(Object obj) {
		handleVerifyResult((SmsVerifyRes) obj);
	}
}
