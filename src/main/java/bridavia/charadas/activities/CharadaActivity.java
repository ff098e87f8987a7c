/*
 * Runs one riddle round for a chosen level. It loads that level's riddle list, resumes at the
 * riddle id saved in the "fase" preference, and builds one empty answer box per answer character
 * plus a shuffled row of letter buttons. Each listener is given the activity itself, so it can
 * reach the public state that ties the screen together: resposta, treeMapResposta,
 * letrasPreenchidas, botoes and caixas. resposta and treeMapResposta must be set before
 * criarCaixas and criarBotoes run, as onCreate and resetar do. YouWin and YouLose change the coin
 * total by difficulty, store progress in shared preferences through CoinStorage and show a dialog.
 */
package bridavia.charadas.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import bridavia.charadas.R;

import bridavia.charadas.listeners.CharadaClickListener;
import bridavia.charadas.listeners.DialogButtonListener;
import bridavia.charadas.listeners.LetterClickListener;
import bridavia.charadas.listeners.LevelClickListener;

import storage.CoinStorage;

import java.util.ArrayList;
import java.util.Random;
import java.util.TreeMap;

import riddles.Riddle;
import riddles.RiddleBank;

public class CharadaActivity extends AppCompatActivity {
    /**
     * Zero. It is the starting filled-letter count, the base of the default level (0 + 1) and the
     * coin amount used when the difficulty matches no case.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Version number passed to every CoinStorage built in this activity.
     */
    private static final int BD_VERSION = 23;

    //definição das moedas
    public CoinStorage coinStorage;

    /**
     * Shows the coin balance, read from CoinStorage whenever a riddle is shown.
     */
    public TextView tvTotalMoedas;


    //definição dos anuncios
    public AdView adView;

    //defenição do conteudo mostrado
    public AnimationDrawable moedaAnimation;
    /**
     * Question text of the riddle currently on screen.
     */
    public String pergunta;
    /**
     * Answer of the current riddle; its length sets the number of boxes and the keys of
     * treeMapResposta.
     */
    public String resposta;
    /**
     * Zero-based index of the current riddle in listaDeCharadas; YouWin increments it and treats
     * 10 as the end of the level.
     */
    public int fase;
    /**
     * Riddles of the chosen level, as returned by loadLevel.
     */
    public ArrayList<Riddle> listaDeCharadas = new ArrayList<>();
    public TextView tvPergunta;
    public TextView tvFase;
    /**
     * Level read from the intent extra "nivel", 1 if absent; it selects the riddle group.
     */
    public int nivel;

    //variaveis do jogo principal
    public int quantidadeLetras;
    /**
     * Maps each answer position, 0 to resposta.length() - 1, to the letter placed there; every
     * position starts as an empty string.
     */
    public TreeMap<Integer, String> treeMapResposta;
    /**
     * Letter buttons, one per character of the shuffled answer-plus-decoy string.
     */
    public View[] botoes;
    /**
     * Answer boxes, one per character of resposta, in answer order.
     */
    public View[] caixas;
    /**
     * Number of filled boxes; set back to zero each time a riddle is built.
     */
    public int letrasPreenchidas;
    /**
     * Each call returns a new dark blue rounded drawable with a 1-pixel black border, so no two
     * buttons share one background object.
     */
    public static GradientDrawable createButtonBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#004D76"));
        gradientDrawable.setCornerRadius(5);
        gradientDrawable.setStroke(1, Color.BLACK);
        return gradientDrawable;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charada);

        // configurando a animação da moeda
        final ImageView ivAnimationCoin = findViewById(R.id.iv_moeda_animation);
        ivAnimationCoin.setBackgroundResource(R.drawable.coin_animation);
        moedaAnimation = (AnimationDrawable) ivAnimationCoin.getBackground();
        // One-shot makes the coin animation play once and stop on its last frame instead of
        // looping.
        moedaAnimation.setOneShot(true);

        // configurando os anuncios
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //configurando o banco de dados das moedas
        coinStorage = new CoinStorage(getApplicationContext(), BD_VERSION);

        // definindo o nivel escolhido pelo usuário ------------------------------------------------
        nivel = getIntent().getIntExtra("nivel", DEFAULT_VALUE + 1);
        // loadLevel returns null for any level outside 1 to 9.
        listaDeCharadas = loadLevel(nivel);

        // The stored level, not the intent's, sets how many random decoy letters criarBotoes adds:
        // a stored level of 3 adds 3 extra letters.
        quantidadeLetras = coinStorage.preferences.getInt("nivel", 1);

        tvPergunta = findViewById(R.id.tv_pergunta);
        tvTotalMoedas = findViewById(R.id.tv_moedas);
        tvFase = findViewById(R.id.tv_fase);

        @SuppressLint("WrongViewCast") Button ivAjudar = findViewById(R.id.iv_help);
        // Help and back both use CharadaClickListener; the action code tells them apart, 0 here
        // and 1 for the back icon.
        ivAjudar.setOnClickListener(new CharadaClickListener(this, 0));

        // recebendo a fase escolhida atualmente e configurando o jogo -----------------------------

        // carregando a fase
        String idFase = coinStorage.preferences.getString("fase", null);
        listaDeCharadas.clear();
        loadLevel(nivel);

        // With no saved riddle id, play starts at the first riddle and its id is shown as the
        // title.
        if (idFase == null) {

            pergunta = listaDeCharadas.get(0).question;
            resposta = listaDeCharadas.get(0).answer;
            fase = 0;
            idFase = listaDeCharadas.get(0).id;

        } else {

            // Otherwise the saved id is searched linearly and the matching riddle's index becomes
            // fase; the loop does not stop, so if two riddles share an id the last one wins.
            for (int i = 0; i < listaDeCharadas.size(); i++) {

                if (listaDeCharadas.get(i).id.equals(idFase)) {

                    pergunta = listaDeCharadas.get(i).question;
                    resposta = listaDeCharadas.get(i).answer;
                    fase = i;
                }
            }
        }

        // montando a pagina --------------------------------------------------------------------------------
        tvFase.setText(idFase);
        // Concatenating with an empty string turns the int balance into text.
        tvTotalMoedas.setText(coinStorage.getCoins() + "");
        tvPergunta.setText(pergunta);

        letrasPreenchidas = DEFAULT_VALUE;

        // A fresh map holds one empty entry per answer letter: for resposta "SOL" it is {0:"",
        // 1:"", 2:""}.
        treeMapResposta = new TreeMap<>();
        for (int i = 0; i < resposta.length(); i++) {

            treeMapResposta.put(i, "");
        }

        // Boxes and buttons are built only now, after resposta is known, because both depend on
        // it.
        criarCaixas();
        criarBotoes();

        final ImageView backbutton = findViewById(R.id.ic_back);
        backbutton.setOnClickListener(new CharadaClickListener(this, 1));
    }

    /**
     * Maps levels 1 to 9 onto the matching RiddleBank group and returns that list; any other value
     * falls to default and returns null.
     */
    public final ArrayList<Riddle> loadLevel(int level) {

        ArrayList<Riddle> levelList = null;

        switch (level) {
            case (1): {
                levelList = RiddleBank.loadGroup1();
                return levelList;
            }
            case (2): {
                levelList = RiddleBank.loadGroup2();
                return levelList;
            }
            case (3): {
                levelList = RiddleBank.loadGroup3();
                return levelList;
            }
            case (4): {
                levelList = RiddleBank.loadGroup4();
                return levelList;
            }
            case (5): {
                levelList = RiddleBank.loadGroup5();
                return levelList;
            }
            case (6): {
                levelList = RiddleBank.loadGroup6();
                return levelList;
            }
            case (7): {
                levelList = RiddleBank.loadGroup7();
                return levelList;
            }
            case (8): {
                levelList = RiddleBank.loadGroup8();
                return levelList;
            }
            case (9): {
                levelList = RiddleBank.loadGroup9();
                return levelList;
            }
            default:
                return levelList;
        }
    }

    /**
     * Wraps the views into centered horizontal rows that fit the screen. Widths add up until the
     * total reaches the limit; then the current row is committed and the view that overflowed
     * starts the next one. Example on a 1080-pixel display: the limit is 1060, and with 100-pixel
     * buttons ten fit (1000). The eleventh makes 1100, so the row of ten is saved and the new
     * row's total restarts at 100.
     */
    public final void arrangeViewsInRows(LinearLayout container, View[] views, CharadaActivity context) {

        int totalWidth = 0;

        Display display = getWindowManager().getDefaultDisplay();

        // Removing old children first lets resetar rebuild the same container for a new riddle.
        container.removeAllViews();

        Point size = new Point();
        display.getSize(size);
        // The limit is the display width in pixels minus a 20-pixel margin.
        int width = size.x - 20;

        //WE CREATE TEH FIRST ROW
        LinearLayout rowContainer;
        // The first row is created up front; each later row is made only when a view overflows.
        rowContainer = new LinearLayout(context);
        rowContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rowContainer.setGravity(Gravity.CENTER);
        rowContainer.setOrientation(LinearLayout.HORIZONTAL);

        //WE RUN ALL THE VIEWS
        for(View arrangedView : views)
        {
            //WE PLACE THEM IN ITS OWN CONTAINER
            LinearLayout itemContainer = new LinearLayout(context);
            itemContainer.setOrientation(LinearLayout.HORIZONTAL);
            // Each view gets its own wrapper that aligns it to the bottom and centers it
            // horizontally; the wrapper's measured size is used when it opens a new row.
            itemContainer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            itemContainer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //WE MEASURE THE ITEM
            arrangedView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            //PLACE THIS FIEW INTO ITS CONTAINER
            itemContainer.addView(arrangedView, new LinearLayout.LayoutParams(arrangedView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            //AND MEASURE THAT CONTAINER TOO (WE WILL NEED THAT MEASURE)
            itemContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            //WE ADD THE OCUPIED WIDTH
            totalWidth += arrangedView.getMeasuredWidth();

            //IF THE NEW VIEW EXIDES THE ALLOWED WIDTH
            if (totalWidth>= width) {
                //WE "SAVE" THE PREVIOUS ROW INTO THE CONTAINER WE CREATED FOR THEM
                container.addView(rowContainer);

                //WE CREATE A NEW ROW
                rowContainer = new LinearLayout(context);
                //AND ITS PARAMS
                rowContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rowContainer.setOrientation(LinearLayout.HORIZONTAL);
                // New rows get the same full-width, centered horizontal setup as the first row.
                rowContainer.setGravity(Gravity.CENTER);

                // WE ADD THE VIEW AS THE FIRST ITEM OF THE NEW ROW
                rowContainer.addView(itemContainer, new LinearLayout.LayoutParams(itemContainer.getMeasuredWidth(), itemContainer.getMeasuredHeight()));
                //WE SET THE TOTAL WIDTH WIHT ONLY THAT (JUST THE ADDED VIEW);
                totalWidth = itemContainer.getMeasuredWidth();
            } else {
                //IF THE NEW VIEW IS JUST ON ITS PLACE WE ADD THE CREATED VIEW CONTAINER TO THE ROW CONTAINER
                rowContainer.addView(itemContainer);
            }
        }

        //WE JUST FINISHED THOSE VIEWS AND SAVE THE LAST ROW WE MADE
        container.addView(rowContainer);

    }

    /**
     * Builds the letter buttons: the whole answer plus quantidadeLetras random uppercase letters,
     * shuffled. For resposta "SOL" with 2 decoys, "SOL" + "QX" becomes a five-button set such as
     * "XOLSQ".
     */
    public final void criarBotoes() {

        ArrayList<Character> charArrayListLetras = new ArrayList<>();

        Random rnd = new Random();

        char[] aux = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        String string = "";

        // Decoys are drawn with replacement from the 26 letters, so they can repeat or duplicate
        // answer letters.
        for (int i = 0; i < quantidadeLetras; i++) {

            string += aux[rnd.nextInt(26)];
        }

        // The answer goes in whole, so every letter it needs has a button.
        string = resposta + string;

        for (char c : string.toCharArray()) {

            charArrayListLetras.add(c);
        }

        StringBuilder output = new StringBuilder(string.length());
        // Removing a random index each pass uses every character exactly once, which gives a
        // random permutation.
        while (charArrayListLetras.size() != 0) {
            // Math.random() is below 1, so the index always falls between 0 and size - 1.
            int randPicker = (int) (Math.random() * charArrayListLetras.size());
            output.append(charArrayListLetras.remove(randPicker));
        }
        string = output.toString();

        LinearLayout linearLayout = findViewById(R.id.rl_botoes);

        // cria um array de botoes -------------------------------------------------------------------------------------------
        botoes = new View[string.length()];
        // cria cada botao com uma letra
        for (int i = 0; i < string.length(); i++) {

            final TextView tv = new TextView(this);
            GradientDrawable gradientDrawable = createButtonBackground();

            tv.setBackground(gradientDrawable);
            tv.setGravity(Gravity.CENTER);
            // TextView width and height are in pixels, so the button size does not scale with
            // screen density.
            tv.setWidth(100);
            tv.setHeight(150);
            tv.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(20);
            tv.setClickable(true);

            // A second, separate background is handed to the listener, apart from the one shown on
            // the button.
            gradientDrawable = createButtonBackground();

            tv.setText(string.charAt(i) + "");
            tv.setOnClickListener(new LetterClickListener(this, tv, gradientDrawable));
            botoes[i] = tv;
        }

        arrangeViewsInRows(linearLayout, botoes, this);
    }

    /**
     * Builds one blank white box per answer character and lays them out in rows like the buttons.
     */
    public final void criarCaixas() {

        LinearLayout linearLayout = findViewById(R.id.rl_resposta);

        // cria o array de caixas para as respostas ------------------------------------------------------
        caixas = new View[resposta.length()];

        for (int i = 0; i < resposta.length(); i++) {

            final TextView tv = new TextView(this);
            GradientDrawable gradientDrawable = new GradientDrawable();

            gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
            gradientDrawable.setCornerRadius(5f);
            gradientDrawable.setStroke(1, Color.BLACK);


            tv.setBackground(gradientDrawable);
            tv.setGravity(Gravity.CENTER);
            tv.setWidth(100);
            tv.setHeight(150);
            tv.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(20);
            tv.setText("");
            tv.setClickable(true);

            // Each box's listener gets its position i, the same key used in treeMapResposta.
            tv.setOnClickListener(new LevelClickListener(this, i, 9));
            caixas[i] = tv;
        }
        arrangeViewsInRows(linearLayout, caixas, this);

    }

    /**
     * Plays the success sound, credits coins by difficulty and advances fase. Within the level it
     * saves the next riddle id; at the tenth riddle it moves the stored level up and points "fase"
     * at its first riddle.
     */
    public final void YouWin() {

        // Any error creating or starting the sound is swallowed, so audio trouble never blocks the
        // reward.
        try {

            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.sucess_sound);
            // The player frees itself when playback finishes, so no reference needs to be kept.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        } catch (Exception e) {
        }

        String dificuldade = coinStorage.preferences.getString("dificuldade", null);

        int quantidade = DEFAULT_VALUE;

        // Reward by difficulty label: Fácil 15, Médio 10, Difícil 5; any other label gives 0.
        switch (dificuldade) {

            case "Fácil": {
                quantidade = 15;
                break;
            }

            case "Médio": {
                quantidade = 10;
                break;
            }

            case "Difícil": {
                quantidade = 5;
                break;
            }
            default:
                break;
        }

        String mensagem;
        if (quantidade == 1) {
            mensagem = "PARABÉNS! Você ganhou 1 moeda.";
        } else {
            mensagem = "PARABÉNS! Você ganhou " + quantidade + " moedas.";
        }

        // The new total is written through CoinStorage; the on-screen balance is refreshed only
        // when the riddle is rebuilt.
        coinStorage.setCoins(coinStorage.getCoins() + quantidade);

        fase++;

        // Ten riddles make a level: indexes 0 to 9 are played, and fase reaching 10 ends it.
        if (fase < 10) {

            // Saving the next riddle's id lets onCreate resume at that riddle.
            coinStorage.preferences.edit().putString("fase", listaDeCharadas.get(fase).id).apply();

            new MaterialDialog.Builder(this)
                    .title(mensagem)
                    .cancelable(false)
                    .widgetColor(getResources().getColor(R.color.black))
                    .positiveText("próxima")
                    .onPositive(new DialogButtonListener(this, 1))
                    .show();

        } else {

            int proximoNivel = coinStorage.preferences.getInt("nivel", 1) + 1;
            coinStorage.preferences.edit().putInt("nivel", proximoNivel).apply();
            // apply updates the in-memory preferences at once, so this read already sees the new
            // level: stored level 3 becomes 4, and "fase" becomes "4 - 1".
            String primeiraFase = coinStorage.preferences.getInt("nivel", 1) +  " - 1";
            coinStorage.preferences.edit().putString("fase", primeiraFase).apply();

            new MaterialDialog.Builder(this)
                    .title("PARABÉNS! Nível concluído.")
                    .widgetColor(getResources().getColor(R.color.black))
                    .positiveText("próximo")
                    .cancelable(false)
                    .onPositive(new DialogButtonListener(this, 2))
                    .show();
        }
    }

    /**
     * Plays the failure sound, takes coins by difficulty and offers a restart through
     * DialogButtonListener with code 0.
     */
    public final void YouLose() {

        try {

            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.lose_sound);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        } catch (Exception e) {
        }

        String dificuldade = coinStorage.preferences.getString("dificuldade", null);

        int quantidade = DEFAULT_VALUE;

        // Penalty by difficulty label: Fácil 1, Médio 3, Difícil 5.
        switch (dificuldade) {

            case "Fácil": {
                quantidade = 1;
                break;
            }
            case "Médio": {
                quantidade = 3;
                break;
            }
            case "Difícil": {
                quantidade = 5;
                break;
            }
            default:
                break;
        }

        String mensagem;
        if (quantidade == 1) {
            mensagem = "Você errou e perdeu 1 moeda.";
        } else {
            mensagem = "Você errou e perdeu " + quantidade + " moedas.";
        }

        coinStorage.setCoins(coinStorage.getCoins() - quantidade);

        // The balance never stays negative: 2 coins on Difícil gives 2 - 5 = -3, which is then
        // stored as 0.
        if (coinStorage.getCoins() < 0) {

            coinStorage.setCoins(0);
        }

        new MaterialDialog.Builder(this)
                .title(mensagem)
                .cancelable(false)
                .widgetColor(getResources().getColor(R.color.black))
                .positiveText("reiniciar")
                .onPositive(new DialogButtonListener(this, 0))
                .show();
    }

    /**
     * Rebuilds the screen for the riddle at the current fase without reloading the list or
     * preferences. It refreshes the texts and the coin total, clears the fill state and recreates
     * the boxes and buttons; arrangeViewsInRows removes the old ones.
     */
    public final void resetar() {

        pergunta = listaDeCharadas.get(fase).question;
        resposta = listaDeCharadas.get(fase).answer;

        tvFase.setText(listaDeCharadas.get(fase).id);
        tvTotalMoedas.setText(coinStorage.getCoins()+ "");
        tvPergunta.setText(pergunta);

        letrasPreenchidas = 0;

        treeMapResposta = new TreeMap<>();
        for (int i = 0; i < resposta.length(); i++) {

            treeMapResposta.put(i, "");
        }

        criarCaixas();
        criarBotoes();
    }

    @Override
    public final void onPause() {

        // The ad view follows the activity lifecycle: it is paused before super.onPause, resumed
        // after super.onResume and destroyed before super.onDestroy.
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
        // Back always opens the level list and finishes this screen, instead of just popping the
        // stack.
        Intent intent = new Intent(this, NiveisActivity.class);
        startActivity(intent);
        finish();
    }

}
