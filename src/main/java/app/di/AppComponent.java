/*
 * Builds the application's object graph once, in the constructor. Each binding is a factory
 * wrapped by Dagger's DoubleCheck.provider, which creates the value on the first get() and returns
 * that same instance afterwards. Later providers take earlier ones as arguments, so the statement
 * order is a dependency order: for example, timerProvider is built before rewardProvider. Factory
 * classes are reused with a trailing int, and SwitchingProvider reads these public fields by id.
 */
package app.di;

import batch.BatchSize;

import core.CombinedFactory;
import core.ProviderFactory;
import core.SingleFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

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

@SuppressWarnings("rawtypes")
public final class AppComponent {
  public final c lazyHelper;

  public final Provider leaderboardProvider;

  public final Provider locationProvider;

  public final Provider paymentProvider;

  public final AppModule appModule;

  public final Provider roomProvider;

  public final Provider matchProvider;

  public final Provider adProvider;

  public final Provider timerProvider;

  public final Provider shopProvider;

  public final Provider cacheProvider;

  public final Provider databaseProvider;

  public final Provider orderProvider;

  public final Provider userRepositoryProvider;

  public final Provider httpClientProvider;

  public final Provider retrofitProvider;

  public final Provider authProvider;

  public final Provider repositoryProvider;

  public final DataModule dataModule;

  public final Provider rewardProvider;

  public final Provider notificationProvider;

  public AppComponent(AppModule appModule, StorageModule storageModule, BatchSize batchSize,
      StorageModule storageModule2, e lifecycleOwner, DataModule userModule,
      NetworkConfig networkConfig, AppModule appModule2, DataModule dataModule,
      SettingsStore settingsStore, ResourceHolder applicationModule) {
    // Only the second AppModule and the DataModule named dataModule are stored in fields; the
    // first AppModule and userModule are used only inside this constructor.
    this.appModule = appModule2;
    this.dataModule = dataModule;
    // Built first because five other bindings take cacheProvider as input: payment, user
    // repository, shop, auth and order.
    this.cacheProvider = DoubleCheck.provider(new c(batchSize, 2));
    this.paymentProvider = DoubleCheck.provider(new SingleFactory(cacheProvider, 2));
    this.repositoryProvider = DoubleCheck.provider(new ProviderFactory(appModule, DoubleCheck.provider(new c(appModule, 3)), 3));
    // The same storageModule feeds three MarkerClickListener factories that differ only in ids 1,
    // 0 and 2; ids 1 and 0 must exist before databaseProvider combines them.
    this.httpClientProvider = DoubleCheck.provider(new MarkerClickListener(storageModule, 1));
    this.retrofitProvider = DoubleCheck.provider(new MarkerClickListener(storageModule, 0));
    this.databaseProvider = DoubleCheck.provider(new CombinedFactory(this.httpClientProvider, this.retrofitProvider, DoubleCheck.provider(new MarkerClickListener(storageModule, 2)), 1));
    this.userRepositoryProvider = DoubleCheck.provider(new ProviderFactory(storageModule2, this.cacheProvider, 2));
    this.roomProvider = DoubleCheck.provider(new LifecycleModule(lifecycleOwner, 0));
    this.matchProvider = DoubleCheck.provider(new LifecycleModule(lifecycleOwner, 1));
    this.timerProvider = DoubleCheck.provider(new SettingsFactory(settingsStore, 0));
    // timerProvider must already be assigned, since UserFactory receives the field's value at this
    // moment.
    this.rewardProvider = DoubleCheck.provider(new UserFactory(userModule, this.timerProvider, 1));
    DoubleCheck.provider(new UserFactory(userModule, this.rewardProvider, 0));
    this.adProvider = DoubleCheck.provider(new SettingsFactory(settingsStore, 1));
    Provider provider = DoubleCheck.provider(new CountdownTimer(networkConfig, this.cacheProvider, 0));
    // Not wrapped in DoubleCheck, so this class adds no caching to lazyHelper; the one object is
    // passed to both shopProvider and orderProvider.
    this.lazyHelper = new c(appModule2, 5);
    this.shopProvider = DoubleCheck.provider(new CombinedFactory(provider, this.cacheProvider, this.lazyHelper, 0));
    this.authProvider = DoubleCheck.provider(new SingleFactory(DoubleCheck.provider(new CountdownTimer(networkConfig, this.cacheProvider, 1)), 1));
    DoubleCheck.provider(ClockModule.INSTANCE);
    this.orderProvider = DoubleCheck.provider(new ProviderFactory(DoubleCheck.provider(new CountdownTimer(networkConfig, this.cacheProvider, 2)), this.lazyHelper));
    this.notificationProvider = DoubleCheck.provider(new ProviderFactory(batchSize, DoubleCheck.provider(new ResourceProvider(applicationModule, 0)), 1));
    this.locationProvider = DoubleCheck.provider(new ResourceProvider(applicationModule, 2));
    this.leaderboardProvider = DoubleCheck.provider(new ResourceProvider(applicationModule, 1));
  }
}
