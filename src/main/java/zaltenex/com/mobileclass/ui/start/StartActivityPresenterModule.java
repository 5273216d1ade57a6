/*
 * Dagger module that keeps the StartActivityContract.View passed to its constructor and supplies
 * that same instance wherever the graph asks for the View.
 */
package zaltenex.com.mobileclass.ui.start;

import dagger.Module;
import dagger.Provides;

@Module
public class StartActivityPresenterModule {
    private final StartActivityContract.View view;

    public StartActivityPresenterModule(StartActivityContract.View view) {
        this.view = view;
    }

    @Provides
    StartActivityContract.View provideStartActivityContractView() {
        return view;
    }
}
