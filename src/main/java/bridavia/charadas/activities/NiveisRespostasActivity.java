/*
 * Reuses the activity_niveis layout from the level-select screen as an index of answer screens,
 * and opens all nine buttons no matter how far the player has progressed. onCreate loads a banner
 * and wires the back icon and each level button to an AnswersLevelClickListener with a number. It
 * then enables every button. The banner is paused, resumed and destroyed along with the activity.
 */
package bridavia.charadas.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import bridavia.charadas.R;
import bridavia.charadas.listeners.AnswersLevelClickListener;

public class NiveisRespostasActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    // Instância do AdView
    public AdView adView;

    /**
     * Back finishes this activity directly, independent of the listener attached to the back icon.
     */
    @Override
    public final void onBackPressed(){
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_niveis);

        // Instancia e carrega o banner
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Voltar
        ImageView iv_back = findViewById(R.id.ic_back);
        // The back icon uses the same listener type as the level buttons and differs only by the
        // number 0; the level buttons pass 1 for bt_nivel1 up to 9 for bt_nivel9.
        iv_back.setOnClickListener(new AnswersLevelClickListener(this, 0));

        // Organizando as telas de respostas por níveis

        // Nível 1
        Button bt_nivel1 = findViewById(R.id.bt_nivel1);
        bt_nivel1.setOnClickListener(new AnswersLevelClickListener(this, 1));

        // Nível 2
        Button bt_nivel2 = findViewById(R.id.bt_nivel2);
        bt_nivel2.setOnClickListener(new AnswersLevelClickListener(this, 2));

        // nível 3
        Button bt_nivel3 = findViewById(R.id.bt_nivel3);
        bt_nivel3.setOnClickListener(new AnswersLevelClickListener(this, 3));

        // nível 4
        Button bt_nivel4 = findViewById(R.id.bt_nivel4);
        bt_nivel4.setOnClickListener(new AnswersLevelClickListener(this, 4));

        // nível 5
        Button bt_nivel5 = findViewById(R.id.bt_nivel5);
        bt_nivel5.setOnClickListener(new AnswersLevelClickListener(this, 5));

        // nível 6
        Button bt_nivel6 = findViewById(R.id.bt_nivel6);
        bt_nivel6.setOnClickListener(new AnswersLevelClickListener(this, 6));

        // nível 7
        Button bt_nivel7 = findViewById(R.id.bt_nivel7);
        bt_nivel7.setOnClickListener(new AnswersLevelClickListener(this, 7));

        // nível 8
        Button bt_nivel8 = findViewById(R.id.bt_nivel8);
        bt_nivel8.setOnClickListener(new AnswersLevelClickListener(this, 8));

        // nível 9
        Button bt_nivel9 = findViewById(R.id.bt_nivel9);
        bt_nivel9.setOnClickListener(new AnswersLevelClickListener(this, 9));

        // Habilitando os níveis
        bt_nivel1.setBackgroundResource(R.drawable.bg_button);
        // No stored progress is read here, so every answer screen is reachable from the first
        // launch. The bg_button background gives the buttons the same unlocked look used on the
        // level-select screen.
        bt_nivel1.setClickable(true);

        bt_nivel2.setBackgroundResource(R.drawable.bg_button);
        bt_nivel2.setClickable(true);

        bt_nivel3.setBackgroundResource(R.drawable.bg_button);
        bt_nivel3.setClickable(true);

        bt_nivel4.setBackgroundResource(R.drawable.bg_button);
        bt_nivel4.setClickable(true);

        bt_nivel5.setBackgroundResource(R.drawable.bg_button);
        bt_nivel5.setClickable(true);

        bt_nivel6.setBackgroundResource(R.drawable.bg_button);
        bt_nivel6.setClickable(true);

        bt_nivel7.setBackgroundResource(R.drawable.bg_button);
        bt_nivel7.setClickable(true);

        bt_nivel8.setBackgroundResource(R.drawable.bg_button);
        bt_nivel8.setClickable(true);

        bt_nivel9.setBackgroundResource(R.drawable.bg_button);
        bt_nivel9.setClickable(true);
    }

    /**
     * Destroys the banner before super.onDestroy; the null check skips this if adView was never
     * set.
     */
    @Override

    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner pauses before super.onPause here and resumes only after super.onResume below.
     */
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
