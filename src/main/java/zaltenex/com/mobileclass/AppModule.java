/*
 * Supplies the app-wide objects for the root graph: one shared OkHttpClient, named strings for the
 * login host and request headers, and a single ServerApiImpl that serves as both IServerApi and
 * ICourseApi. Every provider reads from the context given to the constructor, which Edu24App sets
 * to the Application itself.
 */
package zaltenex.com.mobileclass;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.velrono.data.server.ICourseApi;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.impl.ServerApiImpl;
import com.squareup.okhttp.OkHttpClient;
import com.zaltenex.android.hq100yy.R;
import com.yy.android.educommon.utils.AppUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    @Provides
    @Named("url.login")
    String provideLoginHost() {
        return context.getString(R.string.url_login);
    }

    @Provides
    @Named("app.userAgent")
    String provideUserAgent() {
        // header values must be ASCII, so the package name stands for the (Chinese) app name
        return context.getPackageName() + "/" + AppUtils.getVersionName(context);
    }

    @Provides
    @Named("app.deviceId")
    String provideDeviceId() {
        // ANDROID_ID comes from the secure settings, so the value stays the same from one call to
        // the next on a given device.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // some devices (and the test host) have none; the header needs a value
        return deviceId != null ? deviceId : "";
    }

    @Provides
    @Named("app.deviceInfo")
    String provideDeviceInfo() {
        // For example, a model name followed by a space and the Android release number.
        return Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    // one client for both server-API interfaces
    @Singleton
    @Provides
    ServerApiImpl provideServerApiImpl(OkHttpClient okHttpClient) {
        // UseHelpActivity builds its help URL from this same url_api resource.
        return new ServerApiImpl(okHttpClient, context.getString(R.string.url_api));
    }

    @Provides
    IServerApi provideServerApi(ServerApiImpl serverApi) {
        // Returns the singleton impl, so IServerApi and ICourseApi are the same object.
        return serverApi;
    }

    @Provides
    ICourseApi provideCourseApi(ServerApiImpl serverApi) {
        return serverApi;
    }
}
