/*
 * Produces LoginComponents from a LoginApi and a LoginMetrics. get() reads both providers each
 * time it runs and builds a new instance. The login component calls create directly and caches the
 * result itself.
 */
package com.snap.loginkit.internal;

import api.LoginApi;

public final class LoginComponentsFactory implements javax.inject.Provider<LoginComponents> {
  public final javax.inject.Provider<LoginApi> coreProvider;

  public final javax.inject.Provider<LoginMetrics> metricsProvider;

  public LoginComponentsFactory(javax.inject.Provider<LoginApi> coreProvider,
      javax.inject.Provider<LoginMetrics> metricsProvider) {
    this.coreProvider = coreProvider;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public LoginComponents get() {
    return create(coreProvider.get(), metricsProvider.get());
  }

  public static LoginComponents create(LoginApi core,
      LoginMetrics metrics) {
    return new LoginComponents(core, metrics);
  }
}
