/*
 * Hands the owning TimerService to clients that bind to it, through getService.
 */
package com.velvavo.velvavo.services;

import android.os.Binder;

public final class TimerBinder extends Binder {
   final TimerService timerService;

   public TimerBinder(TimerService timerService) {
      this.timerService = timerService;
   }

   public TimerService getService() {
      return this.timerService;
   }
}
