/*
 * Signs a user in with phone and password, then routes them by how the screen was opened.
 * LoginInputWatcher enables the button only when both fields have text, and LoginClickListener
 * checks the network before calling doLogin. The injected LoginPresenter performs the request and
 * reports back through the LoginContract.View methods. On success finishLogin posts a login event
 * on the EventBus, opens the next screen and finishes with RESULT_OK. The register and
 * forgot-password links open InputPhoneActivity in modes 1 and 2, and the presenter is
 * unsubscribed both after success and in onDestroy.
 */
package zaltenex.com.mobileclass.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velrono.data.server.entity.User;
import com.velrono.data.server.exception.LoginException;
import com.edu24lib.utils.NetUtils;
import com.edu24lib.utils.ToastUtil;
import com.zaltenex.android.hq100yy.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import zaltenex.com.mobileclass.Edu24App;
import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.activity.BrowseActivity;
import zaltenex.com.mobileclass.common.base.BaseActivity;
import zaltenex.com.mobileclass.message.LogicMessage;
import zaltenex.com.mobileclass.message.LogicType;
import zaltenex.com.mobileclass.stat.StatAgent;
import zaltenex.com.mobileclass.userinfo.TeacherHomeActivty;
import zaltenex.com.mobileclass.utils.ActUtils;
import zaltenex.com.mobileclass.utils.ChannelHelper;
import zaltenex.com.mobileclass.utils.GlobalUtils;
import zaltenex.com.mobileclass.utils.ProgressDialogUtil;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginContract.View {

    EditText phoneEdit;
    EditText passwordEdit;

    Button loginButton;

    /**
     * Filled by the Dagger injection at the end of onCreate and replaceable through setPresenter.
     */
    @Inject LoginPresenter presenter;

    private TextView forgetPasswordView;

    /**
     * Read from extra_back_to_home with a default of true, so intents built with the Bundle
     * overload also return to the main screen after login when no other route applies.
     */
    private boolean backToHome;
    /**
     * Read from a jump_url extra that neither createIntent overload sets; when present it takes
     * priority over the other non-teacher routes.
     */
    private String jumpUrl;

    private Bundle params;

    /**
     * The Bundle may carry channel_params, which finishLogin hands to ChannelHelper after a
     * successful login.
     */
    public static Intent createIntent(Context context, Bundle params) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("extra_params", params);
        return intent;
    }

    public static Intent createIntent(Context context, boolean backToHome) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("extra_back_to_home", backToHome);
        return intent;
    }

    /**
     * One watcher instance serves both fields and re-reads both of them on every change.
     */
    TextWatcher textWatcher = new LoginInputWatcher(this);

    private void doLogin(String phone, String password) {
        YLog.info(this, "do login");
        presenter.login(phone, password);
    }

    /**
     * Teacher and regular logins post different LogicType values but the same isLogin=true
     * payload.
     */
    private void postLoginEvent(boolean isTeacher) {
        LogicMessage logicMsg = null;
        if (isTeacher) {
            logicMsg = LogicMessage.obtain(LogicType.ON_TEACHER_LOGIN);
            logicMsg.put("isLogin", true);
        } else {
            logicMsg = LogicMessage.obtain(LogicType.ON_LOGIN);
            logicMsg.put("isLogin", true);
        }
        EventBus.getDefault().post(logicMsg);
    }

    /**
     * Teachers always go to TeacherHomeActivty. For everyone else the routes are tried in order
     * (jumpUrl, then channel_params, then backToHome), and only the first that applies runs. In
     * every case the result is RESULT_OK and this screen finishes.
     */
    private void finishLogin(boolean isTeacher) {
        postLoginEvent(isTeacher);

        if (isTeacher) {
            startActivity(new Intent(LoginActivity.this, TeacherHomeActivty.class));
        } else {
            if (!TextUtils.isEmpty(jumpUrl)) {
                // The current token is appended with '&' rather than '?', and the URL is opened in
                // BrowseActivity.
                BrowseActivity.start(this, jumpUrl + "&zaltenex_token=" + UserHelper.getToken());
            } else if (params != null && params.containsKey("channel_params")) {
                ChannelHelper.ChannelParams channelParams = params.getParcelable("channel_params");
                // The key can be present with a null value; that case is only logged, and login
                // still finishes without opening a channel.
                if (channelParams == null) {
                    YLog.warn(this, "Channel Params is null!");
                } else {
                    ChannelHelper helper = new ChannelHelper(
                            channelParams.channelType,
                            channelParams.channelId,
                            channelParams.channelData,
                            UserHelper.getToken(),
                            this, true);
                    helper.execute();
                }
            } else if (backToHome) {
                ActUtils.startMainActivity(LoginActivity.this, false);
            }
        }

        setResult(RESULT_OK);
        finish();
    }

    private void bindListeners() {
        forgetPasswordView.setOnClickListener(this);

        // Starts disabled; LoginInputWatcher enables it once both fields are non-empty.
        loginButton.setEnabled(false);
        loginButton.setOnClickListener(new LoginClickListener(this));

        phoneEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
    }

    private void showKeyboardDelayed() {
        // ShowKeyboardTask runs 200 ms later through the base UIHandler rather than immediately.
        new BaseActivity.UIHandler(this).postDelayed(new ShowKeyboardTask(this), 200);
    }

    private void detachPresenter() {
        presenter.unsubscribe();
    }

    /**
     * Passes false to setSoftInputVisible for the password field; the click listener calls it just
     * before the login request.
     */
    final void toggleKeyboard() {
        GlobalUtils.setSoftInputVisible(this, passwordEdit, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);

        phoneEdit = (EditText) findViewById(R.id.login_edittext_phone);
        passwordEdit = (EditText) findViewById(R.id.login_edittext_password);
        forgetPasswordView = (TextView) findViewById(R.id.tv_forget_psw);
        loginButton = (Button) findViewById(R.id.login_btn);

        bindListeners();

        // The watchers are already bound at this point, so setText fires afterTextChanged; with
        // the password still empty, the button stays disabled.
        User user = UserHelper.getUser();
        String mobile = user.mob;
        if (!TextUtils.isEmpty(mobile)) {
            phoneEdit.setText(mobile);
        }

        params = getIntent().getParcelableExtra("extra_params");
        backToHome = getIntent().getBooleanExtra("extra_back_to_home", true);
        jumpUrl = getIntent().getStringExtra("jump_url");

        showKeyboardDelayed();

        ((TextView)findViewById(R.id.tv_register)).setOnClickListener(this);

        // Builds the component from the application's AppComponent and a module given this view,
        // then fills the @Inject presenter field.
        DaggerLoginComponent.builder()
                .appComponent(((Edu24App) getApplication()).getAppComponent())
                .loginPresenterModule(new LoginPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result for request code 5 finishes this screen too and passes RESULT_OK or
            // RESULT_CANCELED on to its caller; any other result code leaves it open.
            case 5:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                } else if (resultCode == RESULT_CANCELED) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detachPresenter();
    }

    @Override
    public void onLoginSuccess(boolean isTeacher) {
        ProgressDialogUtil.dismiss();
        finishLogin(isTeacher);
        // Unsubscribing here as well as in onDestroy releases the presenter's work as soon as
        // login completes.
        detachPresenter();
    }

    @Override
    public void showError(Throwable throwable) {
        ProgressDialogUtil.dismiss();
        // A LoginException carries a server status: 405 shows a fixed message about too many
        // devices, and any other status shows the server's message. Any other throwable is logged
        // and shown as a network error.
        if (throwable instanceof LoginException) {
            int status = ((LoginException) throwable).getStatus();
            if (status == 405) {
                ToastUtil.showText(getApplicationContext(), "登录设备超出数量\n有问题请联系400-555-0100");
            } else {
                ToastUtil.showText(getApplicationContext(), throwable.getMessage());
            }
            YLog.debug(this, "%s status: %d ", throwable.getMessage(), status);
        } else {
            YLog.error(this, throwable);
            ToastUtil.show(getApplicationContext(), R.string.login_network_exception);
        }
    }

    @Override
    public void showLoading() {
        ProgressDialogUtil.show(this, false);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public boolean isActive() {
        // Reports false once finish has been called.
        return !isFinishing();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register :
                StatAgent.onEvent(getApplicationContext(), "Register_Click");
                InputPhoneActivity.start(this, 1);
                break;
            case R.id.tv_forget_psw :
                StatAgent.onEvent(getApplicationContext(), "ForgetPW_Click");
                InputPhoneActivity.start(this, 2);
                break;
        }
    }

    static class LoginClickListener implements View.OnClickListener {

        final LoginActivity activity;

        LoginClickListener(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Checks connectivity first. The fields are trimmed here, so input made only of spaces
            // counts as empty, even though LoginInputWatcher, which does not trim, has enabled the
            // button.
            if (NetUtils.isNetworkAvailable(activity)) {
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
                    activity.doLogin(strPhone, strPwd);
                }
            } else {
                ToastUtil.show(activity.getApplicationContext(),
                        R.string.login_network_exception);
            }
        }
    }

    static class LoginInputWatcher implements TextWatcher {

        final LoginActivity activity;

        LoginInputWatcher(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String account = activity.phoneEdit.getText().toString();
            String pwd = activity.passwordEdit.getText().toString();
            // Enables the button only when both untrimmed fields have at least one character; for
            // example, a filled phone with an empty password keeps it disabled.
            if (TextUtils.isEmpty(account)
                    || TextUtils.isEmpty(pwd))
                activity.loginButton.setEnabled(false);
            else
                activity.loginButton.setEnabled(true);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    static class ShowKeyboardTask implements Runnable {

        final LoginActivity activity;

        ShowKeyboardTask(LoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Makes the phone field focusable and focused before asking the input method to show
            // the keyboard for it, with flags 0.
            activity.phoneEdit.setFocusable(true);
            activity.phoneEdit.setFocusableInTouchMode(true);
            activity.phoneEdit.requestFocus();
            ((InputMethodManager) activity.phoneEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
                    activity.phoneEdit, 0);
        }
    }
}
