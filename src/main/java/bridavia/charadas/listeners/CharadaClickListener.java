/*
 * Click handler for the riddle screen, with behaviour chosen by mode. Mode 0 buys a hint. It
 * prices the hint by the saved difficulty and charges coins through the activity's CoinStorage. It
 * plays the coin animation and sound, writes the correct letter into the first empty slot of
 * treeMapResposta and greys out the matching letter button. Once every slot is filled, it decides
 * win or loss. Any other mode opens the levels screen and closes this one. The activity's
 * treeMapResposta, letrasPreenchidas, caixas and botoes are shared with the letter-tap listener.
 */
package bridavia.charadas.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import bridavia.charadas.R;
import bridavia.charadas.activities.CharadaActivity;
import bridavia.charadas.activities.NiveisActivity;

import storage.CoinStorage;
import callbacks.DialogCallback;

import java.util.Objects;

public final class CharadaClickListener implements View.OnClickListener
{
    /**
     * 0 selects the hint purchase. Any other value navigates back to the levels screen.
     */
    public final int mode;
    public final CharadaActivity activity;

    public CharadaClickListener(CharadaActivity charadaActivity, int mode)
    {
        this.mode = mode;
        this.activity = charadaActivity;
    }

    @Override
    public final void onClick(View view)
    {
        int cost;
        TextView textView;
        switch (this.mode) {
            case 0:
                CharadaActivity charadaActivity = this.activity;
                String difficulty = charadaActivity.coinStorage.preferences.getString("dificuldade", null);
                // Throws NullPointerException if no difficulty has been saved yet.
                // the hint costs more coins on harder difficulties
                switch (difficulty) {
                    case "Médio":
                        cost = 2;
                        break;
                    case "Fácil":
                        cost = 1;
                        break;
                    case "Difícil":
                        cost = 3;
                        break;
                    default:
                        // Any other stored label makes the hint free.
                        cost = 0;
                        break;
                }
                // For example, on Difícil with 2 coins the cost of 3 exceeds the balance, so a
                // dialog is shown instead of a hint.
                if (cost <= charadaActivity.coinStorage.getCoins()) {
                    charadaActivity.moedaAnimation.stop();
                    // Stopping before starting restarts the animation from its first frame, even
                    // if it is still running.
                    charadaActivity.moedaAnimation.start();
                    // Sound errors are swallowed, so charging and revealing still happen. If
                    // MediaPlayer.create returns null, the resulting exception is caught here too.
                    try {
                        MediaPlayer mediaPlayer = MediaPlayer.create(charadaActivity, R.raw.coin_sound);
                        // Frees the player's native resources once playback ends.
                        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                        mediaPlayer.start();
                    } catch (Exception e) {
                    }
                    CoinStorage storage = charadaActivity.coinStorage;
                    // Coins are deducted before the letrasPreenchidas check below, so the charge
                    // happens whether or not a slot is still empty.
                    storage.setCoins(storage.getCoins() - cost);
                    charadaActivity.tvTotalMoedas.setText("" + charadaActivity.coinStorage.getCoins());
                    if (charadaActivity.letrasPreenchidas < charadaActivity.resposta.length()) {
                        String revealed = "";
                        int slot = 0;
                        while (true) {
                            // Slots are read by keys 0 to size minus 1. The scan stops at the
                            // first slot holding an empty string.
                            if (slot >= charadaActivity.treeMapResposta.size()) {
                                break;
                            }
                            String slotText = charadaActivity.treeMapResposta.get(slot);
                            Objects.requireNonNull(slotText);
                            if (slotText.length() == 0) {
                                // Reveals the answer character at the first empty slot.
                                // letrasPreenchidas becomes that slot's index plus one.
                                revealed = "" + charadaActivity.resposta.charAt(slot);
                                charadaActivity.treeMapResposta.put(slot, revealed);
                                charadaActivity.letrasPreenchidas = slot + 1;
                                break;
                            }
                            slot++;
                        }
                        // Only the first button whose text equals the revealed letter is disabled.
                        // If the answer repeats a letter, any other buttons with that letter stay
                        // active.
                        View[] viewArr = charadaActivity.botoes;
                        int length = viewArr.length;
                        int index = 0;
                        while (true) {
                            if (index < length) {
                                textView = (TextView) viewArr[index];
                                if (textView.getText().toString().equals(revealed)) {
                                    GradientDrawable createButtonBackground = CharadaActivity.createButtonBackground();
                                    createButtonBackground.setColor(Color.parseColor("#01263A"));
                                    textView.setBackground(createButtonBackground);
                                    textView.setClickable(false);
                                    break;
                                } else {
                                    index++;
                                }
                            } else {
                                break;
                            }
                        }
                        ((TextView) charadaActivity.caixas[slot]).setText("" + charadaActivity.resposta.charAt(slot));
                        // The slot strings are joined in index order and compared with resposta.
                        // For example, with resposta "MAR" and slots "M", "A", "", the hint fills
                        // "R", letrasPreenchidas becomes 3 and the joined "MAR" wins. Slots filled
                        // by wrong taps lead to YouLose.
                        if (charadaActivity.letrasPreenchidas == charadaActivity.resposta.length()) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < charadaActivity.treeMapResposta.size(); i++) {
                                sb.append(charadaActivity.treeMapResposta.get(i));
                            }
                            if (sb.toString().equals(charadaActivity.resposta)) {
                                charadaActivity.YouWin();
                                return;
                            } else {
                                charadaActivity.YouLose();
                                return;
                            }
                        }
                        return;
                    }
                    return;
                } else {
                    // A positive but too small balance shows an insufficient-coins dialog with
                    // callback 3. A zero balance shows a coins-ran-out dialog with callback 2.
                    if (charadaActivity.coinStorage.getCoins() != 0) {
                        new MaterialDialog.Builder(charadaActivity).title("Moedas insuficientes para pedir ajuda.").widgetColor(charadaActivity.getResources().getColor(R.color.black)).positiveText("ok").cancelable(false).onPositive(new DialogCallback(3)).show();
                        return;
                    }
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(charadaActivity);
                    builder.title("Suas moedas acabaram. :(");
                    builder.widgetColor(charadaActivity.getResources().getColor(R.color.black));
                    builder.positiveText("ok");
                    builder.cancelable(false);
                    builder.onPositive(new DialogCallback(2));
                    builder.show();
                    return;
                }
            // finish removes the riddle screen from the back stack, so Back from the levels screen
            // does not return here.
            default:
                CharadaActivity host = this.activity;
                Intent intent = new Intent(host, NiveisActivity.class);
                host.startActivity(intent);
                host.finish();
                return;
        }
    }
}
