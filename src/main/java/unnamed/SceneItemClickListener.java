/*
 * Click handler for one scene item in a SceneAdapter; showPopup, fixed at construction, chooses
 * between two actions. With showPopup set, it builds an operations popup anchored to the holder's
 * selected mark and wires the mirror and delete buttons to listeners on the holder's outer
 * adapter. It then stores the popup in that adapter and shows it. Otherwise it moves the adapter's
 * selection to the clicked position, redraws the old and new rows, and reports the scene to the
 * adapter's view model.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.selretix.chanjing.R;
import com.selretix.chanjing.entity.editor.EditorSceneModel;
import com.selretix.chanjing.ui.adapter.editor.SceneAdapter;

public final class SceneItemClickListener implements View.OnClickListener {
    public final boolean showPopup;

    public final SceneAdapter.SceneViewHolder holder;

    public final EditorSceneModel sceneModel;

    public final SceneAdapter adapter;

    public SceneItemClickListener(boolean showPopup, SceneAdapter.SceneViewHolder sceneViewHolder, EditorSceneModel editorSceneModel, SceneAdapter sceneAdapter) {
        this.showPopup = showPopup;
        this.holder = sceneViewHolder;
        this.sceneModel = editorSceneModel;
        this.adapter = sceneAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditorSceneModel sceneModel = this.sceneModel;
        SceneAdapter sceneAdapter = this.adapter;
        if(this.showPopup) {
            View itemView = this.holder.selectedMark;
            Context context = itemView.getContext();
            View popupView = LayoutInflater.from(context).inflate(R.layout.popup_scene_operation, null);
            SceneAdapter adapter1 = this.holder.outerAdapter;
            // -2 is WRAP_CONTENT for both width and height; focusable true lets the popup take
            // focus, and the transparent ColorDrawable(0) set below gives it a background.
            PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
            popupWindow.setElevation(10.0f);
            Drawable background = new ColorDrawable(0);
            popupWindow.setBackgroundDrawable(background);
            // Saved on the holder's outer adapter, which is also handed to both menu listeners.
            adapter1.popupWindow = popupWindow;
            View mirrorButton = popupView.findViewById(R.id.mirror_button);
            SceneMenuActionListener sceneMenuActionListener = new SceneMenuActionListener(adapter1, sceneModel, 4);
            mirrorButton.setOnClickListener(sceneMenuActionListener);
            View deleteButton = popupView.findViewById(R.id.delete_button);
            deleteButton.setOnClickListener(new SceneMenuCallbackListener(adapter1, sceneModel));
            // Read back from the adapter field rather than the local, so it shows whatever popup
            // that adapter holds at this point.
            PopupWindow currentPopup = adapter1.popupWindow;
            if(currentPopup != null) {
                // Shown below the anchor and shifted 100 pixels left of its left edge.
                currentPopup.showAsDropDown(itemView, -100, 0);
            }
        }
        else {
            int defaultViewType = SceneAdapter.SceneViewHolder.DEFAULT_VIEW_TYPE;
            // The old index is read before being overwritten so that both rows redraw: moving from
            // 2 to 5 notifies 2, then 5, and clicking the already selected row notifies that row
            // twice.
            int selectedIndex = sceneAdapter.selectedIndex;
            int position = this.holder.getAdapterPosition();
            sceneAdapter.selectedIndex = position;
            sceneAdapter.notifyItemChanged(selectedIndex);
            sceneAdapter.notifyItemChanged(sceneAdapter.selectedIndex);
            // The view model is told only after the list has been asked to redraw.
            sceneAdapter.viewModel.onSceneSelected(sceneModel);
        }
    }
}
