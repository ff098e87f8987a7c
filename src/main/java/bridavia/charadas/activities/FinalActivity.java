/*
 * Final screen: shows the total coin balance from CoinStorage and offers two buttons handled by
 * ResetClickListener, told apart by code 0 (reiniciar) or 1 (inicio). Back opens the start screen
 * and finishes this one.
 */
package bridavia.charadas.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import bridavia.charadas.R;

import storage.CoinStorage;

import bridavia.charadas.listeners.ResetClickListener;

public class FinalActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Same storage version as the other screens, so all of them open the same coin data.
     */
    private static final int BD_VERSION = 23;

    public CoinStorage coinStorage;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        //configurando o banco de dados de moedas
        coinStorage = new CoinStorage(getApplicationContext(), BD_VERSION);

        //definindo o textview para mostrar o total de moedas
        TextView tvCoinQtd = findViewById(R.id.total_moedas);

        //numero total de moedas
        tvCoinQtd.setText(coinStorage.getCoins() + " Moedas");

        //configurando os botoes [reiniciar e inicio]
        Button btReiniciar = findViewById(R.id.bt_reiniciar);
        // Code 0 marks the reiniciar button for the shared listener.
        btReiniciar.setOnClickListener(new ResetClickListener(this, 0));

        Button btInicio = findViewById(R.id.bt_inicio);
        btInicio.setOnClickListener(new ResetClickListener(this, 1));

    }

    @Override
    public final void onBackPressed() {

        // Back leads to the start screen instead of the previous activity, then finishes this one.
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
        finish();
    }
}
