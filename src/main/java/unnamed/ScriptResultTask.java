/*
 * Runs one of three UI actions on a ScriptResultActivity, chosen by the code given at
 * construction: scrolling the scripts list to its end, showing a loading dialog, or dismissing it.
 * It reads and writes the activity's binding and loadingDialog field directly. A show task
 * therefore creates the dialog lazily and reuses it later, and a dismiss task acts only after a
 * show has created one.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.ui.dialog.LoadingDialog;
import com.selretix.chanjing.ui.script.ScriptResultActivity;

public final class ScriptResultTask implements Runnable {
    // 0: scroll to the last script, 1: show the loading dialog, otherwise: dismiss it
    public final int type;
    public final ScriptResultActivity activity;

    public ScriptResultTask(ScriptResultActivity scriptResultActivity, int type) {
        this.type = type;
        this.activity = scriptResultActivity;
    }

    @Override
    public final void run() {
        ScriptResultActivity scriptResultActivity = this.activity;
        switch (this.type) {
            case 0:
                RecyclerView.Adapter adapter = scriptResultActivity.binding.rvScripts.getAdapter();
                // With no adapter attached there is no item count, so the task does nothing.
                if (adapter != null) {
                    // The target is the last index, e.g. an adapter holding 5 items scrolls to
                    // position 4.
                    scriptResultActivity.binding.rvScripts.smoothScrollToPosition(adapter.getItemCount() - 1);
                    return;
                }
                return;
            case 1:
                LoadingDialog loadingDialog = scriptResultActivity.loadingDialog;
                // The first show creates the dialog and stores it on the activity, so later show
                // and dismiss tasks reach the same instance.
                if (loadingDialog == null) {
                    LoadingDialog loadingDialog2 = new LoadingDialog();
                    loadingDialog2.setMessage("请稍后...");
                    scriptResultActivity.loadingDialog = loadingDialog2;
                } else {
                    loadingDialog.setMessage("请稍后...");
                }
                // Read back from the field because the branch above may have just assigned it.
                DialogFragment loadingDialog3 = scriptResultActivity.loadingDialog;
                if (loadingDialog3 != null) {
                    loadingDialog3.show(scriptResultActivity.getSupportFragmentManager(), "loading_dialog");
                    return;
                }
                return;
            // Any code other than 0 or 1 dismisses.
            default:
                DialogFragment loadingDialog4 = scriptResultActivity.loadingDialog;
                // If no show task has run, the field is still null and dismissing is skipped.
                if (loadingDialog4 != null) {
                    loadingDialog4.dismiss();
                    return;
                }
                return;
        }
    }
}
