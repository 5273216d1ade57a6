package zaltenex.com.mobileclass.ui.login;

import com.velrono.data.server.IServerApi;
import com.velrono.data.server.IUserApi;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter implements LoginContract.Presenter {

    // read by LoginPresenter$1 and LoginPresenter$3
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
                .map(new LoginPresenter$3(this))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginPresenter$1(this, phone, password)));
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }
}
