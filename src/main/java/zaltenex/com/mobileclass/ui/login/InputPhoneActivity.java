/*
 * Collects a phone number for registration (action 1) or password reset (any other action), then
 * moves on to RegisterActivity once a verification code has been requested. submitPhone validates
 * the input and builds an Rx chain. For registration it first asks the server whether the number
 * is taken, and MobileStatusChecker turns that reply into either an error or an SMS-code request;
 * for reset it requests the code directly. VerifyCodeSubscriber receives the outcome on the main
 * thread, re-enables the submit button and either opens the next screen or shows a toast.
 */
package zaltenex.com.mobileclass.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IUserApi;
import com.velrono.data.server.exception.MobileEngagedException;
import com.velrono.data.server.exception.MobileInvalidException;
import com.velrono.data.server.response.BaseUserRes;
import com.velrono.data.server.response.SmsVerifyRes;
import com.edu24lib.utils.ToastUtil;
import com.zaltenex.android.hq100yy.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.widget.TitleBar;

import zaltenex.com.mobileclass.activity.UseHelpActivity;
import zaltenex.com.mobileclass.common.base.BaseActivity;
import zaltenex.com.mobileclass.stat.StatAgent;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InputPhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput;

    /**
     * Mode read from the launching intent in onCreate: 1 means registration and anything else
     * means password reset; VerifyCodeSubscriber also reads it.
     */
    int action;
    /**
     * Package-private so VerifyCodeSubscriber can re-enable it when a request ends.
     */
    Button submitButton;

    /**
     * The action extra becomes the action field in onCreate; LoginActivity passes 1 for register
     * and 2 for forgotten password.
     */
    public static void start(Context context, int action) {
        Intent intent = new Intent(context, InputPhoneActivity.class);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    private void submitPhone() {
        final String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(InputPhoneActivity.this, R.string.register_phone_format_empty);
            phoneInput.requestFocus();
            return;
        }
        // Accepts an optional prefix of '0' or '+' followed by two digits, then a three-digit
        // start (13x, 14x, 15x, 17x, 18x or exactly 110), then eight more digits; for example
        // 13812345678 passes with 11 digits, while 1381234567 fails.
        if (!phone.matches("([0+][0-9]{2})?(13[0-9]|14[0-9]|15[0-9]|17[0-9]|18[0-9]|110)\\d{8}")) {
            ToastUtil.show(InputPhoneActivity.this, R.string.register_phone_format_error);
            phoneInput.requestFocus();
            return;
        }

        // Numbers starting with 110 pass the format check but skip the server check and SMS
        // request, going straight to the next screen.
        if (phone.startsWith("110")) {
            if (action == 1) {
                StatAgent.onEvent(getApplicationContext(), "Register_Click_Confirm");
                RegisterActivity.startRegister(this, null, phone);
            } else {
                RegisterActivity.startResetPassword(this, phone);
            }
            finish();
            return;
        }

        //获取验证码
        final IUserApi api = DataApiFactory.getInstance().getUserApi();
        // Disabled so repeated taps cannot start parallel requests; VerifyCodeSubscriber
        // re-enables it on both success and error.
        submitButton.setEnabled(false);
        Observable observable;
        if (action == 1) {
            // Registration first checks whether the number is already in use, and the chain
            // reaches sendSmsCode only if MobileStatusChecker lets it through.
            observable = api.isMobileEngaged(phone).flatMap(new MobileStatusChecker(this, api, phone));
        } else {
            observable = api.sendSmsCode(phone);
        }

        // Network calls run on the IO scheduler and results arrive on the main thread so the
        // subscriber can touch views; the subscription is kept in the base class's
        // compositeSubscription.
        compositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyCodeSubscriber(this, phone)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit :
                submitPhone();

                break;
            case R.id.btn_has_account :
                // CLEAR_TOP reuses a LoginActivity already in the back stack instead of stacking
                // another, and backToHome is passed as true.
                Intent intent = LoginActivity.createIntent(InputPhoneActivity.this, true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_statement :
                UseHelpActivity.start(this, 2);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_phone);

        phoneInput = (EditText) findViewById(R.id.et_phone);
        submitButton = (Button) findViewById(R.id.btn_submit);
        Button hasAccountButton = (Button) findViewById(R.id.btn_has_account);

        submitButton.setOnClickListener(this);
        hasAccountButton.setOnClickListener(this);
        findViewById(R.id.tv_statement).setOnClickListener(this);


        // Defaults to 0 when the extra is absent, which falls into the reset-password branch.
        action = getIntent().getIntExtra("action", 0);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        if (action == 1) {
            titleBar.setTitle(R.string.register);
        } else {
            titleBar.setTitle(R.string.reset_password);
            findViewById(R.id.statement_layout).setVisibility(View.GONE);
            hasAccountButton.setVisibility(View.GONE);
        }

    }

    /**
     * Used in flatMap after isMobileEngaged to map the server status to a failed Observable or to
     * the SMS request. Status 1 becomes MobileEngagedException and 211 becomes
     * MobileInvalidException, each carrying the server message; any other status sends the code.
     * Both errors reach VerifyCodeSubscriber.onError, which shows their message.
     */
    static class MobileStatusChecker implements Func1 {

        final InputPhoneActivity activity;

        final IUserApi api;

        final String phone;

        MobileStatusChecker(InputPhoneActivity activity, IUserApi api, String phone) {
            this.activity = activity;
            this.api = api;
            this.phone = phone;
        }

        public Observable<SmsVerifyRes> checkMobileStatus(BaseUserRes baseUserRes) {
            //手机号已注册
            if (baseUserRes.status == 1)
                return Observable.error(new MobileEngagedException(baseUserRes.message));
            //手机号格式错误
            if (baseUserRes.status == 211)
                return Observable.error(new MobileInvalidException(baseUserRes.message));
            else
                return api.sendSmsCode(phone);
        }

        @Override
        public Object call(Object obj) {
            return checkMobileStatus((BaseUserRes) obj);
        }
    }

    /**
     * Final stage of both chains, so every emitted item is cast to SmsVerifyRes, whichever branch
     * produced it.
     */
    static class VerifyCodeSubscriber extends Subscriber {

        final InputPhoneActivity activity;

        final String phone;

        VerifyCodeSubscriber(InputPhoneActivity activity, String phone) {
            this.activity = activity;
            this.phone = phone;
        }

        public void handleVerifyResult(SmsVerifyRes smsVerifyRes) {
            activity.submitButton.setEnabled(true);
            // Status 1 means the code was sent: the next screen gets the phone number and this one
            // closes. Any other status shows the server's message and leaves the user here to
            // retry.
            if (smsVerifyRes.status == 1) {
                if (activity.action == 1) {
                    StatAgent.onEvent(activity.getApplicationContext(),
                            "Register_Click_Confirm");
                    RegisterActivity.startRegister(activity, null, phone);
                } else {
                    RegisterActivity.startResetPassword(activity, phone);
                }
                activity.finish();
            } else {
                ToastUtil.showText(activity, smsVerifyRes.message);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            activity.submitButton.setEnabled(true);
            YLog.error(this, throwable);
            // Only the two exceptions built by MobileStatusChecker carry a server message meant
            // for display; every other failure, such as a network error, gets a generic toast.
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
}
