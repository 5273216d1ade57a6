/*
 * Runs a login. The phone and password go to the user API, a successful result gets the user's
 * role from the server API, and the outcome is saved and reported to the view. The work runs on
 * io, and results arrive on the main thread. Each login's subscription is kept so unsubscribe can
 * cancel it, and the nested classes read the presenter's package-private fields.
 */
package zaltenex.com.mobileclass.ui.login;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.IUserApi;
import com.velrono.data.server.entity.User;
import com.velrono.data.server.exception.LoginException;
import com.velrono.data.server.response.LoginRes;
import com.velrono.data.server.response.UserRoleRes;
import com.zaltenex.android.cpssdk.CPSSDK;
import com.yy.android.educommon.log.YLog;

import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.storage.PrefStore;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter implements LoginContract.Presenter {

    // read by LoginResultObserver and UserRoleFetcher
    final LoginContract.View view;
    final IServerApi serverApi;
    final IUserApi userApi;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public LoginPresenter(LoginContract.View view, IServerApi serverApi, IUserApi userApi) {
        this.view = view;
        this.serverApi = serverApi;
        this.userApi = userApi;
    }

    @Inject
    void setupView() {
        view.setPresenter(this);
    }

    @Override
    public void login(String phone, String password) {
        // the role is fetched on io too; the result comes back on the main thread
        subscriptions.add(userApi.loginAsync(phone, password)
                .map(new UserRoleFetcher(this))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe sits below subscribeOn, so this runs on the thread that
                        // called login, before the request starts.
                        view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResultObserver(this, phone, password)));
    }

    @Override
    public void unsubscribe() {
        // clear cancels pending logins but, unlike unsubscribe, leaves the composite usable for
        // later calls to login.
        subscriptions.clear();
    }

    /**
     * A raw Observer that saves a good login and tells the view. It keeps the phone and password
     * that were entered so they can be stored with the user.
     */
    static class LoginResultObserver implements Observer {

        final LoginPresenter presenter;

        final String mob;

        final String sec;

        LoginResultObserver(LoginPresenter presenter, String mob, String sec) {
            this.presenter = presenter;
            this.mob = mob;
            this.sec = sec;
        }

        public void handleLoginResult(LoginRes loginRes) {
            boolean isTeacher = false;
            // Status 1 with Data is the only success case; status 1 with null Data, for example,
            // goes to onError.
            if (loginRes.Status == 1 && loginRes.Data != null) {
                YLog.info(this, "Login success!");
                User user = loginRes.Data;
                isTeacher = user.isTeacher();
                // Marks the user as real and logged in and stores the credentials that
                // UserHelper.canAutoLogin checks.
                user.isDefault = false;
                user.isLogin = true;
                user.mob = mob;
                user.sec = sec;
                UserHelper.saveUser(user);
                PrefStore.getInstance().updateLastLoginTime();
                CPSSDK.getInstance().setUser(String.valueOf(user.Id), user.Name);
            } else {
                // A refused login follows the same path as a stream error, so the view receives a
                // LoginException carrying the status and message.
                onError(new LoginException(loginRes.Status, loginRes.message));
                return;
            }
            // Skipped once the view is inactive, but the user and the login time are already saved
            // by then.
            if (presenter.view.isActive())
                presenter.view.onLoginSuccess(isTeacher);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable throwable) {
            if (presenter.view.isActive())
                presenter.view.showError(throwable);
        }

        @Override
        public void onNext(Object obj) {
            // The raw cast holds because the stream carries the LoginRes from loginAsync through
            // UserRoleFetcher.
            handleLoginResult((LoginRes) obj);
        }
    }

    /**
     * A mapper that runs on the io thread and calls getUserRole inline, adding the role to a
     * successful login before the result moves on.
     */
    static class UserRoleFetcher implements Func1 {

        final LoginPresenter presenter;

        UserRoleFetcher(LoginPresenter presenter) {
            this.presenter = presenter;
        }

        public LoginRes fetchUserRole(LoginRes loginRes) {
            if (loginRes.Status == 1 && loginRes.Data != null)
                try {
                    UserRoleRes userRoleRes = presenter.serverApi
                            .getUserRole(loginRes.Data.Passport);
                    // When the lookup fails, is unsuccessful or throws, userRole stays as it was
                    // and the login still goes through.
                    if (userRoleRes != null && userRoleRes.isSuccessful())
                        loginRes.Data.userRole = userRoleRes.data.role;
                } catch (Exception exception) {
                    YLog.error(this, "get user role error.", exception);
                }
            return loginRes;
        }

        @Override
        public Object call(Object obj) {
            return fetchUserRole((LoginRes) obj);
        }
    }
}
