/*
 * Runs the splash screen: it prepares local state, refreshes the cached category list when it is
 * stale, tries an automatic login and then opens the next screen. onCreate checks whether the
 * launch is a duplicate or came from a browser link, injects StartActivityPresenter through Dagger
 * and starts a three-second timer. When it fires, loadCategories makes sure the database holds
 * categories, optionally fetches fresh ones, and in every path ends in checkLoginAndNavigate. That
 * either navigates at once or calls the presenter's autoLogin, whose result and error handlers
 * both end in navigateNext, which picks the target activity and finishes the splash.
 */
package zaltenex.com.mobileclass.ui.start;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrono.data.server.entity.Category;
import com.velrono.data.server.entity.User;
import com.velrono.data.server.exception.LoginException;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.LoginRes;
import com.edu24lib.utils.NetUtils;
import com.zaltenex.android.cpssdk.CPSSDK;
import com.zaltenex.android.hq100yy.R;
import com.google.gson.Gson;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.push.PushService;
import com.yy.android.educommon.utils.AppUtils;
import com.yy.android.educommon.utils.FileUtils;
import com.yy.android.educommon.utils.Utils;

import de.greenrobot.event.EventBus;

import zaltenex.com.mobileclass.Edu24App;
import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.common.base.BaseActivity;
import zaltenex.com.mobileclass.message.LogicMessage;
import zaltenex.com.mobileclass.message.LogicType;
import zaltenex.com.mobileclass.storage.DbStore;
import zaltenex.com.mobileclass.storage.PrefStore;
import zaltenex.com.mobileclass.storage.storage.StorageManager;
import zaltenex.com.mobileclass.ui.home.HomeActivity;
import zaltenex.com.mobileclass.userinfo.TeacherHomeActivty;
import zaltenex.com.mobileclass.utils.ActUtils;
import zaltenex.com.mobileclass.utils.ChannelInfoUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// 加载category，在网络可用的情况下每隔一小时更新一次category数据
// 启动页停留3秒后执行登录检查与页面跳转
public class StartActivity extends BaseActivity implements StartActivityContract.View {
    private boolean backPressed = false;
    private int categoryId = 0;
    /**
     * Set once by checkBrowsableIntent in onCreate; when true, navigateNext goes straight to the
     * home screen regardless of first-open or teacher state.
     */
    private boolean browsableLaunch = false;

    /**
     * Filled by the Dagger component in onCreate; setPresenter also assigns it, because the
     * presenter's injected setupView calls back into this view.
     */
    @Inject
    StartActivityPresenter presenter;

    private void saveStoragePath(Context context) {

        // The saved value always ends with the file separator, so it is stored as a directory
        // prefix.
        String storagePath = StorageManager.getInstance(context,context.getPackageName()).getStorageDir(context).getPath() + File.separator;
        PrefStore.getInstance().setStoragePath(storagePath);
    }

    private void postLoginEvent(boolean isTeacher) {
        LogicMessage message;
        // Teacher and student logins post different event types, each carrying isLogin true, on
        // the default EventBus.
        if (isTeacher) {
            message = LogicMessage.obtain(LogicType.ON_TEACHER_AUTO_LOGIN);
            message.put("isLogin", true);
        } else {
            message = LogicMessage.obtain(LogicType.ON_AUTOLOGIN);
            message.put("isLogin", true);
        }
        EventBus.getDefault().post(message);
    }

    private void navigateNext(boolean autoLogin, boolean teacher) {
        // 首次启动或更新后启动做相应的处理
        boolean isFirstOpen = !PrefStore.getInstance().hasTag(AppUtils.getVersionName(getApplicationContext()), "TAG_FIRST_OPEN");
        // The branches are tried in this order: a browser launch wins over the guide, and the
        // guide wins over the teacher home; the splash finishes after any of them.
        if (browsableLaunch) {
            startHomeActivity();
        } else if (isFirstOpen) {
            ActUtils.startGuideActivity(this, true);
        } else if (teacher) {
            startActivity(new Intent(this, TeacherHomeActivty.class));
        } else {
            startHomeActivity();
        }
        finish();
    }

    private void checkBrowsableIntent() {
        // 浏览器启动App
        Set<String> categories = getIntent().getCategories();
        // A null or empty category set leaves browsableLaunch false.
        if (categories!=null && !categories.isEmpty()) {
            for (String category:categories) {
                if (Intent.CATEGORY_BROWSABLE.equals(category)) {
                    browsableLaunch = true;
                    return;
                }
            }
        }
    }

    private void applyChannelLogo() {
        String channel = ChannelInfoUtil.getChannel(getApplicationContext());
        if ("C360".equals(channel) || "UC".equals(channel) || "XM".equals(channel)) {
            ImageView channelLogo = (ImageView) findViewById(R.id.channel_logo);
            View channelPanel = findViewById(R.id.channel_panel);
            TextView copyrightText = (TextView) findViewById(R.id.copyright_text);
            channelPanel.setBackgroundColor(Color.WHITE);
            copyrightText.setTextColor(Color.BLACK);
            if ("C360".equals(channel)) {
                channelLogo.setImageResource(R.drawable.logo_360);
            } else if ("UC".equals(channel)) {
                channelLogo.setImageResource(R.drawable.logo_uc);
            } else {
                channelLogo.setImageResource(R.drawable.logo_mi);
            }
        }
    }

    private void checkStoragePath() {
        Context appContext = getApplicationContext();
        String storagePath = PrefStore.getInstance().getStoragePath();
        // The path is recomputed both when none was saved and when the saved directory no longer
        // exists.
        if (TextUtils.isEmpty(storagePath)) {
            saveStoragePath(appContext);
        } else if (!FileUtils.exists(storagePath)) {
            saveStoragePath(appContext);
        }
    }

    private void startWithDelay() {
        checkStoragePath();
        //  控制当前启动页停留时长
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCategories();
            }
        }, 3000L);
    }

    final void checkLoginAndNavigate() {
        // Auto-login needs a network connection, a stored user marked as logged in and
        // UserHelper.canAutoLogin; if any is missing the splash navigates without a login request.
        boolean autoLogin = NetUtils.isNetworkAvailable(getApplicationContext()) &&
                UserHelper.getUser().isLogin && UserHelper.canAutoLogin();
        if (autoLogin) {
            YLog.debug(this,"autoLogin");
            requestAutoLogin();
        } else {
            long now = System.currentTimeMillis();
            long lastLogin = PrefStore.getInstance().getLastLoginTime();
            // 超过7天未登录则清除用户信息
            boolean isUserInfoExpired = (now - lastLogin) >= 604800000L;
            if (isUserInfoExpired) {
                UserHelper.clearUser();
            }
            navigateNext(false, false);
        }
    }

    private void startHomeActivity() {
        // Copying the launching intent keeps its data and extras, such as those of a browser
        // launch, while the component is switched to HomeActivity.
        Intent intent = new Intent(getIntent());
        intent.setComponent(new ComponentName(this, HomeActivity.class));
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeCustomAnimation(getApplicationContext(),
                R.anim.fade_in,
                R.anim.fade_out);
        ActivityCompat.startActivity(this, intent,  activityOptions.toBundle());
    }

    final void loadCategories() {

        // read category list from db
        List<Category> categoryList = DbStore.getInstance().getCategoryDao().queryAll();
        if(categoryList == null || categoryList.isEmpty()){
            categoryList = readCategoriesFromAssets();
            if (categoryList != null && categoryList.size() > 0) {
                DbStore.getInstance().getCategoryDao().insertAll(categoryList);
            }
        }

        long lastLoadCategory = PrefStore.getInstance().getLastCategoryUpdateTime();
        // A network fetch happens only when online and more than one hour (1000 * 60 * 60 =
        // 3,600,000 ms) has passed since the last successful update; otherwise navigation
        // continues with the cached list.
        if (NetUtils.isNetworkAvailable(getApplicationContext())
                && System.currentTimeMillis() - lastLoadCategory > 1000 * 60 * 60) {
            // onNext saves the response, then onCompleted moves on to the login check; onError
            // skips the save and moves on as well, so a failed fetch never stops the splash.
            compositeSubscription.add(presenter.getCategories()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        public void handleCategories(CategoryRes categoryRes ) {
                            onCategoriesLoaded(categoryRes);
                        }

                        @Override
                        public void onCompleted() {
                            checkLoginAndNavigate();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onCategoryLoadError(e);
                        }

                        @Override
                        public void onNext(Object o) {
                            handleCategories((CategoryRes) o);
                        }
                    }));
        } else {
            checkLoginAndNavigate();
        }
    }

    @Nullable
    private List<Category> readCategoriesFromAssets() {
        // Both streams are closed by try-with-resources; an IOException is logged and null
        // returned, which loadCategories treats like an empty list.
        try (InputStream inputStream = getAssets().open("category-json.json");
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream)) {
            // The anonymous TypeToken subclass keeps the generic List<Category> type so Gson
            // builds Category objects from the JSON array.
            com.google.gson.reflect.TypeToken token = new com.google.gson.reflect.TypeToken<List<Category>>() { };
            Gson gson = new Gson();
            return gson.fromJson(inputStreamReader, token.getType());
        } catch (IOException e) {
            YLog.error(this, e);
        }
        return null;
    }

    private void requestAutoLogin() {

        // onCompleted does nothing because onNext already navigates through onLoginLoaded; a
        // failure goes to onLoginError, which navigates too.
        Observer observer = new Observer() {
            public void onLoginResult(LoginRes loginRes) {
                onLoginLoaded(loginRes);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onLoginError(e);
            }

            @Override
            public void onNext(Object o) {
                onLoginResult((LoginRes) o );
            }
        };

        compositeSubscription.add(presenter.autoLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer));
    }

    public void onCategoriesLoaded(CategoryRes response) {
        // The cache is replaced only for status 0 with a non-empty list, and the update time is
        // stored only then, so after a failed or empty response the next launch fetches again.
        int status = response.mStatus.code;
        List<Category> category = response.data;
        if (status == 0 && category != null && category.size() > 0) {
            categoryId = (int) category.get(0).id;
            YLog.debug(this,"Category size: %d ", category.size());
            // Deleting before inserting leaves the table holding exactly the server's list.
            DbStore.getInstance().getCategoryDao().deleteAll();
            DbStore.getInstance().getCategoryDao().insertAll(category);
            PrefStore.getInstance().setLastCategoryUpdateTime(System.currentTimeMillis());
        }
    }

    public void onLoginLoaded(LoginRes loginRes) {
        boolean teacher = false;
        int status = loginRes.Status;
        User user = loginRes.Data;
        // Status 1 with a user is a successful login; the saved user, login time, push alias and
        // tags and the CPSSDK user are all set from it before the login event is posted.
        if (status == 1 && user != null) {
            YLog.debug(this,"get user token success!");
            user.isLogin = true;
            user.isDefault = false;
            UserHelper.saveUser(user);
            PrefStore.getInstance().updateLastLoginTime();
            PushService.setAlias(getApplicationContext(), UserHelper.getUserId());
            PushService.setTags(getApplicationContext(), UserHelper.getUserId());
            CPSSDK.getInstance().setUser(String.valueOf(user.Id), user.Name);
            teacher = user.isTeacher();
            postLoginEvent(teacher);
        }
        // Navigation happens whatever the status; a rejected login keeps teacher false and leaves
        // the stored user untouched.
        navigateNext(true, teacher);
    }

    @Override
    public void setPresenter(StartActivityContract.Presenter presenter) {
        // Called from the presenter's injected setupView with the presenter being built.
        this.presenter = (StartActivityPresenter) presenter;
    }

    public void onCategoryLoadError(Throwable e) {

        YLog.error(this, e);
        checkLoginAndNavigate();
    }

    public void onLoginError(Throwable e) {

        YLog.error(this, e);
        // A LoginException, including the one the presenter returns for missing credentials,
        // clears the stored user and login state; any other error posts the student auto-login
        // event and keeps the stored user.
        if (e instanceof LoginException) {
            UserHelper.clearUser();
            Utils.resetLoginState(getApplicationContext());
        } else {
            postLoginEvent(false);
        }

        // Either way the splash moves on as a non-teacher.
        navigateNext(true, false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            backPressed = true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    // 启动页屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app already has a task and this is a plain launcher start, the splash closes at
        // once instead of running the startup sequence again on top of that task.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && intentAction != null
                    && intentAction.equals(Intent.ACTION_MAIN)) {

                finish();
                return;
            }
        }

        checkBrowsableIntent();
        setContentView(R.layout.act_splash);
        // The module passes this activity as the presenter's view and the app component supplies
        // the server and user APIs; injection must finish before the timer fires because
        // loadCategories uses presenter.
        DaggerStartActivityComponent.builder()
                .startActivityPresenterModule(new StartActivityPresenterModule(this))
                .appComponent(((Edu24App ) getApplication() ).getAppComponent())
                .build()
                .inject(this);
        // This runs after setContentView because it looks up views in the splash layout.
        applyChannelLogo();
        startWithDelay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean isActive() {
        return !isFinishing();
    }
}
