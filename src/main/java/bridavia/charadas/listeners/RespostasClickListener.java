/*
 * Listener for the answer-browsing screen, with the action chosen by mode. Mode 0 closes the
 * screen and mode 1 reveals the current answer. Any other mode clears the shown answer and shows
 * the riddle at index fase from listaDeCharadas, then advances fase. Once fase reaches 10, it
 * raises nivel and shows a level-complete dialog whose button is handled by LevelDoneCallback.
 */
package bridavia.charadas.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import callbacks.LevelDoneCallback;
import bridavia.charadas.R;
import bridavia.charadas.activities.CharadaRespostasActivity;

public final class RespostasClickListener implements View.OnClickListener
{
    public final int mode;
    public final CharadaRespostasActivity activity;

    public RespostasClickListener(CharadaRespostasActivity charadaRespostasActivity, int mode)
    {
        this.mode = mode;
        this.activity = charadaRespostasActivity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                CharadaRespostasActivity charadaRespostasActivity = this.activity;
                charadaRespostasActivity.tvRespostaTitulo.setText("Resposta:");
                // Shows the resposta field loaded by the last advance.
                charadaRespostasActivity.tvResposta.setText(charadaRespostasActivity.resposta);
                return;
            default:
                CharadaRespostasActivity respostasActivity = this.activity;
                // Clearing both views hides any answer revealed for the previous riddle.
                respostasActivity.tvResposta.setText("");
                respostasActivity.tvRespostaTitulo.setText("");
                // fase is the index of the next riddle to show. For example, fase 3 shows
                // listaDeCharadas.get(3) and leaves fase at 4.
                int current = respostasActivity.fase;
                // each level holds ten riddles
                if (current < 10) {
                    respostasActivity.pergunta = respostasActivity.listaDeCharadas.get(current).question;
                    respostasActivity.resposta = respostasActivity.listaDeCharadas.get(respostasActivity.fase).answer;
                    respostasActivity.tvFase.setText(respostasActivity.nivel + " - " + respostasActivity.fase);
                    // This second setText replaces the level-and-index text just set, so tvFase
                    // ends up showing the riddle's id.
                    respostasActivity.tvFase.setText(respostasActivity.listaDeCharadas.get(respostasActivity.fase).id);
                    respostasActivity.tvPergunta.setText(respostasActivity.pergunta);
                    respostasActivity.fase = respostasActivity.fase + 1;
                    return;
                }
                // nivel is incremented before the dialog appears, so LevelDoneCallback sees the
                // new level.
                respostasActivity.nivel++;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(respostasActivity);
                builder.title("Nível concluído.");
                builder.widgetColor(respostasActivity.getResources().getColor(R.color.black));
                builder.positiveText("próximo");
                builder.cancelable(false);
                builder.onPositive(new LevelDoneCallback(respostasActivity));
                builder.show();
                return;
        }
    }
}
