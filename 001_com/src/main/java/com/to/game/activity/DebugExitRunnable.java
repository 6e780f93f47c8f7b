/*
 * Delayed task posted by the debug page; when it runs it ends the whole process with exit code 0.
 */
package com.to.game.activity;

class DebugExitRunnable implements Runnable {

    final ToDebugActivity activity;

    DebugExitRunnable(ToDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        System.exit(0);
    }
}
