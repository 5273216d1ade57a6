/*
 * Application entry point that builds the root graph once, then sets up the static stores and
 * DataApiFactory. PrefStore, DbStore and UserHelper all return or use null until this onCreate has
 * run, so nothing may touch them earlier.
 */
package zaltenex.com.mobileclass;

import android.app.Application;

import com.velrono.data.DataApiFactory;

import zaltenex.com.mobileclass.storage.DbStore;
import zaltenex.com.mobileclass.storage.PrefStore;

public class Edu24App extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        PrefStore.init(this);
        DbStore.init(this);
        UserHelper.init(this);
        DataApiFactory.getInstance().init(appComponent.userApi(), appComponent.serverApi(), appComponent.courseApi());
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
