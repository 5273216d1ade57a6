/*
 * The start screen's graph: it depends on AppComponent, uses StartActivityPresenterModule's
 * bindings, and injects StartActivity.
 */
package zaltenex.com.mobileclass.ui.start;

import dagger.Component;

import zaltenex.com.mobileclass.ActivityScoped;
import zaltenex.com.mobileclass.AppComponent;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = StartActivityPresenterModule.class)
public interface StartActivityComponent {
    void inject(StartActivity activity);
}
