/*
 * Supplies StartActivity with its two remote calls: the category list and an automatic login from
 * the stored mob and sec credentials. Both are returned as Observables that the activity schedules
 * and subscribes to. A successful login is enriched with those credentials and the user role
 * before it reaches the activity.
 */
package zaltenex.com.mobileclass.ui.start;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.IUserApi;
import com.velrono.data.server.entity.User;
import com.velrono.data.server.exception.LoginException;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.LoginRes;
import com.velrono.data.server.response.UserRoleRes;
import com.yy.android.educommon.log.YLog;

import zaltenex.com.mobileclass.UserHelper;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class StartActivityPresenter implements StartActivityContract.Presenter {

    @NonNull
    private final StartActivityContract.View view;

    @NonNull
    private final IServerApi serverApi;

    @NonNull
    private final IUserApi userApi;

    @Inject
    public StartActivityPresenter(StartActivityContract.View view, IServerApi serverApi, IUserApi userApi) {
        this.view = view;
        this.serverApi = serverApi;
        this.userApi = userApi;
    }

    /**
     * Dagger runs this injected method after the constructor, handing the new presenter to the
     * view.
     */
    @Inject
    void setupView() {
        view.setPresenter(this);
    }

    public Observable<CategoryRes> getCategories() {
        return serverApi.getCategoryList();
    }

    public Observable<LoginRes> autoLogin() {
        User user = UserHelper.getUser();
        final String sec = user.sec;
        final String mob = user.mob;

        // Without both mob and sec no request is made; the LoginException returned instead makes
        // StartActivity clear the stored user.
        if (!TextUtils.isEmpty(mob) && !TextUtils.isEmpty(sec)) {
            return userApi.loginAsync(mob, sec).map(new Func1<LoginRes, LoginRes>() {
                @Override
                public LoginRes call(LoginRes response) {
                    // Status 1 with data is success; the credentials are copied onto the returned
                    // user so that the user StartActivity saves keeps them for the next
                    // auto-login.
                    if (response.Status == 1 && response.Data != null) {// login success
                        response.Data.mob = mob;
                        response.Data.sec = sec;

                        try {
                            // The role lookup is a direct call inside map, so it runs on whatever
                            // thread emits the login response; any failure is logged and leaves
                            // userRole unset without failing the login.
                            UserRoleRes res = DataApiFactory.getInstance().getServerApi().getUserRole(response.Data.Passport);
                            if (res != null && res.isSuccessful()) {
                                response.Data.userRole = res.data.role;
                            }
                        } catch (Exception e) {
                            YLog.error(this, "get user role error.", e);
                        }
                    }
                    return response;
                }
            });
        }

        return Observable.error(new LoginException(0, "login params are empty!"));
    }
}
