/*
 * Shows a level's riddles one at a time with the answer hidden, starting from the first riddle.
 * The level comes from the intent extra "nivel", and the heading is built as "level - number". The
 * back, answer and next buttons share RespostasClickListener, which gets this activity and an
 * action code, so it can read and change the public fields that hold the current riddle. The ad
 * view follows the activity's pause, resume and destroy steps.
 */
package bridavia.charadas.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import bridavia.charadas.R;

import java.util.ArrayList;

import bridavia.charadas.listeners.RespostasClickListener;

import riddles.Riddle;
import riddles.RiddleBank;

public class CharadaRespostasActivity extends AppCompatActivity {

    /**
     * Zero; the starting value of fase.
     */
    public static final int DEFAULT_VALUE = 0;

    public AdView adView;

    /**
     * Question of the riddle being shown.
     */
    public String pergunta;
    /**
     * Answer of the riddle being shown; kept here while tvResposta starts out blank.
     */
    public String resposta;
    /**
     * Counts riddles from 1 once a riddle is picked, so it matches the number in the heading.
     */
    public int fase;
    public ArrayList<Riddle> listaDeCharadas = new ArrayList<>();
    public TextView tvPergunta;
    public TextView tvFase;
    public TextView tvResposta;
    public TextView tvRespostaTitulo;
    public int nivel;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charada_respostas);

        //configurando as propagandas
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //definindo o nivel escolhido pelo usuário
        nivel = getIntent().getIntExtra("nivel", 1);
        listaDeCharadas = loadLevel(nivel);

        //definindo qual pergunta sera enviada
        fase = DEFAULT_VALUE;
        tvPergunta = findViewById(R.id.tv_pergunta);
        tvFase = findViewById(R.id.tv_fase);
        tvRespostaTitulo = findViewById(R.id.tv_resposta_titulo);
        tvResposta = findViewById(R.id.tv_resposta);

        // Both answer labels start empty, so the answer stays hidden until one is shown.
        tvRespostaTitulo.setText("");
        tvResposta.setText("");

        listaDeCharadas.clear();
        loadLevel(nivel);

        // Since fase is 0, the first pass picks riddle 0 and then stops; incrementing turns fase
        // into the 1-based number 1.
        for (int i = 0; i < listaDeCharadas.size(); i++) {

            if (fase == i) {
                pergunta = listaDeCharadas.get(i).question;
                resposta = listaDeCharadas.get(i).answer;
                fase++;
                break;
            }
        }

        // Level 3 gives the heading "3 - 1", the same "level - number" pattern used for stored
        // riddle ids.
        String id = nivel + " - " + fase;
        tvFase.setText(id);

        tvPergunta.setText(pergunta);

        final ImageView backbutton = findViewById(R.id.ic_back);
        // The action code tells the shared listener which control was used: 0 back, 1 answer, 2
        // next.
        backbutton.setOnClickListener(new RespostasClickListener(this, 0));

        @SuppressLint("WrongViewCast") final Button ivResposta = findViewById(R.id.iv_resposta);
        ivResposta.setOnClickListener(new RespostasClickListener(this, 1));

        @SuppressLint("WrongViewCast") final Button ivProximo = findViewById(R.id.iv_prox);
        ivProximo.setOnClickListener(new RespostasClickListener(this, 2));
    }

    /**
     * Same level-to-group mapping as in the game screen: 1 to 9 select a RiddleBank group, and
     * anything else returns null.
     */
    public final ArrayList<Riddle> loadLevel(int level) {

        ArrayList<Riddle> levelList = null;

        switch (level){
            case(1):{
               levelList = RiddleBank.loadGroup1();
               return levelList;
            }
            case(2):{
                levelList = RiddleBank.loadGroup2();
                return levelList;
            }
            case(3):{
                levelList = RiddleBank.loadGroup3();
                return levelList;
            }
            case(4):{
                levelList = RiddleBank.loadGroup4();
                return levelList;
            }
            case(5):{
                levelList = RiddleBank.loadGroup5();
                return levelList;
            }
            case(6):{
                levelList = RiddleBank.loadGroup6();
                return levelList;
            }
            case(7):{
                levelList = RiddleBank.loadGroup7();
                return levelList;
            }
            case(8):{
                levelList = RiddleBank.loadGroup8();
                return levelList;
            }
            case(9):{
                levelList = RiddleBank.loadGroup9();
                return levelList;
            }
            default:
                return levelList;
        }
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
        // Back just closes this screen and returns to whatever started it.
        finish();
    }

}
