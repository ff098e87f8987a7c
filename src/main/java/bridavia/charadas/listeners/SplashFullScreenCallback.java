/*
 * Tracks the shown app open ad on the splash screen: showing sets adShown and clears adReady,
 * while dismissal or a failure to show flips both back and continues through navigateToStart.
 */
package bridavia.charadas.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import bridavia.charadas.activities.SplashActivity;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final SplashActivity activity;

    public SplashFullScreenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.adReady = true;
        activity.adShown = false;
        // Only dismissal drops the ad reference; a failure to show keeps appOpenAd set.
        activity.appOpenAd = null;
        activity.navigateToStart();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.adReady = true;
        activity.adShown = false;
        activity.navigateToStart();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        activity.adReady = false;
        activity.adShown = true;
    }
}
