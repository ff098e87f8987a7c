/*
 * The flag is set first, so it is already true when navigateToStart runs, and it stays true if
 * that call is refused.
 */
package bridavia.charadas.listeners;

import bridavia.charadas.activities.SplashActivity;

/**
 * The splash's 12 s timeout: marks it timed out and asks it to go on to the start menu
 * (refused while paused; onResume retries).
 */
public final class SplashTimeoutTask implements Runnable {
    public final SplashActivity activity;

    public SplashTimeoutTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.timedOut = true;
        activity.navigateToStart();
    }
}
