/*
 * Supplies FragmentStateKt instances built from an AuthTokenManager, a LoginStateController and a
 * LoginMetrics. get() pulls one value from each of the three providers on every call and hands
 * them to create, so each call yields a new FragmentStateKt. The login component skips the
 * providers and calls create directly with values it gets from the injector.
 */
package com.snap.loginkit.internal;

import com.snap.corekit.controller.LoginStateController;
import com.snap.corekit.networking.AuthTokenManager;

public final class AuthManagerFactory implements javax.inject.Provider<FragmentStateKt> {
  public final javax.inject.Provider<AuthTokenManager> networkingProvider;

  public final javax.inject.Provider<LoginStateController> controllerProvider;

  public final javax.inject.Provider<LoginMetrics> metricsProvider;

  public AuthManagerFactory(javax.inject.Provider<AuthTokenManager> networkingProvider,
      javax.inject.Provider<LoginStateController> controllerProvider,
      javax.inject.Provider<LoginMetrics> metricsProvider) {
    this.networkingProvider = networkingProvider;
    this.controllerProvider = controllerProvider;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public FragmentStateKt get() {
    return create(networkingProvider.get(), controllerProvider.get(), metricsProvider.get());
  }

  public static FragmentStateKt create(AuthTokenManager tokenManager,
      LoginStateController controller, LoginMetrics loginMetrics) {
    return new FragmentStateKt(tokenManager, controller, loginMetrics);
  }
}
