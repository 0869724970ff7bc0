/*
 * Routes a click on a script result item to the model's current item-action listener, passing the
 * captured task. Variant 0 reports a dislike, and any other value asks for real-name verification.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.repo.script.ScriptTask;
import com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter;
import com.selretix.chanjing.ui.script.controler.TreadAndLikeModel;

public final class ScriptTaskClickListener implements View.OnClickListener {
   public final int variant;
   public final TreadAndLikeModel model;
   public final ScriptTask task;

   public ScriptTaskClickListener(TreadAndLikeModel model, ScriptTask task, int variant) {
      this.variant = variant;
      this.model = model;
      this.task = task;
   }

   @Override
   public final void onClick(View view) {
      ScriptResultAdapter.OnItemActionListener listener;
      switch(this.variant) {
         case 0:
            // The listener is read at click time rather than at construction. If it is null at
            // that moment, the click is dropped without any effect.
            listener = this.model.getListener();
            if (listener != null) {
               listener.onDislike(this.task);
            }
            break;
         default:
            listener = this.model.getListener();
            if (listener != null) {
               listener.onVerifyRealName(this.task);
            }
      }

   }
}
