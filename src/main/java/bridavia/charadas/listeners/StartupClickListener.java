/*
 * Click listener for starting a game, with the action chosen by mode. Mode 0 runs on the
 * difficulty screen: it saves the checked radio button's label as dificuldade and reads the
 * payload as the caller tag. For the tag "Main", it grants starting coins by difficulty and opens
 * the levels screen. Any other non-null tag just closes the screen. Any other mode runs on the
 * start screen: it sends the player to the difficulty picker tagged "Main" when no difficulty is
 * saved, and to the levels screen otherwise.
 */
package bridavia.charadas.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import bridavia.charadas.activities.DificuldadeActivity;
import bridavia.charadas.activities.NiveisActivity;
import bridavia.charadas.activities.StartActivity;

import storage.CoinStorage;

public final class StartupClickListener implements View.OnClickListener
{
    public final int mode;
    public final AppCompatActivity host;
    /**
     * In mode 0 this must be a String caller tag or null. In other modes it must be a CoinStorage.
     * Any other type throws ClassCastException.
     */
    public final Object payload;

    public StartupClickListener(AppCompatActivity activity, Object payload, int mode)
    {
        this.mode = mode;
        this.host = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view)
    {
        int reward;
        switch (this.mode) {
            case 0:
                DificuldadeActivity dificuldadeActivity = (DificuldadeActivity) this.host;
                String from = (String) this.payload;
                RadioButton radioButton = dificuldadeActivity.findViewById(dificuldadeActivity.rdGrupo.getCheckedRadioButtonId());
                CoinStorage storage = dificuldadeActivity.coinStorage;
                String label = radioButton.getText().toString();
                // The label is saved for every mode 0 click, even when the tag is null and no
                // navigation follows.
                storage.preferences.edit().putString("dificuldade", label).apply();
                if (from != null) {
                    if (from.equals("Main")) {
                        CoinStorage rewardStorage = dificuldadeActivity.coinStorage;
                        // apply updates the in-memory preferences immediately, so this reads back
                        // the label just stored.
                        String difficulty = rewardStorage.preferences.getString("dificuldade", null);
                        // starting coins depend on the chosen difficulty
                        switch (difficulty) {
                            case "Médio":
                                reward = 30;
                                break;
                            case "Fácil":
                                reward = 50;
                                break;
                            case "Difícil":
                                reward = 10;
                                break;
                            default:
                                reward = 0;
                                break;
                        }
                        rewardStorage.setCoins(reward);
                        Intent intent = new Intent(dificuldadeActivity, NiveisActivity.class);
                        dificuldadeActivity.startActivity(intent);
                        dificuldadeActivity.finish();
                        return;
                    }
                    // A non-Main caller only closes the picker, so the coin balance is left
                    // untouched.
                    dificuldadeActivity.finish();
                    return;
                }
                return;
            default:
                StartActivity startActivity = (StartActivity) this.host;
                CoinStorage startStorage = (CoinStorage) this.payload;
                // A missing dificuldade is treated as a first run.
                if (startStorage.preferences.getString("dificuldade", null) == null) {
                    Intent dificuldadeIntent = new Intent(startActivity, DificuldadeActivity.class);
                    // Tags the intent with from=Main, the same value mode 0 compares its tag
                    // against to grant starting coins.
                    dificuldadeIntent.putExtra("from", "Main");
                    startActivity.startActivity(dificuldadeIntent);
                    return;
                }
                startActivity.startActivity(new Intent(startActivity, NiveisActivity.class));
                return;
        }
    }
}
