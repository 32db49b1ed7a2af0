package app.di;

import batch.BatchSize;

import core.CombinedFactory;
import core.ProviderFactory;
import core.SingleFactory;

import fn.a_2;

import j9.c;

import modules.AppModule;
import modules.CountdownTimer;
import modules.DataModule;
import modules.LifecycleModule;
import modules.MarkerClickListener;
import modules.ResourceProvider;
import modules.SettingsFactory;
import modules.StorageModule;
import modules.UserFactory;

import network.NetworkConfig;

import app.render.bridge.ResourceHolder;

import rg.e;

import settings.SettingsStore;

import timing.ClockModule;

/**
 * One provider per binding; SwitchingProvider reads these fields by id.
 */
@SuppressWarnings("rawtypes")
public final class AppComponent {
  public final c lazyHelper;

  public final a_2 leaderboardProvider;

  public final a_2 locationProvider;

  public final a_2 paymentProvider;

  public final AppModule appModule;

  public final a_2 roomProvider;

  public final a_2 matchProvider;

  public final a_2 adProvider;

  public final a_2 timerProvider;

  public final a_2 shopProvider;

  public final a_2 cacheProvider;

  public final a_2 databaseProvider;

  public final a_2 orderProvider;

  public final a_2 userRepositoryProvider;

  public final a_2 httpClientProvider;

  public final a_2 retrofitProvider;

  public final a_2 authProvider;

  public final a_2 repositoryProvider;

  public final DataModule dataModule;

  public final a_2 rewardProvider;

  public final a_2 notificationProvider;

  /**
   * The two StorageModule and two DataModule parameters feed different providers, so argument
   * order matters at the call site.
   */
  public AppComponent(AppModule appModule, StorageModule storageModule, BatchSize batchSize,
      StorageModule storageModule2, e lifecycleOwner, DataModule userModule,
      NetworkConfig networkConfig, AppModule appModule2, DataModule dataModule,
      SettingsStore settingsStore, ResourceHolder applicationModule) {
    // The stored appModule is the second AppModule argument; the first one only feeds
    // repositoryProvider.
    this.appModule = appModule2;
    this.dataModule = dataModule;
    // A provider must be assigned before a later factory takes it. cacheProvider comes before the
    // payment, user, shop and countdown factories. timerProvider comes before rewardProvider, and
    // lazyHelper before shopProvider and orderProvider.
    this.cacheProvider = j9.a_2.a(new c(batchSize, 2));
    this.paymentProvider = j9.a_2.a(new SingleFactory(cacheProvider, 2));
    this.repositoryProvider = j9.a_2.a(new ProviderFactory(appModule, j9.a_2.a(new c(appModule, 3)), 3));
    this.httpClientProvider = j9.a_2.a(new MarkerClickListener(storageModule, 1));
    // Only the trailing number tells apart httpClientProvider, retrofitProvider and the third
    // MarkerClickListener inside databaseProvider.
    this.retrofitProvider = j9.a_2.a(new MarkerClickListener(storageModule, 0));
    this.databaseProvider = j9.a_2.a(new CombinedFactory(this.httpClientProvider, this.retrofitProvider, j9.a_2.a(new MarkerClickListener(storageModule, 2)), 1));
    this.userRepositoryProvider = j9.a_2.a(new ProviderFactory(storageModule2, this.cacheProvider, 2));
    this.roomProvider = j9.a_2.a(new LifecycleModule(lifecycleOwner, 0));
    this.matchProvider = j9.a_2.a(new LifecycleModule(lifecycleOwner, 1));
    this.timerProvider = j9.a_2.a(new SettingsFactory(settingsStore, 0));
    this.rewardProvider = j9.a_2.a(new UserFactory(userModule, this.timerProvider, 1));
    j9.a_2.a(new UserFactory(userModule, this.rewardProvider, 0));
    this.adProvider = j9.a_2.a(new SettingsFactory(settingsStore, 1));
    a_2 provider = j9.a_2.a(new CountdownTimer(networkConfig, this.cacheProvider, 0));
    this.lazyHelper = new c(appModule2, 5);
    this.shopProvider = j9.a_2.a(new CombinedFactory(provider, this.cacheProvider, this.lazyHelper, 0));
    a_2 provider2 = j9.a_2.a(new CountdownTimer(networkConfig, this.cacheProvider, 1));
    this.authProvider = j9.a_2.a(new SingleFactory(provider2, 1));
    j9.a_2.a(ClockModule.INSTANCE);
    // Two-argument ProviderFactory form, unlike the three-argument calls elsewhere.
    this.orderProvider = j9.a_2.a(new ProviderFactory(j9.a_2.a(new CountdownTimer(networkConfig, this.cacheProvider, 2)), this.lazyHelper));
    this.notificationProvider = j9.a_2.a(new ProviderFactory(batchSize, j9.a_2.a(new ResourceProvider(applicationModule, 0)), 1));
    this.locationProvider = j9.a_2.a(new ResourceProvider(applicationModule, 2));
    this.leaderboardProvider = j9.a_2.a(new ResourceProvider(applicationModule, 1));
  }
}
