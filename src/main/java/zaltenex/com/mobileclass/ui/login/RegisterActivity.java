/*
 * Collects a new password and the SMS verification code for a phone number passed in by the
 * caller, then either registers a new account or resets that account's password, as chosen by an
 * action_type extra. Each server call is an Rx chain added to compositeSubscription: the request
 * runs on the io scheduler, and results are handled on the main thread. One 60-second
 * countDownTimer locks the send-code button between requests, and every call or failure that ends
 * a wait unlocks it through resetSendButton. After a successful registration the user is saved as
 * logged in, a login event is posted, and control passes to UserInfoInputActivity along with the
 * caller's extra params.
 */
package zaltenex.com.mobileclass.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.RegisterResult;
import com.velrono.data.server.entity.User;
import com.velrono.data.server.response.BaseUserRes;
import com.velrono.data.server.response.IntentionCourseRes;
import com.velrono.data.server.response.RegisterRes;
import com.velrono.data.server.response.SmsVerifyRes;
import com.velrono.data.util.ArrayUtils;
import com.edu24lib.utils.NetUtils;
import com.edu24lib.utils.ToastUtil;
import com.edu24lib.widget.text.RegexFilter;
import com.zaltenex.android.hq100yy.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.widget.CommonDialog;
import com.yy.android.educommon.widget.TitleBar;

import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.common.base.BaseActivity;
import zaltenex.com.mobileclass.message.EventBusProxy;
import zaltenex.com.mobileclass.message.LogicMessage;
import zaltenex.com.mobileclass.message.LogicType;
import zaltenex.com.mobileclass.stat.StatAgent;
import zaltenex.com.mobileclass.utils.ProgressDialogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only digits, ASCII letters and underscore are allowed, in any number. It is used as an input
     * filter, so disallowed characters are blocked while the user types.
     */
    private final String passwordPattern = "[\\dA-Za-z_]*";
    /**
     * Same character set as passwordPattern, but the whole password must be 4 to 18 characters
     * long. It is checked only on submit, so "abc" can be typed but is rejected when the user
     * submits.
     */
    private final String passwordLengthPattern = "[\\dA-Za-z_]{4,18}";

    /**
     * 1 means register and 2 means reset password; onCreate finishes at once if the extra is
     * missing (-1).
     */
    private int actionType;
    private String phone;
    /**
     * Forwarded unchanged to UserInfoInputActivity after registration; it is only set by
     * startRegister.
     */
    private Bundle extraParams;

    EditText passwordInput;
    private CheckBox showPasswordCheckBox;
    EditText messageInput;
    Spinner courseSpinner;
    Button sendMessageButton;
    private Button submitButton;

    /**
     * The extras bundle is attached only when it is non-null. A null bundle therefore leaves
     * extraParams null here and in the next screen.
     */
    public static void startRegister(Context context, Bundle extraParams, String phone) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("action_type", 1);
        intent.putExtra("phone", phone);
        if (extraParams != null) {
            intent.putExtra("extra_params", extraParams);
        }
        context.startActivity(intent);
    }

    /**
     * Sets no extra params, so the reset flow never forwards channel data.
     */
    public static void startResetPassword(Context context, String phone) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("action_type", 2);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionType = getIntent().getIntExtra("action_type", -1);
        phone = getIntent().getStringExtra("phone");
        // Both a known action type and a non-empty phone number are required, because every
        // request sends that phone number.
        if (actionType != -1 && !TextUtils.isEmpty(phone)) {
            setContentView(R.layout.act_register_and_retrieve_psw);

            passwordInput = (EditText) findViewById(R.id.register_edittext_password);
            submitButton = (Button) findViewById(R.id.register_submit_btn);
            showPasswordCheckBox = (CheckBox) findViewById(R.id.show_password_state_image);
            messageInput = (EditText) findViewById(R.id.register_edittext_message);
            sendMessageButton = (Button) findViewById(R.id.register_button_send_message);
            courseSpinner = (Spinner) findViewById(R.id.course_spinner);

            // Read after the views are bound but before initTitleBar. Only gotoUserInfoInput uses
            // it, long after onCreate has returned.
            extraParams = getIntent().getParcelableExtra("extra_params");

            initTitleBar();
            initListeners();

            showKeyboard();

            // 1 mins
            sendMessageButton.setEnabled(false);
            countDownTimer.start();

            // Only registration asks for an intention course. In the reset flow the spinner is
            // hidden and its list is never loaded.
            if (actionType == 2) {
                courseSpinner.setVisibility(View.GONE);
            } else {
                courseSpinner.setVisibility(View.VISIBLE);
                loadIntentionCourses();
            }
        } else {
            YLog.info(this, "action type error!,please call #startResetPassword or #startRegister");
            finish();
        }
    }

    /**
     * Asks the server to send an SMS code to the number. onClick has already disabled the send
     * button and starts the countdown right after this call. A transport error, or the one
     * rejected status 230, cancels the countdown at once so the user can retry.
     */
    private void getVerifyCode(String phone) {
        compositeSubscription.add(DataApiFactory.getInstance().getUserApi().sendSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsVerifyRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(RegisterActivity.this, R.string.register_get_verify_code_error);
                        YLog.error(this, e.toString());
                        // Guards against a null timer field before cancelling, then restores the
                        // button label and enabled state by hand, because cancel() never triggers
                        // onFinish.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            resetSendButton();
                        }
                    }

                    @Override
                    public void onNext(SmsVerifyRes result) {
                        handleVerifyResult(result);
                    }

                    public void handleVerifyResult(SmsVerifyRes result) {
                        if (result != null) {
                            YLog.info(RegisterActivity.this, "smsVerify Status: " + result.status+ " msg: " + result.message);
                            // Status 1 means the code was sent. Any other status shows a toast: a
                            // server message gets ":" and the status appended (message "x", status
                            // 7 shows "x:7"), and an empty message falls back to
                            // RegisterResult.getMessage(status).
                            if (result.status != 1) {
                                ToastUtil.showText(RegisterActivity.this, TextUtils.isEmpty(result.message) ? RegisterResult.getMessage(result.status) : result.message + ":" + result.status);
                                // Only status 230 unlocks the send button early. Other failures
                                // leave the countdown running to its end.
                                if (result.status == 230) {
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                        resetSendButton();
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Sends phone, code and new password, in that argument order, to changePassword. On status 1
     * the screen shows success and finishes. Any other status shows the server message and stays
     * open so the user can try again.
     */
    private void resetPassword(final String password, String phone, String verifyCode) {
        compositeSubscription.add(DataApiFactory.getInstance().getUserApi().changePassword(phone, verifyCode, password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // A submit ends the current wait for a code, so the send button is
                        // unlocked before the progress dialog appears.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            resetSendButton();
                        }
                        ProgressDialogUtil.show(RegisterActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseUserRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.logException(this, e);
                        ToastUtil.show(getApplicationContext(), R.string.reset_password_failure);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(BaseUserRes res) {
                        handleResetResult(res);
                    }

                    public void handleResetResult(BaseUserRes res) {
                        // The dialog is dismissed here rather than in onCompleted, which is empty
                        // in this chain. This covers both the success and the failure status.
                        ProgressDialogUtil.dismiss();
                        YLog.debug(this,"reset password result: " + res.status);
                        if (res.status == 1) {
                            ToastUtil.show(getApplicationContext(), R.string.reset_password_success);
                            finish();
                        } else {
                            ToastUtil.showText(getApplicationContext(), res.message);
                        }
                    }
                }));
    }

    /**
     * Creates the account from the trimmed password, phone, code and chosen course id. The dialog
     * is shown on subscribe and dismissed in onCompleted or onError. A status other than 1 shows
     * the server message with the status appended and keeps the screen open.
     */
    private void register(String password, final String mob, String verifyCode, int enterClassId) {
        compositeSubscription.add(DataApiFactory.getInstance().getUserApi().register(password, mob, verifyCode, enterClassId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            resetSendButton();
                        }
                        ProgressDialogUtil.show(RegisterActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(RegisterActivity.this, R.string.register_error);
                        ProgressDialogUtil.dismiss();
                        YLog.error(this, e.toString());
                    }

                    @Override
                    public void onNext(RegisterRes res) {
                        handleRegisterResult(res);
                    }

                    public void handleRegisterResult(RegisterRes res) {
                        if (res != null) {
                            // On success the returned user is completed locally before it is
                            // stored. The password field text is stored as sec, the account is
                            // marked logged in and not default, and mob is set to the phone used
                            // to register.
                            if (res.status == 1) {
                                User user = res.data;
                                user.sec = passwordInput.getText().toString();
                                user.isDefault = false;
                                user.isLogin = true;
                                user.mob = mob;
                                UserHelper.saveUser(user);
                                // The user is saved first, so listeners to the login event can
                                // read the stored user. Only then does the screen move on to the
                                // nickname step, which also finishes this activity.
                                postLoginEvent();
                                gotoUserInfoInput();
                            } else {
                                ToastUtil.showText(RegisterActivity.this, res.message + ":" + res.status);
                            }
                        }
                    }

                }));
    }

    /**
     * Fills the course spinner for registration, with a progress dialog shown while loading. On
     * error or an unsuccessful response the spinner keeps no adapter, so getSelectedItem returns
     * null and submit treats the course as unselected.
     */
    private void loadIntentionCourses() {
        compositeSubscription.add(DataApiFactory.getInstance().getCourseApi().getIntentionCourses(15)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(RegisterActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IntentionCourseRes>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.logException(this, e);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(IntentionCourseRes res) {
                        handleCourseList(res);
                    }

                    public void handleCourseList(IntentionCourseRes res) {
                        if (res != null && res.isSuccessful()) {
                            // Copies the server list, so inserting the prompt does not change
                            // res.data. For example, two courses from the server become three
                            // items, with the prompt at index 0.
                            List<IntentionCourseRes.IntentionCourse> array = new ArrayList<>(res.data);
                            // The prompt item has id 0, which onClick rejects. The user must
                            // therefore pick a real course from the list.
                            array.add(0,new IntentionCourseRes.IntentionCourse(0, getString(R.string.tips_select_intention_course)));
                            ArrayAdapter<IntentionCourseRes.IntentionCourse> adapter = new ArrayAdapter<IntentionCourseRes.IntentionCourse>(RegisterActivity.this,
                                    android.R.layout.simple_spinner_item, array);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            courseSpinner.setAdapter(adapter);
                        }
                    }
                }));
    }

    private void initTitleBar() {
        final TitleBar bar = (TitleBar) findViewById(R.id.title_bar);
        // Only register mode wires the title bar's back action. Reset mode changes just the title
        // and the button text.
        if (actionType == 1) {
            bar.setTitle(R.string.register);
            submitButton.setText(R.string.register);
            bar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
                @Override
                public void OnLeftClick(View view) {
                    bar.goBack(RegisterActivity.this);
                }
            });
        } else {
            bar.setTitle(R.string.reset_password);
            submitButton.setText(R.string.reset_password);
        }
    }

    private void initListeners() {
        // set filter
        passwordInput.setFilters(ArrayUtils.append(passwordInput.getFilters(), new RegexFilter(passwordPattern)));
        // register listeners
        submitButton.setOnClickListener(this);
        sendMessageButton.setOnClickListener(this);
        // Both fields run updateSubmitButton after every edit, so the submit button tracks whether
        // both fields hold text.
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });
        showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示状态
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In register mode leaving is confirmed with a dialog, because a code may still be on its
        // way. The reset flow closes at once.
        if (actionType == 1) {
            showBackConfirmDialog();
        } else {
            finish();
        }
    }

    /**
     * Cancelling stops onTick and onFinish from updating the send button after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    final void showBackConfirmDialog() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage("验证码短信可能略有延迟，确定返回并重新开始？");
        dialog.setLeftButtonText("等待");
        dialog.setRightButtonText("返回");
        dialog.setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(CommonDialog commonDialog, int buttonTypeId) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The request is posted with a 200 ms delay rather than run inline, so the layout can be
     * attached before focus and the soft keyboard are requested for the code field.
     */
    private void showKeyboard() {
        new BaseActivity.UIHandler(this).postDelayed(new Runnable() {
            @Override
            public void run() {
                messageInput.setFocusable(true);
                messageInput.setFocusableInTouchMode(true);
                messageInput.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) messageInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(messageInput, 0);
            }
        }, 200);
    }

    /**
     * Checks only that both fields are non-empty, and does not trim them. Whitespace alone enables
     * the button, and onClick then rejects the trimmed value.
     */
    final void updateSubmitButton() {
        String passwordInputStr = passwordInput.getText().toString();
        String messageInputStr = messageInput.getText().toString();
        if (!TextUtils.isEmpty(passwordInputStr) && !TextUtils.isEmpty(messageInputStr)) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * Shared by onFinish and every early unlock. It puts back the original label that onTick
     * replaced with the countdown.
     */
    final void resetSendButton() {
        sendMessageButton.setEnabled(true);
        sendMessageButton.setText(getResources().getString(R.string.register_get_verify_code));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Locks the button before the request and restarts the countdown from 60 seconds.
            // Focus moves to the code field so the user can type the code that is coming.
            case R.id.register_button_send_message:
                StatAgent.onEvent(this, "Register_Click_Resend");
                messageInput.requestFocus();
                sendMessageButton.setEnabled(false);
                getVerifyCode(phone);
                countDownTimer.start();
                break;

            // Checks run in a fixed order and stop at the first failure with a toast. The order
            // is: password empty, password length or characters, code empty, course in register
            // mode, then network. The request is sent only if every check passes.
            case R.id.register_submit_btn:
                String password = passwordInput.getText().toString().trim();
                String messageCode = messageInput.getText().toString().trim();
                int courseId = 0;

                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(this, R.string.register_password_format_empty);
                    return;
                }

                if (!password.matches(passwordLengthPattern)) {
                    ToastUtil.show(this, R.string.register_password_format_error);
                    return;
                }

                if (TextUtils.isEmpty(messageCode)) {
                    ToastUtil.show(this, R.string.register_verify_code_format_empty);
                    return;
                }

                if (actionType == 1) {
                    // Yields 0 for the prompt item or for an empty spinner. In both cases the user
                    // is asked to select a course.
                    IntentionCourseRes.IntentionCourse course = (IntentionCourseRes.IntentionCourse) courseSpinner.getSelectedItem();
                    // the spinner stays empty when the course list failed to load
                    courseId = course != null ? course.id : 0;
                    if (courseId == 0) {
                        ToastUtil.showText(this, getString(R.string.tips_select_intention_course));
                        return;
                    }
                }

                if (!NetUtils.isNetworkAvailable(this)) {
                    ToastUtil.show(this, R.string.network_not_available);
                    return;
                }

                if (actionType == 1) {
                    StatAgent.onEvent(this, "Register_Click_Finish");
                    register(password, phone, messageCode, courseId);
                } else if (actionType == 2) {
                    resetPassword(password, phone, messageCode);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Finishing here removes the registration screen, so back from the nickname screen cannot
     * return to it.
     */
    final void gotoUserInfoInput() {
        Intent intent = new Intent(this, UserInfoInputActivity.class);
        intent.putExtra("extra_params", extraParams);
        startActivity(intent);
        finish();
    }

    final void postLoginEvent() {
        LogicMessage message = LogicMessage.obtain(LogicType.ON_LOGIN);
        message.put("isLogin", true);
        EventBusProxy.getInstance().post(message);
    }

    /**
     * Built as a field initializer, so it exists before onCreate starts it. It runs for 60 seconds
     * with one tick per second, and calling start() again restarts it from the full minute.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division. For example, 45300 ms left shows 45 in
            // the countdown string.
            sendMessageButton.setText(getString(R.string.countdown_time_down, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            resetSendButton();
        }
    };
}
