/*
 * Wires the Login Kit object graph from an ActivityInjector using Dagger's internal DoubleCheck
 * and Preconditions helpers. The builder accepts only a non-null injector, and build() fails if
 * none was set. The resulting LoginComponentImpl holds five memoized providers, and each one
 * routes through a SwitchingProvider chosen by a numeric id. Asking for the login controller
 * builds a SnapLoginController on first use. It takes the shared LoginComponents, FragmentStateKt
 * and listener map from the cached providers and everything else from the injector.
 */
package com.snap.loginkit.internal;

import com.snap.corekit.ActivityInjector;
import com.snap.corekit.CoreServices;
import com.snap.corekit.metrics.models.KitType;

import java.util.WeakHashMap;

import api.LoginApi;
import login.callback.LoginController;

public final class LoginComponent {
  private LoginComponent() {
  }

  public static LoginComponentBuilder builder() {

    return new LoginComponentBuilder();
  }

  public static final class LoginComponentBuilder {
    public ActivityInjector module;

    private LoginComponentBuilder() {
    }

    public LoginComponentBuilder setModule(ActivityInjector module) {
      // Rejects a null injector at once, so build() can only fail when setModule was never called.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public LoginComponentApi build() {
      // Throws if setModule was not called before build.
      dagger.internal.Preconditions.checkBuilderRequirement(this.module, ActivityInjector.class);
      return new LoginComponentImpl(module);
    }
  }

  public static final class LoginComponentImpl implements LoginComponentApi {
    /**
     * Passed to every SwitchingProvider so it can reach this component's module and sibling
     * providers.
     */
    public final LoginComponentImpl self = this;

    public javax.inject.Provider<LoginController> loginControllerProvider;

    public javax.inject.Provider<LoginComponents> componentsProvider;

    public javax.inject.Provider<FragmentStateKt> loginManagerProvider;

    public javax.inject.Provider<WeakHashMap> listenersProvider;

    public javax.inject.Provider<LoginApi> metricsProvider;

    public final ActivityInjector module;

    private LoginComponentImpl(ActivityInjector module) {

      this.module = module;
      initProviders();
    }

    /**
     * DoubleCheck wraps each provider, so its value is created on the first get and cached after
     * that. The ids 0 to 4 pick the branch in SwitchingProvider.get. Creation is lazy, so the
     * assignment order here does not matter as long as every field is set before the first get.
     */
    private void initProviders() {

      this.metricsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LoginApi>(self, 2));
      this.componentsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LoginComponents>(self, 1));
      this.loginManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FragmentStateKt>(self, 3));
      this.listenersProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<WeakHashMap>(self, 4));
      this.loginControllerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LoginController>(self, 0));
    }

    /**
     * Not memoized, so every call builds a fresh LoginMetrics. LoginComponents and FragmentStateKt
     * therefore each receive their own instance.
     */
    public static LoginMetrics createLoginMetrics(LoginComponentImpl component) {
      return new LoginMetrics(dagger.internal.Preconditions.checkNotNullFromComponent(component.module.operationalMetricsQueue()));
    }

    /**
     * The context, token manager, login state controller, session store and session client come
     * from the injector and are null-checked. LoginComponents, FragmentStateKt and the listener
     * map come from the cached providers. A new LazyValue is built on each call.
     */
    public static SnapLoginController createLoginManager(LoginComponentImpl component) {
      return new SnapLoginController(dagger.internal.Preconditions.checkNotNullFromComponent(component.module.context()),component.componentsProvider.get(),dagger.internal.Preconditions.checkNotNullFromComponent(component.module.authTokenManager()),dagger.internal.Preconditions.checkNotNullFromComponent(component.module.loginStateController()),component.loginManagerProvider.get(),component.listenersProvider.get(),new LazyValue(dagger.internal.Preconditions.checkNotNullFromComponent(component.module.sessionStore()),dagger.internal.Preconditions.checkNotNullFromComponent(component.module.sessionClient())));
    }

    @Override
    public CoreServices coreServices() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(module.coreServices());
    }

    @Override
    public LoginController loginController() {
      // Cached by DoubleCheck, so every call on this component returns the same controller.
      return loginControllerProvider.get();
    }

    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      public final LoginComponentImpl component;

      public final int providerId;

      public SwitchingProvider(LoginComponentImpl component,int providerId) {

        this.component = component;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {

        // Maps each id from initProviders to one binding, and an unknown id raises AssertionError.
        // For example, id 1 asks provider 2 for the cached LoginApi and pairs it with a newly
        // built LoginMetrics.
        switch (providerId) {
          case 0: // LoginController
          return (T) dagger.internal.Preconditions.checkNotNullFromProvides(LoginComponentImpl.createLoginManager(component));
          case 1: // LoginComponents
          return (T) LoginComponentsFactory.create(component.metricsProvider.get(),LoginComponentImpl.createLoginMetrics(component));
          case 2: // LoginApi
          // Creates the API client through the injector's client factory, tagged as Login Kit with
          // version "3.0.0".
          return (T) dagger.internal.Preconditions.checkNotNullFromProvides(dagger.internal.Preconditions.checkNotNullFromComponent(component.module.clientFactory()).createClient(LoginApi.class, KitType.LOGIN_KIT, "3.0.0"));
          case 3: // FragmentStateKt
          return (T) AuthManagerFactory.create(dagger.internal.Preconditions.checkNotNullFromComponent(component.module.authTokenManager()),dagger.internal.Preconditions.checkNotNullFromComponent(component.module.loginStateController()),LoginComponentImpl.createLoginMetrics(component));
          case 4: // WeakHashMap
          // A single empty WeakHashMap, cached by DoubleCheck, becomes the listener registry for
          // the controller. Its keys are held weakly, so an entry disappears once its listener is
          // no longer strongly referenced elsewhere.
          return (T) dagger.internal.Preconditions.checkNotNullFromProvides(new WeakHashMap());
          default: throw new AssertionError(providerId);
        }
      }
    }
  }
}
