/*
 * Click listener for one script task that passes the click on to the model's OnItemActionListener
 * along with the stored ScriptTask. kind picks the action: 0 saves or unsaves, 1 copies, 2 edits,
 * and any other value starts video creation. The listener is read from the model on every click
 * instead of being kept, so a listener set or cleared later takes effect. When the listener is
 * null the click does nothing.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.repo.script.ScriptTask;
import com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter;
import com.selretix.chanjing.ui.script.controler.ScriptModel;

public final class ScriptItemClickListener implements View.OnClickListener {
    // Selects which listener action the click triggers.
    public final int kind;
    public final ScriptModel model;
    public final ScriptTask task;

    public ScriptItemClickListener(ScriptModel scriptModel, ScriptTask scriptTask, int kind) {
        this.kind = kind;
        this.model = scriptModel;
        this.task = scriptTask;
    }

    @Override
    public final void onClick(View view) {
        ScriptResultAdapter.OnItemActionListener onItemActionListener;
        switch (this.kind) {
            case 0:
                // Kind 0 depends on the saved flag: saved tasks go to onCancelSave and
                // unsaved ones to onSaveScript.
                boolean saved = this.model.getSaved();
                // Read after the saved flag, but both are read before either callback runs, so the
                // callback cannot change which branch is taken.
                onItemActionListener = this.model.getListener();
                if (saved) {
                    if (onItemActionListener != null) {
                        onItemActionListener.onCancelSave(this.task);
                        return;
                    }
                    return;
                } else if (onItemActionListener != null) {
                    onItemActionListener.onSaveScript(this.task);
                    return;
                } else {
                    return;
                }
            case 1:
                onItemActionListener = this.model.getListener();
                if (onItemActionListener != null) {
                    onItemActionListener.onCopyScript(this.task);
                    // break leaves the switch and the method then ends, which has the same effect
                    // as the return used elsewhere.
                    break;
                } else {
                    return;
                }
            case 2:
                onItemActionListener = this.model.getListener();
                if (onItemActionListener != null) {
                    onItemActionListener.onEditScript(this.task);
                    return;
                }
                return;
            default:
                // Covers kind 3 and any value other than 0, 1 or 2.
                onItemActionListener = this.model.getListener();
                if (onItemActionListener != null) {
                    onItemActionListener.onCreateVideoClick(this.task);
                    return;
                }
                return;
        }
    }
}
