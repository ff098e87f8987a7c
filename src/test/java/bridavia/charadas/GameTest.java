/*
 * Plays the riddle game end to end under Robolectric, driving real screens from the splash through
 * the difficulty choice, level list, riddle play, hints, the final screen and the answers viewer,
 * with Ui's helpers tapping views, following started activities and answering dialogs. There are
 * two ways in: firstGame walks from the launcher as a new user, while game() writes difficulty,
 * level and riddle into the preferences and coins into CoinStorage, then opens the riddle screen
 * directly. After each step the tests check screen text, stored preferences and coin totals, so
 * every expected balance follows from the per-difficulty rewards, penalties and hint costs that
 * the tests list.
 */
package bridavia.charadas;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bridavia.charadas.activities.CharadaActivity;
import bridavia.charadas.activities.CharadaRespostasActivity;
import bridavia.charadas.activities.DificuldadeActivity;
import bridavia.charadas.activities.FinalActivity;
import bridavia.charadas.activities.NiveisActivity;
import bridavia.charadas.activities.NiveisRespostasActivity;
import bridavia.charadas.activities.SplashActivity;
import bridavia.charadas.activities.StartActivity;

import static bridavia.charadas.Ui.answerDialog;
import static bridavia.charadas.Ui.dialog;
import static bridavia.charadas.Ui.next;
import static bridavia.charadas.Ui.prefs;
import static bridavia.charadas.Ui.storage;
import static bridavia.charadas.Ui.tap;
import static bridavia.charadas.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game driven from the launcher as a user would, and the rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Indexed by level minus one; the tests walk it for levels 1 to 9, the count the start menu
     * stores as total_niveis.
     */
    private static final int[] LEVEL_BUTTONS = {R.id.bt_nivel1, R.id.bt_nivel2, R.id.bt_nivel3, R.id.bt_nivel4,
            R.id.bt_nivel5, R.id.bt_nivel6, R.id.bt_nivel7, R.id.bt_nivel8, R.id.bt_nivel9};

    private static StartActivity startMenu() {
        // Ui.next asserts that setting up the splash has already started the start menu, so this
        // needs the splash's immediate path with no ad wait.
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), StartActivity.class);
    }

    /**
     * Taps every radio button whose text equals the label, then confirms; a label that matches
     * nothing leaves the default choice checked, which is Médio per the difficulty test, and still
     * confirms.
     */
    private static void choose(DificuldadeActivity screen, String label) {
        RadioGroup group = screen.findViewById(R.id.rd_grupo);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((RadioButton) group.getChildAt(i)).getText().toString().equals(label)) {
                tap(group.getChildAt(i));
            }
        }
        tap(screen, R.id.bt_selecionar);
    }

    /** A first run from the launcher: difficulty chosen, then level 1 opened. */
    private static CharadaActivity firstGame(String difficulty) {
        // Works only while no difficulty is stored: the start-menu test shows that with one
        // stored, bt_iniciar skips the difficulty screen and opens the level list.
        StartActivity start = startMenu();
        tap(start, R.id.bt_iniciar);
        DificuldadeActivity screen = next(start, DificuldadeActivity.class);
        choose(screen, difficulty);
        NiveisActivity levels = next(screen, NiveisActivity.class);
        tap(levels, R.id.bt_nivel1);
        return next(levels, CharadaActivity.class);
    }

    private static CharadaActivity game(String difficulty, int coins, int level, String riddle) {
        // Skips the menus by writing the state the game reads; a null riddle makes putString
        // remove fase, and the coin tests then play FIM, the answer of riddle 1 - 1. The level
        // goes both into the preferences and into the intent extra.
        prefs().edit().putString("dificuldade", difficulty).putInt("nivel", level).putString("fase", riddle).apply();
        storage().setCoins(coins);
        return Robolectric.buildActivity(CharadaActivity.class, new Intent().putExtra("nivel", level)).setup().get();
    }

    /** Taps, for each letter of the word, the first letter button still free that shows it. */
    private static void type(CharadaActivity game, String word) {
        // A letter with no free button is skipped silently, and a used button stops being
        // clickable (see the hint test), so a repeated letter takes a different button.
        for (char letter : word.toCharArray()) {
            for (View button : game.botoes) {
                if (button.isClickable() && ((TextView) button).getText().toString().equals("" + letter)) {
                    tap(button);
                    break;
                }
            }
        }
    }

    /**
     * Each box's text followed by a bar, so three boxes holding only F read F|||, and three empty
     * ones read |||.
     */
    private static String boxes(CharadaActivity game) {
        StringBuilder shown = new StringBuilder();
        for (View box : game.caixas) {
            shown.append(((TextView) box).getText()).append('|');
        }
        return shown.toString();
    }

    private static boolean unlocked(Activity screen, int id) {
        Button button = screen.findViewById(id);
        // Compares ConstantState because each getDrawable call returns a new Drawable, while
        // drawables loaded from the same resource share one state; a button counts as unlocked
        // only when it is clickable and drawn with bg_button.
        return button.isClickable() && button.getBackground().getConstantState()
                == RuntimeEnvironment.getApplication().getDrawable(R.drawable.bg_button).getConstantState();
    }

    private static void assertNoScreenOpened(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so this only sees screens started
        // after the last Ui.next call.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void startMenuStoresLevelsGivesCoinsAndOpensTheNextScreens() {
        StartActivity start = startMenu();
        // A first launch stores nine levels and gives 20 coins.
        assertEquals(9, prefs().getInt("total_niveis", 0));
        assertEquals(20, storage().getCoins());
        tap(start, R.id.bt_iniciar);
        // Main tells the difficulty screen that it was opened from the start menu, the case in
        // which a choice sets the starting coins (see the next test).
        assertEquals("Main", next(start, DificuldadeActivity.class).getIntent().getStringExtra("from"));
        tap(start, R.id.bt_respostas);
        next(start, NiveisRespostasActivity.class);

        // With a difficulty stored, a relaunch keeps the stored 7 coins instead of resetting them
        // to 20, and bt_iniciar skips the difficulty screen.
        prefs().edit().putString("dificuldade", "Médio").apply();
        storage().setCoins(7);
        start = startMenu();
        assertEquals(7, storage().getCoins());
        tap(start, R.id.bt_iniciar);
        next(start, NiveisActivity.class);
    }

    @Test
    public void difficultyIsSavedAndSetsStartingCoinsOnlyFromMain() {
        String[] labels = {"Fácil", "Médio", "Difícil"};
        int[] coins = {50, 30, 10};
        for (int i = 0; i < labels.length; i++) {
            DificuldadeActivity screen = Robolectric.buildActivity(DificuldadeActivity.class,
                    new Intent().putExtra("from", "Main")).setup().get();
            assertEquals(R.id.rd_medio, screen.rdGrupo.getCheckedRadioButtonId());
            choose(screen, labels[i]);
            assertEquals(labels[i], prefs().getString("dificuldade", null));
            // The balance is overwritten on each pass rather than added to: 50, then 30, then 10,
            // never a running sum.
            assertEquals(coins[i], storage().getCoins());
            next(screen, NiveisActivity.class);
            assertTrue(screen.isFinishing());
        }

        DificuldadeActivity screen = Robolectric.buildActivity(DificuldadeActivity.class,
                new Intent().putExtra("from", "Niveis")).setup().get();
        // Coming from the level list, the choice is saved but the 10 coins left by Difícil stay,
        // and the screen finishes without starting another.
        choose(screen, "Fácil");
        assertEquals("Fácil", prefs().getString("dificuldade", null));
        assertEquals(10, storage().getCoins());
        assertTrue(screen.isFinishing());
        assertNoScreenOpened(screen);

        // With no from extra at all, the back icon still finishes the screen.
        screen = Robolectric.buildActivity(DificuldadeActivity.class).setup().get();
        tap(screen, R.id.ic_back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void levelListUnlocksUpToTheStoredLevel() {
        // Level 3 stored unlocks levels 1 to 3; level 4 onward stays locked, and a tap on it does
        // nothing.
        prefs().edit().putString("dificuldade", "Médio").putInt("nivel", 3).apply();
        StartActivity start = startMenu();
        tap(start, R.id.bt_iniciar);
        NiveisActivity levels = next(start, NiveisActivity.class);
        for (int i = 0; i < 9; i++) {
            assertEquals("level " + (i + 1), i < 3, unlocked(levels, LEVEL_BUTTONS[i]));
        }
        tap(levels, R.id.bt_nivel4);
        assertNoScreenOpened(levels);
        // A level below the stored one shows a done message instead of opening.
        tap(levels, R.id.bt_nivel1);
        answerDialog("Você já concluiu este nível.");
        assertFalse(dialog().isShowing());
        assertNoScreenOpened(levels);
        tap(levels, R.id.bt_nivel3);
        // The current level opens the riddle screen and the list finishes, so the riddle screen's
        // back paths have to open a new list.
        assertEquals(3, next(levels, CharadaActivity.class).nivel);
        assertTrue(levels.isFinishing());

        levels = Robolectric.buildActivity(NiveisActivity.class).setup().get();
        // The back icon and the system back button both simply finish the level list.
        tap(levels, R.id.ic_back);
        assertTrue(levels.isFinishing());
        levels = Robolectric.buildActivity(NiveisActivity.class).setup().get();
        levels.onBackPressed();
        assertTrue(levels.isFinishing());
    }

    @Test
    public void playingARiddleFillsBoxesAndARightAnswerGoesToTheNext() {
        CharadaActivity game = firstGame("Médio");
        assertEquals("1 - 1", text(game, R.id.tv_fase));
        assertEquals("30", text(game, R.id.tv_moedas));
        assertEquals("FIM", game.resposta);
        assertEquals(game.pergunta, text(game, R.id.tv_pergunta));
        assertEquals(3, game.caixas.length);
        // One letter button more than the answer has letters: FIM gets three boxes and four
        // buttons.
        assertEquals(3 + 1, game.botoes.length);

        type(game, "F");
        assertEquals("F|||", boxes(game));
        // Tapping a filled box empties it; the whole word is then retyped, which works only
        // because F's button was freed again.
        tap(game.caixas[0]);
        assertEquals("|||", boxes(game));
        type(game, "FIM");
        assertEquals("F|I|M|", boxes(game));
        // Médio pays 10 for a right answer, so 30 becomes 40, and the next riddle, 1 - 2 with
        // answer MEIA, loads with four empty boxes.
        answerDialog("PARABÉNS! Você ganhou 10 moedas.");
        assertEquals(40, storage().getCoins());
        assertEquals("1 - 2", prefs().getString("fase", null));
        assertEquals("1 - 2", text(game, R.id.tv_fase));
        assertEquals("MEIA", game.resposta);
        assertEquals("||||", boxes(game));

        // Both back paths from a riddle lead to the level list rather than just closing it.
        tap(game, R.id.ic_back);
        next(game, NiveisActivity.class);
        assertTrue(game.isFinishing());
        game = game("Médio", 40, 1, "1 - 2");
        game.onBackPressed();
        next(game, NiveisActivity.class);
    }

    @Test
    public void aWrongAnswerTakesCoinsAndRestartsTheRound() {
        CharadaActivity game = firstGame("Médio");
        // MIF uses the right letters in the wrong order, and filling the last box checks the
        // answer at once; Médio takes 3, so 30 becomes 27, the boxes empty, every letter button is
        // usable again and the riddle stays 1 - 1.
        type(game, "MIF");
        answerDialog("Você errou e perdeu 3 moedas.");
        assertEquals(27, storage().getCoins());
        assertEquals("|||", boxes(game));
        assertEquals("1 - 1", text(game, R.id.tv_fase));
        assertEquals("27", text(game, R.id.tv_moedas));
        for (View button : game.botoes) {
            assertTrue(button.isClickable());
        }
    }

    @Test
    public void coinsWonAndLostByDifficultyNeverBelowZero() {
        String[] labels = {"Fácil", "Médio", "Difícil"};
        int[] won = {15, 10, 5};
        int[] lost = {1, 3, 5};
        // Worked for Médio: FIM raises 100 to 110, then AIEM, the wrong order for the next answer
        // MEIA, takes 3 and leaves 107.
        for (int i = 0; i < labels.length; i++) {
            CharadaActivity game = game(labels[i], 100, 1, null);
            type(game, "FIM");
            assertEquals(100 + won[i], storage().getCoins());
            // The positive button is tapped directly, so the reward dialog's title, which differs
            // by difficulty, goes unchecked.
            tap(dialog().getActionButton(DialogAction.POSITIVE));
            type(game, "AIEM");
            assertEquals(100 + won[i] - lost[i], storage().getCoins());
        }
        // Difícil takes 5 but 2 coins only fall to 0: the balance stops at zero while the message
        // still names the full 5.
        CharadaActivity game = game("Difícil", 2, 1, null);
        type(game, "MIF");
        answerDialog("Você errou e perdeu 5 moedas.");
        assertEquals(0, storage().getCoins());
        assertEquals("0", text(game, R.id.tv_moedas));
    }

    @Test
    public void theTenthRiddleRaisesTheLevelOrEndsTheGameAfterLevelNine() {
        // Riddle 10 is the last of a level: answering it moves nivel to 2 and fase to 2 - 1, and
        // the game returns to the level list with level 2 unlocked.
        CharadaActivity game = game("Médio", 5, 1, "1 - 10");
        assertEquals("1 - 10", text(game, R.id.tv_fase));
        // resposta is read from the screen, so the test needs no knowledge of the answer to riddle
        // 1 - 10.
        type(game, game.resposta);
        answerDialog("PARABÉNS! Nível concluído.");
        assertEquals(2, prefs().getInt("nivel", 0));
        assertEquals("2 - 1", prefs().getString("fase", null));
        NiveisActivity levels = next(game, NiveisActivity.class);
        assertTrue(unlocked(levels, R.id.bt_nivel2));
        tap(levels, R.id.bt_nivel2);
        assertEquals("2 - 1", text(next(levels, CharadaActivity.class), R.id.tv_fase));

        // After level 9 the stored level becomes 10, and the final screen opens instead of the
        // level list.
        game = game("Médio", 5, 9, "9 - 10");
        type(game, game.resposta);
        answerDialog("PARABÉNS! Nível concluído.");
        assertEquals(10, prefs().getInt("nivel", 0));
        next(game, FinalActivity.class);
    }

    @Test
    public void aHintCostsCoinsByDifficultyAndRevealsTheNextLetter() {
        CharadaActivity game = firstGame("Médio");
        // A Médio hint costs 2: 30 becomes 28, the first empty box gets its letter, and that
        // letter's button is used, leaving three of four free.
        tap(game, R.id.iv_help);
        assertEquals("F|||", boxes(game));
        assertEquals(28, storage().getCoins());
        assertEquals("28", text(game, R.id.tv_moedas));
        int free = 0;
        for (View button : game.botoes) {
            free += button.isClickable() ? 1 : 0;
        }
        assertEquals(3, free);
        type(game, "I");
        tap(game, R.id.iv_help);
        assertEquals("F|I|M|", boxes(game));
        answerDialog("PARABÉNS! Você ganhou 10 moedas.");
        assertEquals(36, storage().getCoins());

        String[] labels = {"Fácil", "Difícil"};
        int[] costs = {1, 3};
        // Hints cost 1 in Fácil and 3 in Difícil, each taken from 10 coins.
        for (int i = 0; i < labels.length; i++) {
            game = game(labels[i], 10, 1, null);
            tap(game, R.id.iv_help);
            assertEquals(10 - costs[i], storage().getCoins());
        }

        // With 2 coins a 3-coin hint is refused with a message, and nothing is revealed; at 0
        // coins a different message shows and the balance stays 0.
        game = game("Difícil", 2, 1, null);
        tap(game, R.id.iv_help);
        answerDialog("Moedas insuficientes para pedir ajuda.");
        assertFalse(dialog().isShowing());
        assertEquals("|||", boxes(game));
        game = game("Fácil", 0, 1, null);
        tap(game, R.id.iv_help);
        answerDialog("Suas moedas acabaram. :(");
        assertFalse(dialog().isShowing());
        assertEquals(0, storage().getCoins());
    }

    @Test
    public void finalScreenShowsCoinsAndRestartsOrGoesHome() {
        // Level 10 is the state that finishing level 9 leaves.
        prefs().edit().putString("dificuldade", "Médio").putInt("nivel", 10).apply();
        storage().setCoins(120);
        FinalActivity end = Robolectric.buildActivity(FinalActivity.class).setup().get();
        assertEquals("120 Moedas", text(end, R.id.total_moedas));
        // Restarting clears every preference, difficulty and progress included, and opens the
        // difficulty screen.
        tap(end, R.id.bt_reiniciar);
        assertTrue(prefs().getAll().isEmpty());
        next(end, DificuldadeActivity.class);
        assertTrue(end.isFinishing());

        end = Robolectric.buildActivity(FinalActivity.class).setup().get();
        // Home and back both open the start menu and finish the final screen.
        tap(end, R.id.bt_inicio);
        next(end, StartActivity.class);
        assertTrue(end.isFinishing());
        end = Robolectric.buildActivity(FinalActivity.class).setup().get();
        end.onBackPressed();
        next(end, StartActivity.class);
    }

    @Test
    public void answersLevelListOpensEveryLevel() {
        StartActivity start = startMenu();
        tap(start, R.id.bt_respostas);
        NiveisRespostasActivity levels = next(start, NiveisRespostasActivity.class);
        // With no progress stored, all nine levels are open in the answers list, and each opens
        // the viewer at its first riddle; Ui.next takes each intent, so every pass sees only its
        // own tap.
        for (int i = 0; i < 9; i++) {
            assertTrue(unlocked(levels, LEVEL_BUTTONS[i]));
            tap(levels, LEVEL_BUTTONS[i]);
            assertEquals((i + 1) + " - 1", text(next(levels, CharadaRespostasActivity.class), R.id.tv_fase));
        }
        tap(levels, R.id.ic_back);
        assertTrue(levels.isFinishing());
    }

    @Test
    public void answersViewerShowsAnswersRiddleByRiddleAndGoesOnToTheNextLevel() {
        CharadaRespostasActivity viewer = Robolectric.buildActivity(CharadaRespostasActivity.class,
                new Intent().putExtra("nivel", 8)).setup().get();
        assertEquals("8 - 1", text(viewer, R.id.tv_fase));
        // The answer is hidden until the answer icon is tapped, and hidden again after moving on
        // to the next riddle.
        assertEquals("", text(viewer, R.id.tv_resposta));
        tap(viewer, R.id.iv_resposta);
        assertEquals("Resposta:", text(viewer, R.id.tv_resposta_titulo));
        assertEquals(viewer.listaDeCharadas.get(0).answer, text(viewer, R.id.tv_resposta));
        tap(viewer, R.id.iv_prox);
        assertEquals("8 - 2", text(viewer, R.id.tv_fase));
        assertEquals(viewer.listaDeCharadas.get(1).question, text(viewer, R.id.tv_pergunta));
        assertEquals("", text(viewer, R.id.tv_resposta));
        // Taps for riddles 3 to 10 reach 8 - 10; one more tap after the tenth riddle ends the
        // level.
        for (int i = 2; i < 10; i++) {
            tap(viewer, R.id.iv_prox);
        }
        assertEquals("8 - 10", text(viewer, R.id.tv_fase));
        tap(viewer, R.id.iv_prox);
        answerDialog("Nível concluído.");
        assertTrue(viewer.isFinishing());
        // The end of level 8 opens the viewer for level 9 at its first riddle.
        viewer = next(viewer, CharadaRespostasActivity.class);
        assertEquals("9 - 1", text(viewer, R.id.tv_fase));

        // Nine taps reach 9 - 10, and the tenth ends level 9, which finishes the viewer without
        // opening another level.
        for (int i = 0; i < 10; i++) {
            tap(viewer, R.id.iv_prox);
        }
        answerDialog("Nível concluído.");
        assertTrue(viewer.isFinishing());
        assertNoScreenOpened(viewer);
    }

    @Test
    public void progressAndCoinsPersistAcrossRestarts() {
        CharadaActivity game = firstGame("Fácil");
        // Fácil starts at 50 and pays 15, so 65 is stored and fase becomes 1 - 2.
        type(game, "FIM");
        assertEquals(23, storage().getReadableDatabase().getVersion());

        // A fresh splash and menus, with the preferences and the coin database kept, resume at
        // riddle 1 - 2 with 65 coins; the stored difficulty skips the difficulty screen.
        StartActivity start = startMenu();
        tap(start, R.id.bt_iniciar);
        NiveisActivity levels = next(start, NiveisActivity.class);
        tap(levels, R.id.bt_nivel1);
        game = next(levels, CharadaActivity.class);
        assertEquals("1 - 2", text(game, R.id.tv_fase));
        assertEquals("65", text(game, R.id.tv_moedas));
    }
}
