/*
 * Lets the player pick a difficulty from a radio group, with the medium option preselected. The
 * "from" extra, naming the caller, is passed to StartupClickListener along with this activity, so
 * the select button can read rdGrupo and coinStorage and continue to the right screen. The back
 * icon uses NavigationClickListener, and the ad view follows the activity's pause, resume and
 * destroy steps.
 */
package bridavia.charadas.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import bridavia.charadas.R;

import storage.CoinStorage;

import bridavia.charadas.listeners.StartupClickListener;
import bridavia.charadas.listeners.NavigationClickListener;

public class DificuldadeActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Version number passed to CoinStorage, the same value the other screens use.
     */
    private static final int BD_VERSION = 23;
    public CoinStorage coinStorage;
    public AdView adView;
    public RadioGroup rdGrupo;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dificuldade);

        //configurando anuncios
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //pegando o nome da activity em que está sendo chamado
        final String callActivityString = getIntent().getStringExtra("from");

        //configurando o coin storage
        coinStorage = new CoinStorage(getApplicationContext(), BD_VERSION);

        //configurando o radio group
        rdGrupo = findViewById(R.id.rd_grupo);

        // Preselecting medium means a choice is always checked when the select button is pressed.
        rdGrupo.check(R.id.rd_medio);

        Button btnSelecionar = findViewById(R.id.bt_selecionar);

        // Action code 0 and the caller name go to the listener, which handles the selection.
        btnSelecionar.setOnClickListener(new StartupClickListener(this, callActivityString, 0));

        final ImageView backbutton = findViewById(R.id.ic_back);
        backbutton.setOnClickListener(new NavigationClickListener(this, 0));
    }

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

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {

        // Back only closes this screen.
        finish();
    }

}
