/*
 * Robolectric test for SwitchingProvider, which takes a component and an id and returns the
 * binding for that id from get. The test builds one AppComponent and walks ids 0 to 17 against a
 * table of expected types, so the table's order must follow the provider's id order. It then
 * checks that id 4 returns the Application itself and that id 6 always returns the same instance.
 */
package app.di;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.render.bridge.ResourceHolder;
import batch.BatchSize;
import modules.AppModule;
import modules.DataModule;
import modules.StorageModule;
import network.NetworkConfig;
import settings.SettingsStore;

import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwitchingProviderTest {

    @Test
    public void providersHandOutSingletonsOfTheirTypes() {
        Application app = RuntimeEnvironment.getApplication();
        // The constructor takes its modules by position. StorageModule, AppModule and DataModule
        // each appear twice here as separate instances, so moving any argument changes which
        // module fills which slot.
        AppComponent component = new AppComponent(new AppModule(), new StorageModule(), new BatchSize(app),
                new StorageModule(), new rg.e(), new DataModule(), new NetworkConfig(), new AppModule(),
                new DataModule(), new SettingsStore(), new ResourceHolder());
        // Entry n is the type that id n must produce. Executor and data.Repository each appear
        // twice because two ids give those types.
        Class<?>[] expected = {core.PvpRoomManager.class, core.RewardManager.class, data.Repository.class,
                timing.TimerPolicy.class, Application.class, Executor.class, core.ShopManager.class,
                clock.TimeProvider.class, core.GuessButtonClickListener.class, ads.AdManager.class,
                storage.LocalStore.class, core.AuthManager.class, Executor.class, data.Repository.class,
                core.MatchManager.class, core.LatLngDto.class, core.OrderManager.class, core.AppDatabase.class};
        // The failure message starts with the id and the value, for example "6: ...", which points
        // straight at the mismatched entry.
        for (int id = 0; id < expected.length; id++) {
            Object value = new SwitchingProvider(component, id).get();
            assertTrue(id + ": " + value, expected[id].isInstance(value));
        }
        assertSame(app, new SwitchingProvider(component, 4).get());
        // Scoped bindings hand out one instance.
        assertSame(new SwitchingProvider(component, 6).get(), new SwitchingProvider(component, 6).get());
    }
}
