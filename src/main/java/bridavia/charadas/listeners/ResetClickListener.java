/*
 * Listener for the two buttons of the final screen. Mode 0 wipes every saved value in the coin
 * storage's preferences, including the dificuldade and nivel keys read elsewhere, then opens the
 * difficulty picker. Any other mode returns to the start screen. Both modes finish the final
 * screen.
 */
package bridavia.charadas.listeners;

import android.content.Intent;
import android.view.View;

import bridavia.charadas.activities.DificuldadeActivity;
import bridavia.charadas.activities.FinalActivity;
import bridavia.charadas.activities.StartActivity;

public final class ResetClickListener implements View.OnClickListener
{
    public final int mode;
    public final FinalActivity activity;

    public ResetClickListener(FinalActivity finalActivity, int mode)
    {
        this.mode = mode;
        this.activity = finalActivity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.mode) {
            case 0:
                // apply writes to disk asynchronously, but the in-memory preferences are cleared
                // at once, so the next screen already sees no saved difficulty.
                this.activity.coinStorage.preferences.edit().clear().apply();
                FinalActivity finalActivity = this.activity;
                finalActivity.startActivity(new Intent(finalActivity, DificuldadeActivity.class));
                this.activity.finish();
                return;
            default:
                FinalActivity host = this.activity;
                host.startActivity(new Intent(host, StartActivity.class));
                this.activity.finish();
                return;
        }
    }
}
