/*
 * Runs one countdown step on the service's handler: it broadcasts the current value as TIMER_TICK
 * to this app's package, then reposts itself a second later or finishes.
 */
package com.velvavo.velvavo.services;

import android.content.Intent;

public final class TimerTickRunnable implements Runnable {

   final TimerService timerService;

   public TimerTickRunnable(TimerService timerService) {
      this.timerService = timerService;
   }

   @Override
   public void run() {
      // Broadcast the current countdown value
      Intent tickIntent = new Intent("TIMER_TICK");
      tickIntent.setPackage(timerService.getPackageName());
      tickIntent.putExtra("countdownValue", TimerService.readCountdownValue(this.timerService));
      timerService.sendBroadcast(tickIntent);

      // A start value of 3 broadcasts 3, 2, 1 and 0, then TIMER_FINISHED, then stopSelf.
      if (TimerService.readCountdownValue(this.timerService) != 0) {
         TimerService.writeCountdownValue(timerService, TimerService.readCountdownValue(timerService) - 1);
         TimerService.readHandler(this.timerService).postDelayed(this, 1000L);
      } else {
         Intent finishedIntent = new Intent("TIMER_FINISHED");
         finishedIntent.setPackage(timerService.getPackageName());
         timerService.sendBroadcast(finishedIntent);
         this.timerService.stopSelf();
      }
   }
}
