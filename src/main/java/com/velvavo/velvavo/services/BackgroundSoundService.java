/*
 * Plays a looping music track set up once in onCreate, with its volume read from preferences. Each
 * start command plays from the saved position. onDestroy saves the position before releasing the
 * player.
 */
package com.velvavo.velvavo.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.velvavo.velvavo.R;

public class BackgroundSoundService extends Service
{
    private static final String TAG = null;
    IBinder mBinder = new BackgroundSoundBinder(this); // budowa interfejsu Binder z parametrem instancji serwisu
    private MediaPlayer player;
    private SharedPreferences settings;

    @Override
    public IBinder onBind(Intent intent)
    {
        return mBinder;
    }

    public void onCreate()
    {
        super.onCreate();

        settings = getSharedPreferences("myPrefsKey", MODE_PRIVATE);

        // The stored volume is a percentage: a saved 50 gives 0.5, and the default 5 gives 0.05.
        float volume = settings.getFloat("master_volume", 5) * 0.01f;
        player = MediaPlayer.create(this, R.raw.music_trimmed);
        player.setLooping(true); // Set looping
        player.setVolume(volume, volume); //ustawianie początkowej głośności
    }

    public void onDestroy()
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("musicTimestamp", player.getCurrentPosition());
        editor.apply();

        player.stop();
        player.release();
    }

    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // With no saved position, playback starts at 1500 ms.
        int seekto = settings.getInt("musicTimestamp", 1500);

        player.start();
        player.seekTo(seekto);

        return START_STICKY;
    }

    public void setVolume (float vol) // vol w procentach
    {
        float volume = vol * 0.01f;

        // A call before onCreate has built the player leaves the volume unchanged.
        if (player != null)
            player.setVolume(volume, volume);
    }
}
