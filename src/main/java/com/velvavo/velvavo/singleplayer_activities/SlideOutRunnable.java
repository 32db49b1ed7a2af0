/*
 * Posted by SlideInEndListener with a delay; when it runs, it starts that listener's slide-out
 * animation on the MapsActivity bottom bar.
 */
package com.velvavo.velvavo.singleplayer_activities;

public final class SlideOutRunnable implements Runnable {

    final SlideInEndListener owner;

    public SlideOutRunnable(SlideInEndListener slideInEndListener) {
        this.owner = slideInEndListener;
    }

    @Override
    public void run() {
        MapsActivity.getBottomBar(owner.outer).startAnimation(owner.slideOutAnimation);
    }
}
