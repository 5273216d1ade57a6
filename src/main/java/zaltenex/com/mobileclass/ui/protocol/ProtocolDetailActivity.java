/*
 * Shows one agreement's full text in a WebView and, for status 0, offers agree and decline
 * buttons. onCreate reads the Agreement extra put there by ProtocolAdapter; without it the screen
 * only shows an error toast and builds nothing. Agreeing sends the "finish_sign_protocol"
 * broadcast, which this activity's own receiver answers by finishing and which also makes
 * MyProtocolActivity reload its list. The receiver is registered only when the extra is present,
 * and onDestroy mirrors that condition.
 */
package zaltenex.com.mobileclass.ui.protocol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.velrono.data.server.entity.Agreement;
import com.zaltenex.android.hq100yy.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.AppUtils;
import com.yy.android.educommon.utils.TipUtils;

import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.common.base.BaseActivity;

public class ProtocolDetailActivity extends BaseActivity {

    View buttonBar;
    Button unagreeButton, agreeButton;
    WebView webView;
    Agreement agreement;

    private void initViews() {
        webView = (WebView) findViewById(R.id.detail_ttx);
        buttonBar = findViewById(R.id.button_bar);
        unagreeButton = (Button) findViewById(R.id.unagreent_btn);
        agreeButton = (Button) findViewById(R.id.agree_btn);
        // Only status 0 shows the buttons; any other status leaves the page read-only.
        if (agreement.status == 0){
            buttonBar.setVisibility(View.VISIBLE);
        }else {
            buttonBar.setVisibility(View.GONE);
        }
        unagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining just closes the screen without any broadcast, so the list screen does
                // not reload.
                finish();
            }
        });
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity does not finish here directly; it closes when its own receiver gets
                // this broadcast.
                Intent intent = new Intent("finish_sign_protocol");
                sendBroadcast(intent);
            }
        });

        // The page is addressed by the user token and the agreement aid, plus the current time in
        // milliseconds and the app version code, so each load requests a different URL.
        String url = "https://api.example/mobile/v2/agreement/detail?zaltenex_token=" + UserHelper.getToken() +
                "&aid=" + agreement.aid +
                "&_os=1" + "&_t=" + System.currentTimeMillis() +
                "&_v=" + AppUtils.getVersionCode(this) +
                "&_appid=YOUR_APP_ID" +
                "&org_id=2";
        // 地址中含有用户令牌，日志中只记录协议编号
        YLog.debug("=======", "agreement detail aid=" + agreement.aid);
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // JavaScript is turned on for the loaded page, and zoom is turned off both as a setting
        // and as on-screen controls.
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_detail);
        // A missing extra yields null here, which the branch below turns into the toast-only
        // screen.
        agreement = (Agreement) getIntent().getSerializableExtra("agreement");
        if (agreement == null){
            TipUtils.showToast(ProtocolDetailActivity.this,"数据错误，请联系客服");
        }else {
            initViews();
            //广播接收器
            IntentFilter intentFilter = new IntentFilter("finish_sign_protocol");
            registerReceiver(finishReceiver, intentFilter);
        }
    }

    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closing on the broadcast ends the detail screen once the user has agreed.
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 接收器只在协议数据有效时注册
        if (agreement != null) {
            unregisterReceiver(finishReceiver);
        }
    }
}
