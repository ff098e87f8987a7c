// Stand-in for the Google Mobile Ads SDK's banner view (the SDK is not served here and ads are
// not rebuilt): a plain empty View that layouts can hold; it reaches no network and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * loadAd does nothing here, unlike the SDK's AdView, which requests a banner and shows it.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
