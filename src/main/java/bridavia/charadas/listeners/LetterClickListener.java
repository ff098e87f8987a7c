/*
 * Handles a tap on one letter button of the riddle screen. It writes the button's letter into the
 * first empty slot of the activity's treeMapResposta and records letrasPreenchidas. It recolours
 * and disables the button using the drawable given at construction, and shows the letter in the
 * matching answer box. When the filled count reaches the answer length, it joins the slots in
 * index order and calls YouWin or YouLose. It follows the same slot rules as the hint path in
 * CharadaClickListener.
 */
package bridavia.charadas.listeners;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import bridavia.charadas.activities.CharadaActivity;

import java.util.Objects;

public final class LetterClickListener implements View.OnClickListener
{
    public final CharadaActivity activity;
    public final TextView letterView;
    /**
     * Drawable that is recoloured and set as the tapped button's background.
     */
    public final GradientDrawable background;

    public LetterClickListener(CharadaActivity charadaActivity, TextView textView, GradientDrawable gradientDrawable)
    {
        this.activity = charadaActivity;
        this.letterView = textView;
        this.background = gradientDrawable;
    }

    @Override
    public final void onClick(View view)
    {
        CharadaActivity charadaActivity = this.activity;
        TextView textView = this.letterView;
        GradientDrawable gradientDrawable = this.background;
        // Taps are ignored once letrasPreenchidas reaches the answer length.
        if (charadaActivity.letrasPreenchidas < charadaActivity.resposta.length()) {
            int i = 0;
            // put the letter into the first empty answer slot
            while (true) {
                // After the loop, i is the index of the slot just filled. It is later used to pick
                // the answer box in caixas.
                if (i >= charadaActivity.treeMapResposta.size()) {
                    break;
                }
                String slotText = charadaActivity.treeMapResposta.get(i);
                Objects.requireNonNull(slotText);
                // An empty string marks a free slot. letrasPreenchidas becomes that slot's index
                // plus one.
                if (slotText.length() == 0) {
                    charadaActivity.treeMapResposta.put(i, textView.getText().toString());
                    charadaActivity.letrasPreenchidas = i + 1;
                    break;
                }
                i++;
            }
            // Disabling the button stops the same letter from being placed twice from this button.
            gradientDrawable.setColor(Color.parseColor("#01263A"));
            textView.setBackground(gradientDrawable);
            textView.setClickable(false);
            ((TextView) charadaActivity.caixas[i]).setText(textView.getText().toString());
            // For example, with resposta "SOL" and slots "S", "O", "", tapping "L" gives
            // letrasPreenchidas 3 and the joined "SOL" calls YouWin. Tapping "A" instead gives
            // "SOA" and calls YouLose.
            if (charadaActivity.letrasPreenchidas == charadaActivity.resposta.length()) {
                StringBuilder sb = new StringBuilder();
                for (int position = 0; position < charadaActivity.treeMapResposta.size(); position++) {
                    sb.append(charadaActivity.treeMapResposta.get(position));
                }
                if (sb.toString().equals(charadaActivity.resposta)) {
                    charadaActivity.YouWin();
                } else {
                    charadaActivity.YouLose();
                }
            }
        }
    }
}
