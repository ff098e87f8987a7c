/*
 * Serves two kinds of buttons. Actions 0 to 8 belong to the level list: the button stands for
 * level action plus one, and it opens the riddle screen for that level only when the stored level
 * equals it, otherwise the list shows its completed-level dialog. Any other action belongs to the
 * riddle screen and undoes one placed letter: it clears a letter box, blanks that slot in the
 * answer map, and re-enables one matching letter button.
 */
package bridavia.charadas.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bridavia.charadas.activities.CharadaActivity;
import bridavia.charadas.activities.NiveisActivity;

public final class LevelClickListener implements View.OnClickListener {
    /**
     * Chooses the branch: 0 to 8 for level buttons, any other value for a letter box.
     */
    public final int action;
    public final AppCompatActivity target;
    /**
     * A level number in actions 0 to 8, but a box index in the default branch.
     */
    public final int level;

    public LevelClickListener(AppCompatActivity target, int level, int action) {
        this.action = action;
        this.target = target;
        this.level = level;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // The cast requires target to be a NiveisActivity in actions 0 to 8.
                NiveisActivity activity = (NiveisActivity) target;
                // Action n opens level n plus 1 only when level is n plus 1, so with level 3,
                // action 2 opens level 3 while action 1 shows the dialog.
                if (level == 1) {
                    Intent intent = new Intent(activity, CharadaActivity.class);
                    intent.putExtra("nivel", 1);
                    activity.startActivity(intent);
                    // Finishing after startActivity removes the level list from the back stack, so
                    // back from the riddle screen does not return to it.
                    activity.finish();
                } else {
                    // Any mismatch, higher or lower, shows the same dialog.
                    activity.showCompletedLevelDialog();
                }
                return;
            }
            case 1: {
                NiveisActivity activity = (NiveisActivity) target;
                if (level == 2) {
                    Intent intent = new Intent(activity, CharadaActivity.class);
                    intent.putExtra("nivel", 2);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.showCompletedLevelDialog();
                }
                return;
            }
            case 2: {
                NiveisActivity activity = (NiveisActivity) target;
                if (level == 3) {
                    Intent intent = new Intent(activity, CharadaActivity.class);
                    intent.putExtra("nivel", 3);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.showCompletedLevelDialog();
                }
                return;
            }
            case 3: {
                NiveisActivity activity = (NiveisActivity) target;
                if (level == 4) {
                    Intent intent = new Intent(activity, CharadaActivity.class);
                    intent.putExtra("nivel", 4);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.showCompletedLevelDialog();
                }
                return;
            }
            case 4: {
                NiveisActivity activity = (NiveisActivity) target;
                if (level == 5) {
                    Intent intent = new Intent(activity, CharadaActivity.class);
                    intent.putExtra("nivel", 5);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.showCompletedLevelDialog();
                }
                return;
            }
            case 5: {
                NiveisActivity activity = (NiveisActivity) target;
                if (level == 6) {
                    Intent intent = new Intent(activity, CharadaActivity.class);
                    intent.putExtra("nivel", 6);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.showCompletedLevelDialog();
                }
                return;
            }
            case 6: {
                NiveisActivity activity = (NiveisActivity) target;
                if (level == 7) {
                    Intent intent = new Intent(activity, CharadaActivity.class);
                    intent.putExtra("nivel", 7);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.showCompletedLevelDialog();
                }
                return;
            }
            case 7: {
                NiveisActivity activity = (NiveisActivity) target;
                if (level == 8) {
                    Intent intent = new Intent(activity, CharadaActivity.class);
                    intent.putExtra("nivel", 8);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.showCompletedLevelDialog();
                }
                return;
            }
            case 8: {
                NiveisActivity activity = (NiveisActivity) target;
                if (level == 9) {
                    Intent intent = new Intent(activity, CharadaActivity.class);
                    intent.putExtra("nivel", 9);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.showCompletedLevelDialog();
                }
                return;
            }
            // Here level is an index into caixas. It must be within that array's bounds.
            default: {
                // The cast requires target to be a CharadaActivity; a level-list target with an
                // action outside 0 to 8 would throw ClassCastException.
                CharadaActivity activity = (CharadaActivity) target;
                int index = level;
                // The letter is read before the box is blanked, since the loop below needs it to
                // find the button it came from.
                String letter = ((TextView) activity.caixas[index]).getText().toString();
                ((TextView) activity.caixas[index]).setText("");
                // Putting an empty string keeps the slot's key in the map instead of removing it.
                activity.treeMapResposta.put(index, "");
                // Scans answer length plus quantidadeLetras buttons, so botoes must hold at least
                // that many. Only the first disabled button with matching text is re-enabled, so
                // with duplicate letters exactly one comes back per cleared slot.
                for (int i = 0; i < activity.resposta.length() + activity.quantidadeLetras; i++) {
                    // A clickable button with the same letter is skipped, since only a used,
                    // disabled one can have filled this box.
                    if (((TextView) activity.botoes[i]).getText().equals(letter) && !((TextView) activity.botoes[i]).isClickable()) {
                        ((TextView) activity.botoes[i]).setBackground(CharadaActivity.createButtonBackground());
                        ((TextView) activity.botoes[i]).setClickable(true);
                        break;
                    }
                }
            }
        }
    }
}
