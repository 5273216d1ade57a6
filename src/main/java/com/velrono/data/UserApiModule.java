/*
 * Dagger module that supplies a single IUserApi: a UserApiImpl built from an OkHttpClient plus the
 * login host, user agent, device id and device info strings bound under those names.
 */
package com.velrono.data;

import com.velrono.data.server.IUserApi;
import com.velrono.data.server.impl.UserApiImpl;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class UserApiModule {
    /**
     * Singleton scope means a component reuses one instance rather than building a new one for
     * each injection.
     */
    @Singleton
    @Provides
    IUserApi provideUserApi(OkHttpClient okHttpClient,
                            @Named("url.login") String loginHost,
                            @Named("app.userAgent") String userAgent,
                            @Named("app.deviceId") String deviceId,
                            @Named("app.deviceInfo") String deviceInfo) {
        return new UserApiImpl(okHttpClient, loginHost, userAgent, deviceId, deviceInfo);
    }
}
