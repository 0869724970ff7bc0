/*
 * Handles the four layer-order buttons of a text layer fragment. Kind 0 moves the selected canvas
 * element up one step, 1 moves it to the top, 2 moves it down one step and any other value moves
 * it to the bottom. Each click logs, then reaches the CanvasManager through the fragment's host
 * activity and acts on its selected element. The first three delegate to CanvasManager methods,
 * while the bottom move edits the manager's elements list directly and then calls updateViewOrder.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.fragment.editor.TextLayerFragment;
import com.selretix.chanjing.ui.widget.editor.BaseCanvasView;
import com.selretix.chanjing.ui.widget.editor.CanvasManager;
import com.selretix.chanjing.ui.widget.editor.SubtitleElement;

import java.util.ArrayList;

public final class TextLayerZOrderClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener always performs the same move.
     */
    public final int kind;
    public final TextLayerFragment fragment;

    public TextLayerZOrderClickListener(TextLayerFragment textLayerFragment, int kind) {
        this.kind = kind;
        this.fragment = textLayerFragment;
    }

    @Override 
    public final void onClick(View view) {
        VideoEditorActivity videoEditorActivity;
        CanvasManager canvasManager;
        BaseCanvasView selectedElement;
        TextLayerFragment textLayerFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Log.d("TextLayerFragment.onClick", "Move up clicked");
                FragmentActivity activity = textLayerFragment.getActivity();
                // getActivity returns null when the fragment is not attached, and instanceof is
                // false for null, so a detached fragment or a different host leaves null here.
                if (activity instanceof VideoEditorActivity) {
                    videoEditorActivity = (VideoEditorActivity) activity;
                } else {
                    videoEditorActivity = null;
                }
                // Any link of this chain may be null; the first null ends the click with no
                // change, for example when nothing is selected.
                if (videoEditorActivity != null && (canvasManager = videoEditorActivity.getCanvasManager()) != null && (selectedElement = canvasManager.getSelectedElement()) != null) {
                    canvasManager.bringForward(selectedElement);
                    return;
                }
                return;
            case 1:
                Log.d("TextLayerFragment.onClick", "Move to top clicked");
                FragmentActivity activity2 = textLayerFragment.getActivity();
                if (activity2 instanceof VideoEditorActivity) {
                    videoEditorActivity = (VideoEditorActivity) activity2;
                } else {
                    videoEditorActivity = null;
                }
                if (videoEditorActivity != null && (canvasManager = videoEditorActivity.getCanvasManager()) != null && (selectedElement = canvasManager.getSelectedElement()) != null) {
                    canvasManager.moveToTop(selectedElement);
                    return;
                }
                return;
            case 2:
                Log.d("TextLayerFragment.onClick", "Move down clicked");
                FragmentActivity activity3 = textLayerFragment.getActivity();
                if (activity3 instanceof VideoEditorActivity) {
                    videoEditorActivity = (VideoEditorActivity) activity3;
                } else {
                    videoEditorActivity = null;
                }
                if (videoEditorActivity != null && (canvasManager = videoEditorActivity.getCanvasManager()) != null && (selectedElement = canvasManager.getSelectedElement()) != null) {
                    canvasManager.sendBackward(selectedElement);
                    return;
                }
                return;
            default:
                Log.d("TextLayerFragment.onClick", "Move to bottom clicked");
                FragmentActivity activity4 = textLayerFragment.getActivity();
                if (activity4 instanceof VideoEditorActivity) {
                    videoEditorActivity = (VideoEditorActivity) activity4;
                } else {
                    videoEditorActivity = null;
                }
                if (videoEditorActivity != null && (canvasManager = videoEditorActivity.getCanvasManager()) != null && (selectedElement = canvasManager.getSelectedElement()) != null) {
                    // The element is moved within this list directly instead of through a
                    // CanvasManager method.
                    java.util.List arrayList = canvasManager.elements;
                    // Index 0 is the bottom of the stack; subtitles keep their place
                    if (!(selectedElement instanceof SubtitleElement) && arrayList.remove(selectedElement)) {
                        // A false result from remove means the element was not in the list, so
                        // nothing is added and no duplicate appears. A removed element goes back
                        // in at index 0: with C selected, [A, B, C] becomes [C, A, B].
                        arrayList.add(0, selectedElement);
                        // Runs only after the list has changed, so the views are reordered to
                        // match it.
                        canvasManager.updateViewOrder();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
