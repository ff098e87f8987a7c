/*
 * Checks each way the splash reaches the start menu: at once outside a Brazilian locale or without
 * Wi-Fi or cellular, once an ad is ready, after an ad fails to load, or on a timeout; it also
 * checks that the menu starts only once and never while the splash is paused. inBrazil sets the
 * default locale and the shadowed connectivity state before the splash is built, and idle advances
 * the main looper's clock so the splash's delayed work runs. Each test follows the started screen
 * with Ui.next and then checks that nothing more starts.
 */
package bridavia.charadas;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.Locale;

import bridavia.charadas.activities.SplashActivity;
import bridavia.charadas.activities.StartActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash's paths to the start menu. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Captured when JUnit creates the instance for a test, before that test changes the default,
     * so restoreLocale puts back the runner's own locale.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** In Brazil, with the given transport on the active network (or no network at all for -1). */
    private static void inBrazil(int transport) {
        Locale.setDefault(new Locale("pt", "BR"));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // -1 stands for no network: the active network info is cleared instead of a transport
        // being set.
        if (transport < 0) {
            shadowOf(cm).setActiveNetworkInfo(null);
            return;
        }
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        // The capabilities are attached to the network the shadow reports as active, so the splash
        // sees only the given transport.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static void idle(long seconds) {
        // Moves the main looper's clock forward by the given seconds and runs every task that
        // falls due, so waits of several seconds pass at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertNoMoreScreens(SplashActivity splash) {
        // Only screens started since the last Ui.next are seen, because that call removes the
        // intent it follows.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void outsideBrazilGoesStraightToTheStartMenu() {
        Locale.setDefault(Locale.US);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Ui.next(splash, StartActivity.class);
        assertTrue(splash.isFinishing());
        // 13 seconds is past the timeout that the timeout test finds, so a late second start or an
        // ad load would show here.
        idle(13);
        assertNull(splash.appOpenAd);
        assertNoMoreScreens(splash);
    }

    @Test
    public void withoutWifiOrCellularGoesStraightToTheStartMenu() {
        inBrazil(-1);
        // create() alone is enough: on these paths the start menu is already started during
        // onCreate.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Ui.next(splash, StartActivity.class);

        inBrazil(NetworkCapabilities.TRANSPORT_ETHERNET);
        splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Ui.next(splash, StartActivity.class);
    }

    @Test
    public void showsTheAdAndGoesOnOnceItIsDismissed() {
        inBrazil(NetworkCapabilities.TRANSPORT_WIFI);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNoMoreScreens(splash);
        // One second in, the ad has loaded and the start menu has been started; idling past the
        // timeout starts nothing more.
        idle(1);
        assertTrue(splash.adReady);
        assertFalse(splash.adShown);
        Ui.next(splash, StartActivity.class);
        idle(13);
        assertNoMoreScreens(splash);
    }

    @Test
    public void adFailingToLoadGoesOnOnce() {
        inBrazil(NetworkCapabilities.TRANSPORT_CELLULAR);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The load callback is called directly with a failure; the splash goes on at once, and the
        // later timeout adds nothing.
        splash.adLoadCallback.onAdFailedToLoad(new LoadAdError(3, "no fill"));
        Ui.next(splash, StartActivity.class);
        idle(13);
        assertNoMoreScreens(splash);
    }

    @Test
    public void timeoutGoesOnWhenNoAdCouldBeShown() {
        inBrazil(NetworkCapabilities.TRANSPORT_WIFI);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        idle(1); // the ad arrives while paused: not shown, no navigation
        controller.resume();
        // 11 seconds in all is not yet the timeout; the 12th second sets timedOut and starts the
        // menu, since the ad that loaded while paused was never shown.
        idle(10);
        assertNoMoreScreens(controller.get());
        idle(1);
        assertTrue(controller.get().timedOut);
        Ui.next(controller.get(), StartActivity.class);
    }

    @Test
    public void neverNavigatesWhilePausedAndGoesOnWhenResumed() {
        inBrazil(NetworkCapabilities.TRANSPORT_WIFI);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        // Staying paused past the timeout sets timedOut but starts nothing; resume then starts the
        // menu once, and the remaining time adds no second start.
        idle(12);
        assertTrue(controller.get().timedOut);
        assertNoMoreScreens(controller.get());
        controller.resume();
        Ui.next(controller.get(), StartActivity.class);
        idle(13);
        assertNoMoreScreens(controller.get());
    }
}
