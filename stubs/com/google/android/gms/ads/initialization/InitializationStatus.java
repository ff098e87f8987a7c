// Stand-in for the Google Mobile Ads SDK's initialisation status: carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
