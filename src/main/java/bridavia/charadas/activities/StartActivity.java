/*
 * Shows the start screen with a banner ad and records the total level count. It sets the coins to
 * 20 whenever the balance reads zero, and wires the start and answers buttons. The CoinStorage
 * instance created in onCreate is the one handed to the start button's listener.
 */
package bridavia.charadas.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import bridavia.charadas.R;
import bridavia.charadas.listeners.NavigationClickListener;
import bridavia.charadas.listeners.StartupClickListener;

import storage.CoinStorage;

public class StartActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    // Instância do AdView
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Instancia e carrega o banner
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Carrega o armazenamento local de valores
        Context ctx = getApplicationContext();
        // CoinStorage is built from the application context and the value 23, and its public
        // preferences field is written directly below. apply saves asynchronously, and the stored
        // 9 matches the nine buttons on both level screens. The coin check runs on every creation,
        // so whenever getCoins returns 0, including after coins are spent, the balance is set to
        // 20.
        CoinStorage storage = new CoinStorage( ctx, 23 );

        // Registra o número máximo de níveis no armazenamento local
        storage.preferences
                .edit()
                .putInt(
                        "total_niveis", 9
                )
                .apply();

        // Se não houver nenhuma moeda, dá 20 ao usuário
        if( storage.getCoins() == DEFAULT_VALUE )
            storage.setCoins(20);

        // Iniciar
        Button bt_iniciar = findViewById(R.id.bt_iniciar);
        // The start listener gets this same storage object and the code 1; the answers button uses
        // NavigationClickListener with the code 2.
        bt_iniciar.setOnClickListener( new StartupClickListener( this, storage, 1 ) );

        // Respostas
        Button bt_respostas = findViewById(R.id.bt_respostas);
        bt_respostas.setOnClickListener( new NavigationClickListener( this, 2 ) );

    }

    /**
     * Destroy, pause and resume are passed on to the banner, each guarded against a null adView.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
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

}
