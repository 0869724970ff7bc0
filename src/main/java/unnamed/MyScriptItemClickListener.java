/*
 * Click listener for a script list item that passes the item's editor text and entity to the
 * model's listener through onSave. The constructor used fixes the kind: the (binding, entity,
 * model) form gives kind 0 and the (model, binding, entity) form gives kind 1.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.databinding.ItemMyScriptBinding;
import com.selretix.chanjing.ext.db.entity.MyScriptEntity;
import com.selretix.chanjing.ui.mine.script.MyScriptModel;

public final class MyScriptItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemMyScriptBinding binding;
    public final MyScriptEntity entity;
    public final MyScriptModel model;

    public MyScriptItemClickListener(ItemMyScriptBinding itemMyScriptBinding, MyScriptEntity myScriptEntity, MyScriptModel myScriptModel) {
        this.kind = 0;
        this.binding = itemMyScriptBinding;
        this.entity = myScriptEntity;
        this.model = myScriptModel;
    }

    @Override
    public final void onClick(View view) {
        MyScriptEntity entity = this.entity;
        ItemMyScriptBinding binding = this.binding;
        MyScriptModel model = this.model;
        // Kind 0 restores the stored text before notifying; kind 1 reports the edited text.
        switch (this.kind) {
            case 0:
                // Because the field is reset first, the text sent below is the entity's stored
                // text, not what the user typed.
                binding.etContent.setText(entity.getText());
                MyScriptModel.OnItemActionListener onItemActionListener = model.getListener();
                // With no listener set, kind 0 still resets the editor but reports nothing.
                if (onItemActionListener != null) {
                    onItemActionListener.onSave(false, binding.etContent.getText().toString(), entity);
                }
                break;
            default:
                MyScriptModel.OnItemActionListener onItemActionListener2 = model.getListener();
                if (onItemActionListener2 != null) {
                    // The first argument is true here and false in kind 0; the editor's content is
                    // read at click time.
                    onItemActionListener2.onSave(true, binding.etContent.getText().toString(), entity);
                }
                break;
        }
    }

    public MyScriptItemClickListener(MyScriptModel myScriptModel, ItemMyScriptBinding itemMyScriptBinding, MyScriptEntity myScriptEntity) {
        this.kind = 1;
        this.model = myScriptModel;
        this.binding = itemMyScriptBinding;
        this.entity = myScriptEntity;
    }
}
