/*
 * Shows the level-select screen with a banner ad and unlocks buttons up to the furthest level
 * stored in the "JOGO_PREFS" preferences. onCreate loads the banner and reads "nivel". It then
 * gives each of the nine buttons a LevelClickListener that carries that stored level and the
 * button's position. It disables every button, and the switch re-enables buttons 1 through nivel.
 * The banner is paused, resumed and destroyed along with the activity. showCompletedLevelDialog
 * builds a notice that only its ok button can dismiss.
 */
package bridavia.charadas.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.DialogCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import bridavia.charadas.R;
import bridavia.charadas.listeners.LevelClickListener;
import bridavia.charadas.listeners.NavigationClickListener;

public class NiveisActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    // Instância do AdView
    public AdView adView;

    /**
     * Back finishes this activity directly, returning to the activity beneath it in the back
     * stack, if any.
     */
    @Override
    public final void onBackPressed(){
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findViewById below; without it the lookups return
        // null and the first call on a view throws.
        setContentView(R.layout.activity_niveis);

        // Instancia e carrega o banner
        adView = findViewById(R.id.adView);
        // The banner request carries no extra options and is loaded once each time the activity is
        // created.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The application context is used so the preferences object is not tied to this activity.
        // The level must be written under the same "JOGO_PREFS" name and private mode, or this
        // screen reads a different store.
        SharedPreferences sharedPreferences =
                getApplicationContext().getSharedPreferences("JOGO_PREFS", MODE_PRIVATE);
        // A missing "nivel" key yields 1, so a first run unlocks only the first button. Values
        // outside 1 to 9, such as 0 or 10, match no case in the switch below and leave every
        // button locked.
        int nivel = sharedPreferences.getInt("nivel", 1);

        // Voltar
        ImageView iv_back = findViewById(R.id.ic_back);
        // The back icon hands its click to NavigationClickListener with this activity and the code
        // 1.
        iv_back.setOnClickListener(new NavigationClickListener(this, 1));

        // Organizando o jogo por níveis

        // Nível 1
        Button bt_nivel1 = findViewById(R.id.bt_nivel1);
        // Each level listener receives the stored level and the button's position counted from 0,
        // so bt_nivel1 gets 0 and bt_nivel9 gets 8. The answers screen's AnswersLevelClickListener
        // instead counts from 1.
        bt_nivel1.setOnClickListener(new LevelClickListener(this, nivel, 0));
        // setOnClickListener makes a view clickable, so setClickable(false) has to come after it;
        // swapping the two lines would leave every level open regardless of progress.
        bt_nivel1.setClickable(false);

        // Nível 2
        Button bt_nivel2 = findViewById(R.id.bt_nivel2);
        bt_nivel2.setOnClickListener(new LevelClickListener(this, nivel, 1));
        bt_nivel2.setClickable(false);

        // nível 3
        Button bt_nivel3 = findViewById(R.id.bt_nivel3);
        bt_nivel3.setOnClickListener(new LevelClickListener(this, nivel, 2));
        bt_nivel3.setClickable(false);

        // nível 4
        Button bt_nivel4 = findViewById(R.id.bt_nivel4);
        bt_nivel4.setOnClickListener(new LevelClickListener(this, nivel, 3));
        bt_nivel4.setClickable(false);

        // nível 5
        Button bt_nivel5 = findViewById(R.id.bt_nivel5);
        bt_nivel5.setOnClickListener(new LevelClickListener(this, nivel, 4));
        bt_nivel5.setClickable(false);

        // nível 6
        Button bt_nivel6 = findViewById(R.id.bt_nivel6);
        bt_nivel6.setOnClickListener(new LevelClickListener(this, nivel, 5));
        bt_nivel6.setClickable(false);

        // nível 7
        Button bt_nivel7 = findViewById(R.id.bt_nivel7);
        bt_nivel7.setOnClickListener(new LevelClickListener(this, nivel, 6));
        bt_nivel7.setClickable(false);

        // nível 8
        Button bt_nivel8 = findViewById(R.id.bt_nivel8);
        bt_nivel8.setOnClickListener(new LevelClickListener(this, nivel, 7));
        bt_nivel8.setClickable(false);

        // nível 9
        Button bt_nivel9 = findViewById(R.id.bt_nivel9);
        bt_nivel9.setOnClickListener(new LevelClickListener(this, nivel, 8));
        bt_nivel9.setClickable(false);

        // Each case enables buttons 1 through nivel and switches their background to bg_button;
        // locked buttons keep the background from the layout. For example, nivel = 4 enables
        // bt_nivel1 to bt_nivel4 and leaves bt_nivel5 to bt_nivel9 unclickable. A tenth level
        // would need its own button, listener and case here.
        switch (nivel) {
            case 1:
                // habilitando o próximo nível
                bt_nivel1.setBackgroundResource(R.drawable.bg_button);
                bt_nivel1.setClickable(true);
                break;
            case 2:
                // habilitando os níveis anteriores e o próximo nível
                bt_nivel1.setBackgroundResource(R.drawable.bg_button);
                bt_nivel1.setClickable(true);
                bt_nivel2.setBackgroundResource(R.drawable.bg_button);
                bt_nivel2.setClickable(true);
                break;
            case 3:
                // habilitando os níveis anteriores e o próximo nível
                bt_nivel1.setBackgroundResource(R.drawable.bg_button);
                bt_nivel1.setClickable(true);
                bt_nivel2.setBackgroundResource(R.drawable.bg_button);
                bt_nivel2.setClickable(true);
                bt_nivel3.setBackgroundResource(R.drawable.bg_button);
                bt_nivel3.setClickable(true);
                break;
            case 4:
                // habilitando os níveis anteriores e o próximo nível
                bt_nivel1.setBackgroundResource(R.drawable.bg_button);
                bt_nivel1.setClickable(true);
                bt_nivel2.setBackgroundResource(R.drawable.bg_button);
                bt_nivel2.setClickable(true);
                bt_nivel3.setBackgroundResource(R.drawable.bg_button);
                bt_nivel3.setClickable(true);
                bt_nivel4.setBackgroundResource(R.drawable.bg_button);
                bt_nivel4.setClickable(true);
                break;
            case 5:
                // habilitando os níveis anteriores e o próximo nível
                bt_nivel1.setBackgroundResource(R.drawable.bg_button);
                bt_nivel1.setClickable(true);
                bt_nivel2.setBackgroundResource(R.drawable.bg_button);
                bt_nivel2.setClickable(true);
                bt_nivel3.setBackgroundResource(R.drawable.bg_button);
                bt_nivel3.setClickable(true);
                bt_nivel4.setBackgroundResource(R.drawable.bg_button);
                bt_nivel4.setClickable(true);
                bt_nivel5.setBackgroundResource(R.drawable.bg_button);
                bt_nivel5.setClickable(true);
                break;
            case 6:
                // habilitando os níveis anteriores e o próximo nível
                bt_nivel1.setBackgroundResource(R.drawable.bg_button);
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
                break;
            case 7:
                // habilitando os níveis anteriores e o próximo nível
                bt_nivel1.setBackgroundResource(R.drawable.bg_button);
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
                break;
            case 8:
                // habilitando os níveis anteriores e o próximo nível
                bt_nivel1.setBackgroundResource(R.drawable.bg_button);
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
                break;
            // Case 9 is the highest handled value, and with it every one of the nine buttons is
            // open.
            case 9:
                // habilitando os níveis anteriores e o próximo nível
                bt_nivel1.setBackgroundResource(R.drawable.bg_button);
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
                break;
        }
    }
    /**
     * Builds and shows a notice with a black widget color. Because cancelable(false) is set,
     * neither Back nor a touch outside dismisses it. Only the "ok" button closes it, and that
     * press is handled by a DialogCallback created with 4.
     */
    public final void showCompletedLevelDialog() {
        new MaterialDialog.Builder(this)
                .title("Você já concluiu este nível.")
                .widgetColor(
                        getResources().getColor(R.color.black)
                )
                .cancelable(false)
                .positiveText("ok")
                .onPositive(new DialogCallback(4))
                .show();
    }

    /**
     * The banner is destroyed before the activity's own teardown in super.onDestroy; the null
     * check skips this when adView was never assigned.
     */
    @Override

    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pausing the banner before super.onPause stops its work while the screen is hidden; onResume
     * mirrors this by resuming it only after super.onResume.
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
