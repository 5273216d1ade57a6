/*
 * Dagger factory that builds an IUserApi each time get is called, by pulling an OkHttpClient and
 * four strings from their providers and passing them to UserApiModule.provideUserApi.
 */
package com.velrono.data;

import com.velrono.data.server.IUserApi;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserApiModule_ProvideUserApiFactory implements Factory<IUserApi> {
  private final UserApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> loginUrlProvider;
  private final Provider<String> userAgentProvider;
  private final Provider<String> deviceIdProvider;
  private final Provider<String> deviceInfoProvider;

  public UserApiModule_ProvideUserApiFactory(
      UserApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> loginUrlProvider,
      Provider<String> userAgentProvider,
      Provider<String> deviceIdProvider,
      Provider<String> deviceInfoProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null module or
    // provider shows up later as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert loginUrlProvider != null;
    this.loginUrlProvider = loginUrlProvider;
    assert userAgentProvider != null;
    this.userAgentProvider = userAgentProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public IUserApi get() {  
    // Every call asks each provider again and builds through the module, so this factory keeps no
    // instance between calls.
    IUserApi provided = module.provideUserApi(okHttpClientProvider.get(), loginUrlProvider.get(), userAgentProvider.get(), deviceIdProvider.get(), deviceInfoProvider.get());
    // The @Provides method is not marked @Nullable, so a null result is rejected here instead of
    // being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }  
    return provided;  
  }

  /**
   * Static entry point that just wraps the constructor, taking the same arguments.
   */
  public static Factory<IUserApi> create(
      UserApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> loginUrlProvider,
      Provider<String> userAgentProvider,
      Provider<String> deviceIdProvider,
      Provider<String> deviceInfoProvider) {  
    return new UserApiModule_ProvideUserApiFactory(module, okHttpClientProvider, loginUrlProvider, userAgentProvider, deviceIdProvider, deviceInfoProvider);  
  }
}
