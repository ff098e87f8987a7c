/*
 * Gives the tests a user's actions and a view of the app's state. Taps go in as touch events
 * followed by a drain of the main looper; started activities are followed by building the intent
 * the screen sent; dialogs are read from Robolectric's record of the latest one; and preferences
 * and coins are read from the same stores the app uses.
 */
package bridavia.charadas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import storage.CoinStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A user's steps through the app under Robolectric. */
final class Ui {

    /** Follows the activity that the screen started, and shows it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Taking the intent removes it, so each started screen can be followed only once; the
        // assertions fail if nothing was started or a different screen was.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the new screen through to resumed and visible, so it is ready to be
        // tapped.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A finger's tap: down and up on the view, then the main looper runs. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Real touch events go through the view's own handling, so a view that is not clickable
        // ignores the tap as it would on a device, which the locked-level and used-letter cases
        // depend on; the 50 ms gap keeps it a short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Draining the looper lets posted work, such as dialogs and activity starts, settle before
        // the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static MaterialDialog dialog() {
        // The latest dialog is returned even after it has been dismissed, which is why the tests
        // check isShowing after answering one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return (MaterialDialog) dialog;
    }

    /** Taps the positive button of the dialog on screen, checking its title. */
    static void answerDialog(String title) {
        MaterialDialog dialog = dialog();
        assertEquals(title, dialog.getTitleView().getText().toString());
        tap(dialog.getActionButton(DialogAction.POSITIVE));
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the file name has to be the app's own for these reads to see its
        // writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("JOGO_PREFS", 0);
    }

    static CoinStorage storage() {
        // A new CoinStorage on each call, opened at version 23, the version the persistence test
        // reads back.
        return new CoinStorage(RuntimeEnvironment.getApplication(), 23);
    }

    private Ui() {
    }
}
