/*
 * Routes a click on a script list item to one method of the model's current OnItemActionListener,
 * passing the entity captured at construction. kind selects the action: 0 copy, 1 AI edit, 2
 * delete, 3 create video, and anything else edit.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ext.db.entity.MyScriptEntity;
import com.selretix.chanjing.ui.mine.script.MyScriptModel;

public final class MyScriptClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 3, not only 4, lands on onEdit.
     */
    public final int kind;
    public final MyScriptModel model;
    public final MyScriptEntity entity;

    public MyScriptClickListener(MyScriptModel myScriptModel, MyScriptEntity myScriptEntity, int kind) {
        this.kind = kind;
        // The entity is final, so each instance always acts on the same item.
        this.model = myScriptModel;
        this.entity = myScriptEntity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The listener is fetched from the model on every click rather than kept here, so
                // one set or cleared after construction is honoured. When it is null the click is
                // ignored.
                MyScriptModel.OnItemActionListener onItemActionListener = this.model.getListener();
                if (onItemActionListener != null) {
                    onItemActionListener.onCopy(this.entity);
                    return;
                }
                return;
            case 1:
                MyScriptModel.OnItemActionListener onItemActionListener2 = this.model.getListener();
                if (onItemActionListener2 != null) {
                    onItemActionListener2.onAiEdit(this.entity);
                    return;
                }
                return;
            case 2:
                MyScriptModel.OnItemActionListener onItemActionListener3 = this.model.getListener();
                if (onItemActionListener3 != null) {
                    onItemActionListener3.onDelete(this.entity);
                    return;
                }
                return;
            case 3:
                MyScriptModel.OnItemActionListener onItemActionListener4 = this.model.getListener();
                if (onItemActionListener4 != null) {
                    onItemActionListener4.onCreateVideo(this.entity);
                    return;
                }
                return;
            default:
                MyScriptModel.OnItemActionListener onItemActionListener5 = this.model.getListener();
                if (onItemActionListener5 != null) {
                    onItemActionListener5.onEdit(this.entity);
                    return;
                }
                return;
        }
    }
}
