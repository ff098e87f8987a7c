/*
 * Handles the splash screen's app open ad load: a loaded ad is shown if the activity can still
 * show it, and every other outcome moves on through navigateToStart.
 */
package bridavia.charadas.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import bridavia.charadas.activities.SplashActivity;

public final class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashActivity activity;

    public SplashAppOpenLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        SplashActivity activity = this.activity;
        activity.appOpenAd = appOpenAd;
        if (activity.appOpenAd == null || activity.paused || activity.isFinishing()) {
            activity.navigateToStart();
            return;
        }

        // The full-screen callback is attached before show so its dismiss and failure events reach
        // the activity.
        activity.appOpenAd.setFullScreenContentCallback(activity.fullScreenCallback);
        activity.appOpenAd.show(activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.navigateToStart();
    }
}
