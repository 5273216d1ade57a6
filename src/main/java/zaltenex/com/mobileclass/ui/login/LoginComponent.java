/*
 * The login screen's graph: it takes the APIs from AppComponent and the view from
 * LoginPresenterModule, and injects LoginActivity.
 */
package zaltenex.com.mobileclass.ui.login;

import zaltenex.com.mobileclass.ActivityScoped;
import zaltenex.com.mobileclass.AppComponent;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = LoginPresenterModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
