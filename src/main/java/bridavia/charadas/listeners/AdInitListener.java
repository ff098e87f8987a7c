/*
 * Receives the completion of mobile ads SDK initialization and does nothing with the status, so
 * nothing reacts to it.
 */
package bridavia.charadas.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
