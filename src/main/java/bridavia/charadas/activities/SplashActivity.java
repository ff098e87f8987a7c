/*
 * Runs a splash screen that may show an app-open ad before moving on to StartActivity. onCreate
 * skips the ad and leaves at once unless the default locale's country is BR and the active network
 * uses cellular or Wi-Fi. Otherwise it starts loading the ad and schedules a 12-second timeout.
 * The load callback, the full-screen callback and the timeout task each receive this activity, so
 * they can reach its public flags and navigateToStart. navigateToStart proceeds at most once and
 * does nothing while the activity is paused; onResume retries once the ad is ready or the timeout
 * has fired, as long as no ad was shown.
 */
package bridavia.charadas.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import bridavia.charadas.R;
import bridavia.charadas.listeners.AdInitListener;
import bridavia.charadas.listeners.SplashAppOpenLoadCallback;
import bridavia.charadas.listeners.SplashFullScreenCallback;
import bridavia.charadas.listeners.SplashTimeoutTask;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    // Controle de estado do App Open
    public boolean adReady = false;
    public boolean adShown = false;
    /**
     * paused is set in onPause and onStop and cleared in onRestart and onResume; while it is true,
     * navigateToStart returns without marking navigation as done.
     */
    public boolean paused = false;
    public boolean timedOut = false;
    /**
     * Set once navigateToStart proceeds, so later calls from the callbacks, the timeout or
     * onResume return early.
     */
    public boolean navigated = false; // garante 1x

    // App Open
    public AppOpenAd appOpenAd = null;

    // Timeout para not travar em splash
    public Handler handler = null;
    public SplashTimeoutTask timeoutTask = null;

    // Listeners
    public final SplashAppOpenLoadCallback adLoadCallback =
            new SplashAppOpenLoadCallback(this);

    public final SplashFullScreenCallback fullScreenCallback =
            new SplashFullScreenCallback(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Inicializa o MobileAds
        MobileAds.initialize(this.getApplicationContext(), new AdInitListener());

        // Avalia o país e a conectividade
        if( !Locale.getDefault().getCountry().equalsIgnoreCase("BR") ) {
            // A default locale such as en_US gives the country US and skips the ad, while BR in
            // any letter case continues.
            navigateToStart();
            return;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE
            );
            NetworkCapabilities nc = cm.getNetworkCapabilities(
                    cm.getActiveNetwork()
            );
            // A null capabilities result, or a network reached only through other transports such
            // as Ethernet, also skips the ad.
            if( nc == null || !(nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) ) {
                navigateToStart();
                return;
            }

        } catch(Exception error) {
            // Any failure while querying connectivity falls back to going straight to
            // StartActivity.
            error.printStackTrace();
            navigateToStart();
            return;
        }

        // Carrega AppOpenAd
        String adUnitID = getString(R.string. ads_open );
        AdRequest adRequest = new AdRequest.Builder().build();
        if( adLoadCallback != null ) {
            AppOpenAd.load(
                    this.getApplicationContext(), adUnitID, adRequest, adLoadCallback
            );
        }

        // Timeout de 12s
        handler = new Handler();
        timeoutTask = new SplashTimeoutTask(this);
        // The no-argument Handler posts to the current thread's looper, here the main thread, so
        // the timeout task runs on it after 12,000 ms unless onDestroy removes it first.
        handler.postDelayed(timeoutTask, 12_000);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        paused = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;

        // Se o anúncio não foi exibido, não finalizou e o app já carregou o AppOpenAd ou deu timeout,
        // redireciona para start
        if (!adShown && !isFinishing() && (timedOut || adReady)) {
            navigateToStart();
        }
    }


    @Override
    public final void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public final void onStop() {
        paused = true;
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // handler and timeoutTask stay null when onCreate returned early, so the removal is
        // guarded.
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        super.onDestroy();
    }

    // Navegação para StartActivity àpenas uma vez
    public final synchronized void navigateToStart() {
        // synchronized makes the check and set of navigated atomic between calls. Returning while
        // paused leaves navigated false, so a later call can still proceed.
        if (paused || navigated)
            return;
        navigated = true;

        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from StartActivity does not
        // return here.
        finish();
    }
}
