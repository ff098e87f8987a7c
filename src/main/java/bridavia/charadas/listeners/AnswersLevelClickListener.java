/*
 * Handles clicks on the answers level screen: action 0 closes that screen, and every other action
 * opens the answers screen for one level, passing the level number as the nivel extra. The level
 * screen stays open underneath, so returning from the answers goes back to it.
 */
package bridavia.charadas.listeners;

import android.content.Intent;
import android.view.View;

import bridavia.charadas.activities.CharadaRespostasActivity;
import bridavia.charadas.activities.NiveisRespostasActivity;

public final class AnswersLevelClickListener implements View.OnClickListener {
    public final int action;
    public final NiveisRespostasActivity activity;

    /**
     * One listener per button; action fixes what that button does.
     */
    public AnswersLevelClickListener(NiveisRespostasActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;

        switch (action) {
            // Finishes without starting anything, returning to whichever screen is below.
            case 0:
                activity.finish();
                return;
            // Actions 1 to 8 pass their own value, for example action 4 gives nivel 4.
            case 1:
                intent = new Intent(activity, CharadaRespostasActivity.class);
                intent.putExtra("nivel", 1);
                activity.startActivity(intent);
                return;
            case 2:
                intent = new Intent(activity, CharadaRespostasActivity.class);
                intent.putExtra("nivel", 2);
                activity.startActivity(intent);
                return;
            case 3:
                intent = new Intent(activity, CharadaRespostasActivity.class);
                intent.putExtra("nivel", 3);
                activity.startActivity(intent);
                return;
            case 4:
                intent = new Intent(activity, CharadaRespostasActivity.class);
                intent.putExtra("nivel", 4);
                activity.startActivity(intent);
                return;
            case 5:
                intent = new Intent(activity, CharadaRespostasActivity.class);
                intent.putExtra("nivel", 5);
                activity.startActivity(intent);
                return;
            case 6:
                intent = new Intent(activity, CharadaRespostasActivity.class);
                intent.putExtra("nivel", 6);
                activity.startActivity(intent);
                return;
            case 7:
                intent = new Intent(activity, CharadaRespostasActivity.class);
                intent.putExtra("nivel", 7);
                activity.startActivity(intent);
                return;
            case 8:
                intent = new Intent(activity, CharadaRespostasActivity.class);
                intent.putExtra("nivel", 8);
                activity.startActivity(intent);
                return;
            // Any action above 8 or below 0, including 9, opens level 9.
            default:
                intent = new Intent(activity, CharadaRespostasActivity.class);
                intent.putExtra("nivel", 9);
                activity.startActivity(intent);
        }
    }
}
