/*
 * Navigation listener shared by three screens, with the action chosen by mode. Mode 0 closes the
 * difficulty screen and mode 1 closes the levels screen. Any other mode opens the answers-by-level
 * screen from the start screen and leaves the start screen open.
 */
package bridavia.charadas.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import bridavia.charadas.activities.DificuldadeActivity;
import bridavia.charadas.activities.NiveisActivity;
import bridavia.charadas.activities.NiveisRespostasActivity;
import bridavia.charadas.activities.StartActivity;

public final class NavigationClickListener implements View.OnClickListener
{
    public final int mode;
    /**
     * The host must be the activity type its mode casts to, or the click throws
     * ClassCastException.
     */
    public final AppCompatActivity host;

    public NavigationClickListener(AppCompatActivity activity, int mode)
    {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.mode) {
            case 0: {
                ((DificuldadeActivity) this.host).finish();
                return;
            }
            case 1: {
                ((NiveisActivity) this.host).finish();
                return;
            }
            default: {
                StartActivity startActivity = (StartActivity) this.host;
                // No finish call here, so Back from the answers screen returns to the start
                // screen.
                startActivity.startActivity(new Intent(startActivity, NiveisRespostasActivity.class));
                return;
            }
        }
    }
}
