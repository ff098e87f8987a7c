/*
 * Button handler that only dismisses its dialog. The mode passed in is stored but does not change
 * what a click does.
 */
package callbacks;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Positive button of the "ok" dialogs (modes 2, 3 and 4): it dismisses the dialog.
 */
public final class DialogCallback implements MaterialDialog.SingleButtonCallback {
    public final int mode;

    public DialogCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }
}
