/*
 * Tests the Settings tab of MainActivity and the BackgroundSoundService it controls, using
 * TabTestSupport to sign a player in and open tab index 3. The @Before hook builds the service
 * itself and registers its binder with the shadow application, so a bindService from the tab
 * connects to that instance. Tests toggle the music switch and slider, check start and stop
 * intents and preferences, and read the service's private player field for playback and volume.
 */
package com.velvavo.velvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.velvavo.velvavo.main_activity.MainActivity;
import com.velvavo.velvavo.multiplayer_activities.ProfileActivity;
import com.velvavo.velvavo.services.BackgroundSoundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The Settings tab, opened through the bottom navigation, with the music service it drives. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /**
     * Created fresh before each test. The shadow application only records startService intents, so
     * the tests deliver onStartCommand to this instance by hand.
     */
    private ServiceController<BackgroundSoundService> music;

    @Before
    public void musicService() {
        // The player accepts any source (raw/music_trimmed here) as a 60 s track.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // A stored tag and sync flags let MainActivity open directly for this player.
        TabTestSupport.signIn("#1ABC", "Me", 100);
        // The service that bindService reaches, as the system would create it.
        music = Robolectric.buildService(BackgroundSoundService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        // Without this registration, bindService from the tab would not reach the service built
        // above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BackgroundSoundService.class), music.get().onBind(null));
    }

    @Test
    public void musicSwitchStartsTheServiceAndSliderSetsItsVolume() {
        // The bottom-navigation index 3 opens Settings.
        MainActivity activity = TabTestSupport.launchAndOpenTab(3);
        assertEquals("App ver. 2.6.3", ((TextView) activity.findViewById(R.id.textViewVersion)).getText().toString());
        SwitchMaterial musicSwitch = activity.findViewById(R.id.music_switch);
        Slider volume = activity.findViewById(R.id.volume_slider);
        assertFalse(musicSwitch.isChecked());
        // Music starts off, and the slider starts at 5.
        assertEquals(5f, volume.getValue(), 0f);

        musicSwitch.performClick();
        TabTestSupport.idle();
        // Turning the switch on calls startService, which is only recorded, and stores
        // switchMusic.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BackgroundSoundService.class.getName(), started.getComponent().getClassName());
        assertTrue(TabTestSupport.prefs().getBoolean("switchMusic", false));

        // Start id 1 with no flags, delivered to the instance built in @Before.
        music.withIntent(started).startCommand(0, 1);
        MediaPlayer player = ReflectionHelpers.getField(music.get(), "player");
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // Slider value 5 becomes a player volume of 5 / 100 = 0.05.
        assertEquals(0.05f, shadowOf(player).getLeftVolume(), 1e-6f);

        volume.setValue(40f);
        TabTestSupport.idle();
        assertEquals(40f, TabTestSupport.prefs().getFloat("master_volume", 0), 0f);
        // Moving the slider stores the raw 40 in preferences and sets the running player to 40 /
        // 100 = 0.4.
        assertEquals(0.4f, shadowOf(player).getLeftVolume(), 1e-6f);

        musicSwitch.performClick();
        TabTestSupport.idle();
        assertFalse(TabTestSupport.prefs().getBoolean("switchMusic", true));
        // Turning the switch off clears the pref and stops the service.
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());

        // The profile card on this tab opens ProfileActivity.
        activity.findViewById(R.id.cardview_profile).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startCommandAsksToBeRestartedWithoutTheIntent() {
        // START_STICKY asks the system to recreate the service after it is killed, without
        // redelivering the last intent. The flags and start id 7 do not change the result.
        assertEquals(Service.START_STICKY, music.get().onStartCommand(new Intent(), 0, 7));
    }

    @Test
    public void releasingTheSliderAtZeroTurnsTheMusicOff() {
        MainActivity activity = TabTestSupport.launchAndOpenTab(3);
        SwitchMaterial musicSwitch = activity.findViewById(R.id.music_switch);
        Slider volume = activity.findViewById(R.id.volume_slider);
        musicSwitch.performClick();
        TabTestSupport.idle();

        // Down, move and up share one down time, 50 ms apart, forming one drag gesture.
        long t = SystemClock.uptimeMillis();
        // The touch sits at x = 0, the left end of the track, and halfway down so it lands on the
        // slider.
        float y = volume.getHeight() / 2f;
        volume.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        volume.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 0, y, 0));
        volume.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, y, 0));
        TabTestSupport.idle();

        // A drag released at the left end sets the value to 0. Releasing at 0 turns the switch off
        // and clears switchMusic.
        assertEquals(0f, volume.getValue(), 0f);
        assertFalse(musicSwitch.isChecked());
        assertFalse(TabTestSupport.prefs().getBoolean("switchMusic", true));
    }
}
