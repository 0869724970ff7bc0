/*
 * Click listener for a script result row that sends the row's current ScriptTask to the adapter's
 * listener. Which constructor is used decides whether the click counts as an item click or an
 * action click. A row with no current script does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.selretix.chanjing.repo.script.ScriptTask;
import com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter;

public final class ScriptResultClickListener implements View.OnClickListener {
    public final int variant;
    public final ScriptResultAdapter.ViewHolder holder;
    public final ScriptResultAdapter adapter;

    /**
     * Adapter-first argument order selects variant 1, the action click; the holder-first
     * constructor below selects variant 0, the item click.
     */
    public ScriptResultClickListener(ScriptResultAdapter scriptResultAdapter, ScriptResultAdapter.ViewHolder viewHolder) {
        this.variant = 1;
        this.adapter = scriptResultAdapter;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // The script is read at click time, so a recycled holder reports the task it is
                // bound to now.
                ScriptTask currentScript = this.holder.getCurrentScript();
                if (currentScript != null) {
                    this.adapter.getListener().onItemClick(currentScript);
                    return;
                }
                return;
            default:
                // While the adapter's isGenerating value is true, the action is blocked: a short
                // toast is shown and onActionClick is never reached.
                if (((Boolean) this.adapter.isGenerating().getValue()).booleanValue()) {
                    Toast.makeText(this.adapter.getContext(), "奋力思考中，请稍后操作～", 0).show();
                    return;
                }
                ScriptTask currentScript2 = this.holder.getCurrentScript();
                if (currentScript2 != null) {
                    this.adapter.getListener().onActionClick(currentScript2);
                    return;
                }
                return;
        }
    }

    public ScriptResultClickListener(ScriptResultAdapter.ViewHolder viewHolder, ScriptResultAdapter scriptResultAdapter) {
        this.variant = 0;
        this.holder = viewHolder;
        this.adapter = scriptResultAdapter;
    }
}
