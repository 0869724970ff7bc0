package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Button listener of the editor's team-template failure dialog: kind 0 runs the retry action it
 * holds, any other kind closes the activity it holds (the editor cannot go on without the template).
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 0) {
            ((Function0) this.target).invoke();
        } else {
            ((Activity) this.target).finish();
        }
    }
}
