/*
 * Runs when the player confirms a finished level. It dismisses the dialog and then either replaces
 * the viewer with one for the activity's nivel or just closes it.
 */
package callbacks;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import bridavia.charadas.activities.CharadaRespostasActivity;

/**
 * Positive button of the answers viewer's "Nível concluído." dialog. The viewer's level has already
 * been raised: its answers open from the first riddle, or after the last level the viewer closes.
 */
public final class LevelDoneCallback implements MaterialDialog.SingleButtonCallback {
    public final CharadaRespostasActivity activity;

    public LevelDoneCallback(CharadaRespostasActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
        // A nivel of 9 or less opens a fresh viewer; for example, nivel 4 starts
        // CharadaRespostasActivity with the extra nivel=4. At 10 or above, nothing is started.
        if (activity.nivel <= 9) {
            Intent intent = new Intent(activity, CharadaRespostasActivity.class);
            intent.putExtra("nivel", activity.nivel);
            activity.startActivity(intent);
        }
        // The current viewer finishes in both cases, so a new viewer replaces it rather than
        // stacking above it.
        activity.finish();
    }
}
