/*
 * Shows the signed-in user's agreements in a list and reloads them on demand. onCreate binds the
 * views, then loadAgreements fetches the list through the server API and either fills
 * ProtocolAdapter or turns the empty layout into a no-data or retry panel. A receiver on the
 * "finish_sign_protocol" broadcast, which ProtocolDetailActivity sends when the user agrees, runs
 * another load so each row's label follows the new status. initViews must run before
 * loadAgreements because the load touches the views and the adapter.
 */
package zaltenex.com.mobileclass.ui.protocol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.Agreement;
import com.velrono.data.server.response.AgreementListRes;
import com.zaltenex.android.hq100yy.R;
import com.yy.android.educommon.log.YLog;

import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.common.base.BaseActivity;
import zaltenex.com.mobileclass.utils.ProgressDialogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MyProtocolActivity extends BaseActivity {

    ListView listView;
    RelativeLayout emptyLayout;
    ImageView errorImage;
    TextView errorText;
    Agreement agreement;
    ProtocolAdapter adapter;

    private void initViews() {
        listView = (ListView) findViewById(R.id.listview);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
        errorImage = (ImageView) findViewById(R.id.iv_error_page);
        errorText = (TextView) findViewById(R.id.tv_error_page_desc);
        // This first listener makes the panel retry the load; onError installs the same listener
        // again after a failure, while an empty result removes it so the no-data panel no longer
        // reloads when tapped.
        emptyLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 重新加载协议列表
                        loadAgreements();
                    }
                }
        );
        // The activity serves both as the host that starts the detail screen and as the context
        // used to inflate rows.
        adapter = new ProtocolAdapter(this, this);
        listView.setAdapter(adapter);
    }

    final void loadAgreements() {
        // Hiding the panel first means a retry starts from the list view; every outcome below
        // either fills the adapter or shows the panel again.
        emptyLayout.setVisibility(View.GONE);
        Subscriber subscriber = new Subscriber() {

            public void onAgreementsLoaded(AgreementListRes res) {
                // A null response, null data and an empty list all lead to the same no-data panel;
                // only a non-empty list replaces the adapter contents.
                if (res != null && res.data != null) {
                    if (res.data.size() > 0) {
                        adapter.setData(res.data);
                        adapter.notifyDataSetChanged();
                    }else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        errorText.setText("暂未有协议");
                        errorImage.setImageResource(R.mipmap.icon_empty_data);
                        emptyLayout.setOnClickListener(null);
                    }
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    errorText.setText("暂未有协议");
                    errorImage.setImageResource(R.mipmap.icon_empty_data);
                    emptyLayout.setOnClickListener(null);
                }
            }

            @Override
            public void onCompleted() {
                // The progress dialog opened in doOnSubscribe is closed here on success and in
                // onError on failure, so both ways a load can end close it.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                YLog.error(this, e);
                ProgressDialogUtil.dismiss();
                emptyLayout.setVisibility(View.VISIBLE);
                errorText.setText(getString(R.string.load_failed_tips));
                errorImage.setImageResource(R.mipmap.icon_warn_error);
                emptyLayout.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 重新加载协议列表
                                loadAgreements();
                            }
                        });
            }

            @Override
            public void onNext(Object o) {
                onAgreementsLoaded((AgreementListRes) o);
            }

        };

        // In RxJava 1, doOnSubscribe runs on the scheduler of the nearest subscribeOn after it, so
        // the dialog is shown on the main thread while the first subscribeOn keeps the request on
        // the io scheduler; observeOn brings the callbacks back to the main thread for the view
        // updates.
        DataApiFactory.getInstance().getServerApi().getAgreementList(UserHelper.getToken(), 0, 1000).subscribeOn(
                Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                ProgressDialogUtil.show(MyProtocolActivity.this);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_protocol);

        initViews();
        loadAgreements();
        // The receiver stays registered for the activity's whole life and is removed in onDestroy.
        IntentFilter intentFilter = new IntentFilter("finish_sign_protocol");
        registerReceiver(finishReceiver, intentFilter);
        sendBroadcast(new Intent("finish_sign_protocol"));
    }

    /**
     * Reloads the list whenever an agreement is signed on the detail screen.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadAgreements();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }
}
