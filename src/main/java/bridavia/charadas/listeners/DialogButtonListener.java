/*
 * Button callback for dialogs on the riddle screen. It always dismisses the dialog first. Modes 0
 * and 1 then reset the puzzle through resetar. Any other mode moves on: it opens the levels screen
 * while the saved nivel is at most total_niveis, and the final screen otherwise. In both cases it
 * finishes the riddle activity.
 */
package bridavia.charadas.listeners;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import bridavia.charadas.activities.CharadaActivity;
import bridavia.charadas.activities.FinalActivity;
import bridavia.charadas.activities.NiveisActivity;

public final class DialogButtonListener implements MaterialDialog.SingleButtonCallback
{
    public final int mode;
    public final CharadaActivity activity;

    public DialogButtonListener(CharadaActivity charadaActivity, int mode)
    {
        this.mode = mode;
        this.activity = charadaActivity;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction)
    {
        CharadaActivity charadaActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // The isShowing check means dismiss is only called on a dialog that is still open.
                if (materialDialog.isShowing()) {
                    materialDialog.dismiss();
                }
                charadaActivity.resetar();
                return;
            }
            case 1: {
                if (materialDialog.isShowing()) {
                    materialDialog.dismiss();
                }
                charadaActivity.resetar();
                return;
            }
            default: {
                if (materialDialog.isShowing()) {
                    materialDialog.dismiss();
                }
                // Defaults of 1 and 9 apply when the keys were never saved. For example, with
                // nothing stored, 1 ≤ 9 opens the levels screen, while a stored nivel of 10
                // against the default total of 9 opens FinalActivity.
                int level = charadaActivity.coinStorage.preferences.getInt("nivel", 1);
                int totalLevels = charadaActivity.coinStorage.preferences.getInt("total_niveis", 9);
                // The level is compared inclusively, so reaching exactly the last level still
                // returns to the levels screen.
                if (level <= totalLevels) {
                    charadaActivity.startActivity(new Intent(charadaActivity, NiveisActivity.class));
                    charadaActivity.finish();
                    return;
                }
                charadaActivity.startActivity(new Intent(charadaActivity, FinalActivity.class));
                charadaActivity.finish();
                return;
            }
        }
    }
}
