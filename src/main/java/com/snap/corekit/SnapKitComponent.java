/*
 * Builds the kit's shared objects and serves them through the ActivityInjector interface. The
 * private constructor stores the ComponentHolder and runs initialize, which wraps numbered
 * SwitchingProvider instances in Dagger's DoubleCheck, so each binding is made on first request
 * and then reused. The interface methods and injectActivity read those providers and cast the
 * result. The static create methods assemble objects from other providers' values, and the static
 * getters hand out the provider fields themselves. ChatMessage sits behind a DelegateFactory whose
 * real provider is attached near the end of initialize, and ClientInfo is not cached but rebuilt
 * on each call.
 */
package com.snap.corekit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import client.ClientInfo;
import client.ClientInfoFactory;

import com.google.gson.Gson;
import com.snap.corekit.controller.ControllerFacade;
import com.snap.corekit.controller.ControllerImpl;
import com.snap.corekit.controller.ControllerService;
import com.snap.corekit.internal.ClientInfoWrapper;
import com.snap.corekit.internal.ClientInfoWrapperFactory;
import com.snap.corekit.internal.EventStore;
import com.snap.corekit.internal.JsonCodec;
import com.snap.corekit.internal.JsonCodecFactory;
import com.snap.corekit.internal.KitTypeHolder;
import com.snap.corekit.internal.NativeGamesInstallIdStore;
import com.snap.corekit.internal.RandomIdStore;
import com.snap.corekit.internal.RandomIdStoreFactory;
import com.snap.corekit.internal.SayHiData;
import com.snap.corekit.metrics.MetricsCollector;
import com.snap.corekit.metrics.MetricsQueue;
import com.snap.corekit.metrics.MetricsQueueFactory;
import com.snap.corekit.metrics.models.KitType;
import com.snap.corekit.networking.NetworkingClient;
import com.snap.corekit.networking.NetworkingClientFactory;
import com.snap.corekit.networking.NetworkingDelegate;
import com.snap.corekit.networking.NetworkingHandler;
import com.snap.corekit.networking.NetworkingService;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import inject.InstanceProvider;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Each instance owns its own providers, so a value cached by one component's DoubleCheck is not
 * seen through another component.
 */
final class SnapKitComponent implements ActivityInjector {
  /**
   * Every provider field below is null until initialize assigns it. Both constructors reach
   * initialize, so all thirty are set once construction returns.
   */
  public InstanceProvider binding8Provider;
  public InstanceProvider binding12Provider;
  public InstanceProvider binding5Provider;
  public InstanceProvider binding20Provider;
  public InstanceProvider binding27Provider;
  /**
   * This field is typed as a DelegateFactory rather than an InstanceProvider, because initialize
   * creates it empty and attaches its real provider later.
   */
  public DelegateFactory chatMessageProvider;
  public InstanceProvider metricsCollectorProvider;
  public InstanceProvider handlerProvider;
  public InstanceProvider binding25Provider;
  public InstanceProvider gsonProvider;
  public InstanceProvider binding16Provider;
  public InstanceProvider snapKitServiceProvider;
  public InstanceProvider executorProvider;
  public InstanceProvider preferencesProvider;
  public InstanceProvider networkingServiceProvider;
  public InstanceProvider binding9Provider;
  public InstanceProvider controllerProvider;
  public InstanceProvider binding14Provider;
  public InstanceProvider contextProvider;
  public InstanceProvider binding21Provider;
  public InstanceProvider binding10Provider;
  public InstanceProvider binding22Provider;
  public InstanceProvider eventStoreProvider;
  public InstanceProvider binding3Provider;
  public InstanceProvider binding29Provider;
  public InstanceProvider binding28Provider;
  public InstanceProvider binding13Provider;
  public InstanceProvider binding26Provider;
  public InstanceProvider binding24Provider;
  public InstanceProvider binding18Provider;
  /**
   * Passed to every SwitchingProvider so that a binding can reach the other providers and the
   * holder of this same component.
   */
  public final SnapKitComponent componentSelf = this;
  /**
   * Supplies the client config and client options, and is the input to HolderValueFactory.provide.
   */
  public final ComponentHolder componentHolder;

  /**
   * The int argument is ignored. This forwards to the private one-argument constructor, which is
   * the only path that calls initialize.
   */
  public SnapKitComponent(ComponentHolder componentHolder, int unused) {
    this(componentHolder);
  }

  /**
   * Static getters like this one return the provider object, not its value, so each caller reaches
   * the same DoubleCheck cache.
   */
  public static InstanceProvider getBinding25Provider(SnapKitComponent component) {
    return component.binding25Provider;
  }

  /**
   * The ChatMessage, ControllerImpl and Gson arguments come from cached providers and are shared,
   * but each call builds a new NetworkingClient. A null client config makes
   * checkNotNullFromProvides throw a NullPointerException before the factory runs.
   */
  public static NetworkingClient createNetworkingClient(SnapKitComponent component) {
    return NetworkingClientFactory.create((ChatMessage) component.chatMessageProvider.get(),
        (ControllerImpl) component.controllerProvider.get(),
        HolderValueFactory.provide(component.componentHolder),
        Preconditions.checkNotNullFromProvides(component.componentHolder.provideClientConfig()),
        (Gson) component.gsonProvider.get());
  }

  public static InstanceProvider getBinding20Provider(SnapKitComponent component) {
    return component.binding20Provider;
  }

  public static InstanceProvider getBinding26Provider(SnapKitComponent component) {
    return component.binding26Provider;
  }

  public static MetricsQueue createMetricsQueue(SnapKitComponent component) {
    // The binding-18 value is passed on as returned, without a cast.
    return MetricsQueueFactory.create((EventStore) component.eventStoreProvider.get(),
        (ScheduledExecutorService) component.executorProvider.get(), component.binding18Provider.get());
  }

  public static InstanceProvider getMetricsCollectorProvider(SnapKitComponent component) {
    return component.metricsCollectorProvider;
  }

  public static InstanceProvider getBinding3Provider(SnapKitComponent component) {
    return component.binding3Provider;
  }

  public static InstanceProvider getBinding10Provider(SnapKitComponent component) {
    return component.binding10Provider;
  }

  public static InstanceProvider getBinding18Provider(SnapKitComponent component) {
    return component.binding18Provider;
  }

  /**
   * Each call makes a new store and a new Random, but all stores share the one cached
   * SharedPreferences. The null check on a freshly constructed Random cannot fail.
   */
  public static RandomIdStore createRandomIdStore(SnapKitComponent component) {
    SharedPreferences preferences = (SharedPreferences) component.preferencesProvider.get();
    return RandomIdStoreFactory.create(preferences,
        Preconditions.checkNotNullFromProvides(new Random()));
  }

  public static InstanceProvider getBinding8Provider(SnapKitComponent component) {
    return component.binding8Provider;
  }

  public static ComponentHolder getComponentHolder(SnapKitComponent component) {
    return component.componentHolder;
  }

  public static InstanceProvider getGsonProvider(SnapKitComponent component) {
    return component.gsonProvider;
  }

  public static InstanceProvider getBinding27Provider(SnapKitComponent component) {
    return component.binding27Provider;
  }

  public static JsonCodec createJsonCodec(SnapKitComponent component) {
    // The codec wraps the single cached Gson, so codecs made by repeated calls all use the same
    // Gson.
    return JsonCodecFactory.create((Gson) component.gsonProvider.get());
  }

  public static InstanceProvider getBinding29Provider(SnapKitComponent component) {
    return component.binding29Provider;
  }

  public static DelegateFactory getChatMessageProvider(SnapKitComponent component) {
    return component.chatMessageProvider;
  }

  public static InstanceProvider getControllerProvider(SnapKitComponent component) {
    return component.controllerProvider;
  }

  public static ClientInfoWrapper createClientInfoWrapper(SnapKitComponent component) {
    // This goes through clientInfo(), so every wrapper gets a newly built ClientInfo rather than a
    // shared one.
    return ClientInfoWrapperFactory.create(component.clientInfo(),
        HolderValueFactory.provide(component.componentHolder));
  }

  public static SayHiData createSayHiData(SnapKitComponent component) {
    SharedPreferences preferences = (SharedPreferences) component.preferencesProvider.get();
    KitType kitType = KitTypeHolder.kitType;
    // The instance is initialized before it is returned, so callers never receive one on which
    // initialize has not run. It is not cached here: each call builds and initializes a new
    // SayHiData.
    SayHiData sayHiData = new SayHiData(preferences);
    sayHiData.initialize();
    return Preconditions.checkNotNullFromProvides(sayHiData);
  }

  public static InstanceProvider getBinding16Provider(SnapKitComponent component) {
    return component.binding16Provider;
  }

  public static InstanceProvider getBinding21Provider(SnapKitComponent component) {
    return component.binding21Provider;
  }

  public static InstanceProvider getExecutorProvider(SnapKitComponent component) {
    return component.executorProvider;
  }

  public static InstanceProvider getBinding5Provider(SnapKitComponent component) {
    return component.binding5Provider;
  }

  public static InstanceProvider getContextProvider(SnapKitComponent component) {
    return component.contextProvider;
  }

  public static InstanceProvider getPreferencesProvider(SnapKitComponent component) {
    return component.preferencesProvider;
  }

  public static NativeGamesInstallIdStore createNativeGamesInstallIdStore(SnapKitComponent component) {
    // A new store on each call, backed by the shared cached SharedPreferences.
    return new NativeGamesInstallIdStore((SharedPreferences) component.preferencesProvider.get());
  }

  public static InstanceProvider getBinding24Provider(SnapKitComponent component) {
    return component.binding24Provider;
  }

  public static InstanceProvider getBinding9Provider(SnapKitComponent component) {
    return component.binding9Provider;
  }

  public static InstanceProvider getNetworkingServiceProvider(SnapKitComponent component) {
    return component.networkingServiceProvider;
  }

  public static InstanceProvider getBinding12Provider(SnapKitComponent component) {
    return component.binding12Provider;
  }

  public static InstanceProvider getBinding28Provider(SnapKitComponent component) {
    return component.binding28Provider;
  }

  public static InstanceProvider getHandlerProvider(SnapKitComponent component) {
    return component.handlerProvider;
  }

  public static InstanceProvider getBinding13Provider(SnapKitComponent component) {
    return component.binding13Provider;
  }

  public static InstanceProvider getBinding14Provider(SnapKitComponent component) {
    return component.binding14Provider;
  }

  /**
   * Unlike the overridden accessors, this is not part of ActivityInjector. It returns the Handler
   * cached by the id-7 provider.
   */
  public final Handler handler() {
    return (Handler) handlerProvider.get();
  }

  @Override
  public final NetworkingHandler networkingHandler() {
    // networkingHandler and networkingDelegate both return this same cached ChatMessage, which
    // therefore serves as both the handler and the delegate.
    ChatMessage chatMessage = (ChatMessage) chatMessageProvider.get();
    return Preconditions.checkNotNullFromProvides(chatMessage);
  }

  @Override
  public final SnapKitService snapKitService() {
    return (SnapKitService) snapKitServiceProvider.get();
  }

  @Override
  public final ControllerFacade controllerFacade() {
    // controllerFacade and controllerService both return the same cached ControllerImpl under two
    // interface types.
    ControllerImpl controller = (ControllerImpl) controllerProvider.get();
    return Preconditions.checkNotNullFromProvides(controller);
  }

  // Creates the scoped providers; each id selects a binding in SwitchingProvider.
  public final void initialize() {
    // DoubleCheck.provider only wraps; no SwitchingProvider.get runs while these fields are
    // assigned. The ids do not follow field order: for example, preferences uses 4, controller
    // uses 6 and handler uses 7.
    contextProvider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 0));
    gsonProvider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 1));
    preferencesProvider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 4));
    binding3Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 3));
    binding5Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 5));
    handlerProvider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 7));
    controllerProvider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 6));
    binding8Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 8));
    binding12Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 12));
    // Until setDelegate runs below, this factory has no provider behind it, so nothing can be
    // obtained from it yet.
    chatMessageProvider = new DelegateFactory<>();
    binding13Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 13));
    networkingServiceProvider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 11));
    binding10Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 10));
    binding9Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 9));
    binding16Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 16));
    eventStoreProvider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 15));
    executorProvider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 17));
    binding18Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 18));
    binding14Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 14));
    binding20Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 20));
    metricsCollectorProvider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 19));
    binding21Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 21));
    // The chat message binding is set last, after the providers it depends on exist.
    DelegateFactory.setDelegate(chatMessageProvider,
        DoubleCheck.provider(new SwitchingProvider(componentSelf, 2)));
    // The remaining providers come after the chat message delegate, and snapKitServiceProvider,
    // with id 23, is assigned last.
    binding22Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 22));
    binding26Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 26));
    binding25Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 25));
    binding29Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 29));
    binding28Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 28));
    binding27Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 27));
    binding24Provider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 24));
    snapKitServiceProvider = DoubleCheck.provider(new SwitchingProvider(componentSelf, 23));
  }

  @Override
  public final void injectActivity(SnapKitActivity activity) {
    // Every activity injected by this component receives the one cached ChatMessage, since the
    // delegate behind chatMessageProvider is wrapped in DoubleCheck.
    activity.component = (ChatMessage) chatMessageProvider.get();
  }

  @Override
  public final NetworkingDelegate networkingDelegate() {
    ChatMessage chatMessage = (ChatMessage) chatMessageProvider.get();
    return Preconditions.checkNotNullFromProvides(chatMessage);
  }

  @Override
  public final NetworkingService networkingService() {
    return (NetworkingService) networkingServiceProvider.get();
  }

  @Override
  public final MetricsCollector metricsCollector() {
    return (MetricsCollector) metricsCollectorProvider.get();
  }

  @Override
  public final ControllerService controllerService() {
    ControllerImpl controller = (ControllerImpl) controllerProvider.get();
    return Preconditions.checkNotNullFromProvides(controller);
  }

  @Override
  public final Context context() {
    // The Context that the id-0 binding produces, cached on its first request.
    return (Context) contextProvider.get();
  }

  @Override
  public final ClientInfo clientInfo() {
    // Nothing here is cached, so every call builds a new ClientInfo. The client config must be
    // non-null or a NullPointerException is thrown, while the client options are passed through
    // unchecked.
    return ClientInfoFactory.create(HolderValueFactory.provide(componentHolder),
        Preconditions.checkNotNullFromProvides(componentHolder.provideClientConfig()),
        componentHolder.provideClientOptions());
  }

  private SnapKitComponent(ComponentHolder componentHolder) {
    // The holder is final and is stored before initialize runs. Because initialize only wraps
    // providers, any binding that reads the holder does so later, on its first get.
    this.componentHolder = componentHolder;
    initialize();
  }
}
