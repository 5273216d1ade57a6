/*
 * Offers an optional nickname step after registration. The user can submit a nickname, which is
 * checked locally and then sent with the stored token and phone number, or skip the step. A
 * successful update, the skip button and the back key all lead to finishAndContinue. That method
 * closes the screen and then either runs the channel action carried in the extra params or opens
 * the main activity.
 */
package zaltenex.com.mobileclass.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.response.BaseUserRes;
import com.edu24lib.utils.ToastUtil;
import com.zaltenex.android.hq100yy.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.widget.TitleBar;

import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.activity.UserInfoActivity;
import zaltenex.com.mobileclass.common.base.BaseActivity;
import zaltenex.com.mobileclass.data.GetDataEvent;
import zaltenex.com.mobileclass.utils.ActUtils;
import zaltenex.com.mobileclass.utils.ChannelHelper;
import zaltenex.com.mobileclass.utils.ProgressDialogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoInputActivity extends BaseActivity{
    EditText nicknameInput;
    Button submitButton;
    TextView noEditButton;
    String nicknamePattern = "[\\u4e00-\\u9fa5\\w]{2,15}";
    private Bundle extraParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_user_nickname);

        extraParams = getIntent().getParcelableExtra("extra_params");

        nicknameInput = (EditText) findViewById(R.id.edittext_nickname);
        // The watcher uses submitButton and noEditButton, which are assigned later in onCreate.
        // That works because it only fires on user edits after onCreate has returned. Typing hides
        // the skip button and enables submit, and clearing the field reverses both.
        nicknameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String nicknameInputStr = nicknameInput.getText().toString();
                if (!TextUtils.isEmpty(nicknameInputStr)) {
                    submitButton.setEnabled(true);
                    noEditButton.setVisibility(View.GONE);
                } else {
                    submitButton.setEnabled(false);
                    noEditButton.setVisibility(View.VISIBLE);
                }
            }
        });

        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputString = nicknameInput.getText().toString().trim();
                if (TextUtils.isEmpty(inputString)) {
                    ToastUtil.showText(UserInfoInputActivity.this, "请填写昵称、喵神！");
                    return;
                }

                // A trimmed nickname that does not match the pattern only shows a hint toast and
                // never reaches the server.
                if (inputString.matches(nicknamePattern)) {
                    // shows the progress dialog on subscribe and handles the result
                    GetDataEvent<BaseUserRes> event = new GetDataEvent<BaseUserRes>() {
                        @Override
                        public void call() {
                            ProgressDialogUtil.show(UserInfoInputActivity.this);
                        }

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
                        public void onNext(BaseUserRes baseUserRes) {
                            handleNicknameResult(baseUserRes);
                        }

                        void handleNicknameResult(BaseUserRes baseUserRes) {
                            if (baseUserRes.status == 1) {
                                ToastUtil.showText(UserInfoInputActivity.this, "填写昵称成功");
                                UserInfoActivity.notifyUserInfoChanged();
                                finishAndContinue();
                            } else {
                                ToastUtil.showText(UserInfoInputActivity.this, "填写昵称失败");
                            }
                        }
                    };
                    // Sends the token and phone number of the stored user, so a saved login must
                    // exist before this screen opens.
                    compositeSubscription.add(DataApiFactory.getInstance().getUserApi()
                            .updateUserInfo(UserHelper.getToken(), UserHelper.getUser().mob, inputString)
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(event)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(event));
                } else {
                    ToastUtil.showText(UserInfoInputActivity.this, "请填写正确的昵称，支持中文、字母、数字及下划线，2到15个字符。");
                }
            }
        });

        noEditButton = (TextView) findViewById(R.id.btn_no_edit);
        noEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAndContinue();
            }
        });

        final TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void OnLeftClick(View view) {
                titleBar.goBack(UserInfoInputActivity.this);
            }
        });
    }

    /**
     * The hardware back key is consumed and continues the flow like skipping, instead of just
     * closing the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAndContinue();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The screen finishes first, then exactly one follow-up starts. A channel_params entry in the
     * extras runs ChannelHelper with the current token. A key that is present but holds null only
     * logs and opens nothing. Missing extras, or no such key, open the main activity.
     */
    final void finishAndContinue() {
        finish();
        if (extraParams != null && extraParams.containsKey("channel_params")) {
            ChannelHelper.ChannelParams channelParams = extraParams.getParcelable("channel_params");
            if (channelParams == null) {
                YLog.info(UserInfoInputActivity.this, "Channel Params is null!");
            } else {
                ChannelHelper helper = new ChannelHelper(channelParams.channelType,
                        channelParams.channelId, channelParams.channelData, UserHelper.getToken(),
                        UserInfoInputActivity.this, true);
                helper.execute();
            }
        } else {
            ActUtils.startMainActivity(UserInfoInputActivity.this, false);
        }
    }
}
