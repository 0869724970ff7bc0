/*
 * A no-argument action bound to a ScriptEditorActivity. Kind 0 calls openSmartScript, 1 turns
 * input mode off, and 2 calls setRandomScript. Any other kind shows an ExtractTextDialog whose
 * callback is tied to the same activity. Every branch returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.activity.editor.ScriptEditorActivity;
import com.selretix.chanjing.ui.activity.editor.ScriptExtractCallback;
import com.selretix.chanjing.ui.dialog.ExtractTextDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScriptEditorActions implements Function0 {
    public final int kind;
    public final ScriptEditorActivity activity;

    public ScriptEditorActions(ScriptEditorActivity scriptEditorActivity, int kind) {
        this.kind = kind;
        this.activity = scriptEditorActivity;
    }

    @Override
    public final Object invoke() {
        ScriptEditorActivity scriptEditorActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The Companion is only loaded into a local and never used; the call runs on the
                // held activity instance.
                ScriptEditorActivity.Companion companion = ScriptEditorActivity.Companion;
                scriptEditorActivity.openSmartScript();
                return Unit.INSTANCE;
            case 1:
                scriptEditorActivity.setInputMode(false);
                return Unit.INSTANCE;
            case 2:
                scriptEditorActivity.setRandomScript();
                return Unit.INSTANCE;
            default:
                ExtractTextDialog.Companion.getClass();
                ExtractTextDialog extractTextDialog = new ExtractTextDialog();
                // The listener is attached before show(), so the dialog has it from the moment it
                // appears.
                extractTextDialog.setOnExtractListener(new ScriptExtractCallback(scriptEditorActivity));
                // The tag lets the activity's support FragmentManager find this dialog later.
                extractTextDialog.show(scriptEditorActivity.getSupportFragmentManager(), "ExtractTextDialog");
                return Unit.INSTANCE;
        }
    }
}
