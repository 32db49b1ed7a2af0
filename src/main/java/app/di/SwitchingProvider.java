/*
 * Serves one binding of an AppComponent through the single javax.inject Provider interface. get()
 * switches on providerId, pulls the object from the matching component provider field, casts it
 * and rejects null with checkNotNull. Ids 3 and 7 build new objects on every call instead of
 * reading the component. Because each component field is wrapped with DoubleCheck, the other ids
 * return one shared instance per component. The component must be fully constructed first, since
 * its fields are assigned only in its constructor.
 */
package app.di;

import android.app.Application;

import ads.AdManager;

import clock.TimeProvider;

import core.AppDatabase;
import core.AuthManager;
import core.GuessButtonClickListener;
import core.LatLngDto;
import core.MatchManager;
import core.OrderManager;
import core.PvpRoomManager;
import core.RewardManager;
import core.ShopManager;

import data.Repository;

import dagger.internal.Preconditions;


import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import storage.LocalStore;

import timing.TimerPolicy;

@SuppressWarnings("rawtypes")
public final class SwitchingProvider implements Provider {
    /**
     * Source of every cached binding; get() only reads its final provider fields.
     */
    public final AppComponent component;
    /**
     * Ids 0 to 16 map to specific bindings; any other value, including a negative one, falls
     * through to default.
     */
    public final int providerId;

    public SwitchingProvider(AppComponent component, int providerId) {
        this.component = component;
        this.providerId = providerId;
    }

    // the id selects which binding of the component is returned
    @Override
    public final Object get() {
        // Each branch casts the raw Object from the component, so a provider that yields another
        // type fails here with ClassCastException.
        switch (providerId) {
            case 0: {
                // Id 0 reads timerProvider, which AppComponent builds from SettingsFactory with id
                // 0, and returns it typed as PvpRoomManager.
                PvpRoomManager pvpRoomManager = (PvpRoomManager) component.timerProvider.get();
                // checkNotNull throws NullPointerException with this message when the provider
                // yields null, so callers never receive null.
                Preconditions.checkNotNull(pvpRoomManager, "Cannot return null from a non-@Nullable component method");
                return pvpRoomManager;
            }
            case 1: {
                RewardManager rewardManager = (RewardManager) component.rewardProvider.get();
                Preconditions.checkNotNull(rewardManager, "Cannot return null from a non-@Nullable component method");
                return rewardManager;
            }
            case 2: {
                Repository repository = (Repository) component.userRepositoryProvider.get();
                Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
                return repository;
            }
            case 3: {
                // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
                // Built anew on every get(); this case reads no component field.
                return new TimerPolicy(1L, TimeUnit.DAYS.toMillis(1L));
            }
            case 4: {
                // Id 4 returns what cacheProvider holds, typed as Application; cacheProvider also
                // feeds several factories in AppComponent, so they share this instance.
                Application application = (Application) component.cacheProvider.get();
                Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
                return application;
            }
            case 5: {
                // Ids 5 and 12 both yield an Executor, but from different providers
                // (leaderboardProvider and locationProvider), so they are separate instances.
                Executor executor = (Executor) component.leaderboardProvider.get();
                Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
                return executor;
            }
            case 6: {
                ShopManager shopManager = (ShopManager) component.shopProvider.get();
                Preconditions.checkNotNull(shopManager, "Cannot return null from a non-@Nullable component method");
                return shopManager;
            }
            case 7: {
                // Each call creates a new TimeProvider, so two get() calls give two distinct
                // objects.
                return new TimeProvider();
            }
            case 8: {
                // Id 8 takes notificationProvider, built from batchSize plus ResourceProvider id
                // 0, and returns it as a GuessButtonClickListener.
                GuessButtonClickListener notificationProvider = (GuessButtonClickListener) component.notificationProvider.get();
                Preconditions.checkNotNull(notificationProvider, "Cannot return null from a non-@Nullable component method");
                return notificationProvider;
            }
            case 9: {
                AdManager adManager = (AdManager) component.adProvider.get();
                Preconditions.checkNotNull(adManager, "Cannot return null from a non-@Nullable component method");
                return adManager;
            }
            case 10: {
                LocalStore localStore = (LocalStore) component.repositoryProvider.get();
                Preconditions.checkNotNull(localStore, "Cannot return null from a non-@Nullable component method");
                return localStore;
            }
            case 11: {
                AuthManager authManager = (AuthManager) component.authProvider.get();
                Preconditions.checkNotNull(authManager, "Cannot return null from a non-@Nullable component method");
                return authManager;
            }
            case 12: {
                Executor executor = (Executor) component.locationProvider.get();
                Preconditions.checkNotNull(executor, "Cannot return null from a non-@Nullable component method");
                return executor;
            }
            case 13: {
                // Id 13 returns the Repository from roomProvider, which is distinct from the
                // Repository of id 2 that comes from userRepositoryProvider.
                Repository repository = (Repository) component.roomProvider.get();
                Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
                return repository;
            }
            case 14: {
                MatchManager matchManager = (MatchManager) component.matchProvider.get();
                Preconditions.checkNotNull(matchManager, "Cannot return null from a non-@Nullable component method");
                return matchManager;
            }
            case 15: {
                // Id 15 reads paymentProvider, which wraps cacheProvider through SingleFactory id
                // 2, and returns it typed as LatLngDto.
                LatLngDto latLngDto = (LatLngDto) component.paymentProvider.get();
                Preconditions.checkNotNull(latLngDto, "Cannot return null from a non-@Nullable component method");
                return latLngDto;
            }
            case 16: {
                OrderManager orderManager = (OrderManager) component.orderProvider.get();
                Preconditions.checkNotNull(orderManager, "Cannot return null from a non-@Nullable component method");
                return orderManager;
            }
            default: {
                // Reached for any id outside 0 to 16. It returns the AppDatabase from
                // databaseProvider, whose factory combines httpClientProvider, retrofitProvider
                // and a third MarkerClickListener provider.
                AppDatabase appDatabase = (AppDatabase) component.databaseProvider.get();
                Preconditions.checkNotNull(appDatabase, "Cannot return null from a non-@Nullable component method");
                return appDatabase;
            }
        }
    }
}
