/*
 * Click listener for a SceneAdapter that forwards taps to the adapter's callback. The one-argument
 * constructor builds the add-scene action. The two-argument constructor builds the scene action,
 * which also dismisses the adapter's popup window if one is set.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.selretix.chanjing.entity.editor.EditorSceneModel;
import com.selretix.chanjing.ui.adapter.editor.SceneAdapter;

public final class SceneAdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final SceneAdapter adapter;

    public SceneAdapterClickListener(SceneAdapter sceneAdapter) {
        this.kind = 0;
        this.adapter = sceneAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int stability = SceneAdapter.AddSceneViewHolder.STABILITY;
                this.adapter.callback.onAddScene();
                break;
            }
            default: {
                int stability = SceneAdapter.SceneViewHolder.STABILITY;
                this.adapter.callback.onSceneAction();
                PopupWindow popupWindow = this.adapter.popupWindow;
                // The null check lets the scene action run when the adapter holds no popup; the
                // callback is always invoked before any dismiss.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            }
        }
    }

    public SceneAdapterClickListener(SceneAdapter sceneAdapter, EditorSceneModel editorSceneModel) {
        this.kind = 1;
        this.adapter = sceneAdapter;
    }
}
