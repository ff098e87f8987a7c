package androidx.activity;

import bridavia.charadas.activities.SplashActivity;

/**
 * The splash's 12 s timeout: marks it timed out and asks it to go on to the start menu
 * (refused while paused; onResume retries).
 */
public final class k_2 implements Runnable {
    public final SplashActivity activity;

    public k_2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.timedOut = true;
        activity.navigateToStart();
    }
}
