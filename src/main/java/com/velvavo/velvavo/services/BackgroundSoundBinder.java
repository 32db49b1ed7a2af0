/*
 * Binder returned to clients that bind to the music service, giving them that service instance so
 * they can call setVolume.
 */
package com.velvavo.velvavo.services;

import android.os.Binder;

public final class BackgroundSoundBinder extends Binder
{
    final BackgroundSoundService service;

    public BackgroundSoundService getServerInstance()
    {
        return service;
    } //metoda która zwraca instancję całego serwisu SoundService

    public BackgroundSoundBinder(BackgroundSoundService service)
    {
        super();

        this.service = service;
    }
}
