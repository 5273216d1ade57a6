/*
 * Carries the view given at construction into the login graph, where it becomes LoginPresenter's
 * view argument.
 */
package zaltenex.com.mobileclass.ui.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginPresenterModule {

    private final LoginContract.View view;

    public LoginPresenterModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    LoginContract.View provideLoginContractView() {
        return view;
    }
}
