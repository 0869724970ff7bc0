/*
 * Handles clicks from a LayerOrderFragment's controls. Most clicks change the stacking order of
 * the fragment's current canvas view through the CanvasManager of the hosting VideoEditorActivity.
 * The confirm action hides the panel instead. Each click logs a message, then looks up the canvas
 * view, the activity (only if it is a VideoEditorActivity) and its manager in that order. If any
 * of these is missing, the click ends quietly. No state is kept beyond the fragment and the index,
 * so one fragment can hold a separate listener for each index.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.fragment.editor.LayerOrderFragment;
import com.selretix.chanjing.ui.widget.editor.BaseCanvasView;
import com.selretix.chanjing.ui.widget.editor.CanvasManager;
import com.selretix.chanjing.ui.widget.editor.SubtitleElement;

import java.util.List;

/**
 * index picks the action. 0 brings forward, 1 calls moveToTop, 2 sends backward, 3 moves to the
 * bottom, and any other value confirms.
 */
public final class LayerOrderClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects the switch branch on every click.
     */
    public final int index;
    /**
     * Read on each click, so the canvas view and activity reflect the fragment's state at click
     * time, not at construction.
     */
    public final LayerOrderFragment fragment;

    public LayerOrderClickListener(LayerOrderFragment layerOrderFragment, int index) {
        this.index = index;
        this.fragment = layerOrderFragment;
    }

    @Override
    public final void onClick(View v) {
        // Stays null unless the fragment's activity is a VideoEditorActivity; the instanceof test
        // also covers a detached fragment whose getActivity() returns null.
        VideoEditorActivity videoEditorActivity = null;
        LayerOrderFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                LayerOrderFragment.Companion companion = LayerOrderFragment.Companion;
                // getClass() only forces a null check on the singleton before logging.
                LogPrinter.INSTANCE.getClass();
                LogPrinter.INSTANCE.logMessage("LayerOrderFragment.onClick - Move up clicked");
                // Without a current canvas view there is nothing to reorder, so the click ends
                // after logging.
                BaseCanvasView baseCanvasView = fragment.getCanvasView();
                if (baseCanvasView != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity instanceof VideoEditorActivity) {
                        videoEditorActivity = (VideoEditorActivity) activity;
                    }
                    if (videoEditorActivity != null) {
                        CanvasManager canvasManager = videoEditorActivity.getCanvasManager();
                        if (canvasManager == null) {
                            return;
                        }
                        // The move itself is left to the manager.
                        canvasManager.bringForward(baseCanvasView);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                LayerOrderFragment.Companion companion2 = LayerOrderFragment.Companion;
                LogPrinter.INSTANCE.getClass();
                LogPrinter.INSTANCE.logMessage("LayerOrderFragment.onClick - Move to top clicked");
                BaseCanvasView baseCanvasView2 = fragment.getCanvasView();
                if (baseCanvasView2 != null) {
                    FragmentActivity activity2 = fragment.getActivity();
                    if (activity2 instanceof VideoEditorActivity) {
                        videoEditorActivity = (VideoEditorActivity) activity2;
                    }
                    if (videoEditorActivity != null) {
                        CanvasManager canvasManager2 = videoEditorActivity.getCanvasManager();
                        if (canvasManager2 == null) {
                            return;
                        }
                        // Goes through a manager method, while the move-to-bottom branch edits the
                        // manager's list directly.
                        canvasManager2.moveToTop(baseCanvasView2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                LayerOrderFragment.Companion companion3 = LayerOrderFragment.Companion;
                LogPrinter.INSTANCE.getClass();
                LogPrinter.INSTANCE.logMessage("LayerOrderFragment.onClick - Move down clicked");
                BaseCanvasView baseCanvasView3 = fragment.getCanvasView();
                if (baseCanvasView3 != null) {
                    FragmentActivity activity3 = fragment.getActivity();
                    if (activity3 instanceof VideoEditorActivity) {
                        videoEditorActivity = (VideoEditorActivity) activity3;
                    }
                    if (videoEditorActivity != null) {
                        CanvasManager canvasManager3 = videoEditorActivity.getCanvasManager();
                        if (canvasManager3 == null) {
                            return;
                        }
                        // Delegates the step down to the manager.
                        canvasManager3.sendBackward(baseCanvasView3);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                LayerOrderFragment.Companion companion4 = LayerOrderFragment.Companion;
                LogPrinter.INSTANCE.getClass();
                LogPrinter.INSTANCE.logMessage("LayerOrderFragment.onClick - Move to bottom clicked");
                BaseCanvasView baseCanvasView4 = fragment.getCanvasView();
                if (baseCanvasView4 != null) {
                    FragmentActivity activity4 = fragment.getActivity();
                    if (activity4 instanceof VideoEditorActivity) {
                        videoEditorActivity = (VideoEditorActivity) activity4;
                    }
                    if (videoEditorActivity != null) {
                        CanvasManager canvasManager4 = videoEditorActivity.getCanvasManager();
                        if (canvasManager4 != null) {
                            // This branch works on the manager's elements list itself instead of a
                            // manager method, so its ordering rule lives here.
                            List<BaseCanvasView> elements = canvasManager4.elements;
                            // Subtitles keep their layer; others move to index 0 (the bottom).
                            if (!(baseCanvasView4 instanceof SubtitleElement) && elements.remove(baseCanvasView4)) {
                                // When remove() returns false the view was not in the list, and
                                // then neither the insert nor updateViewOrder runs; with elements
                                // [A, B, C] and view C the list becomes [C, A, B].
                                elements.add(0, baseCanvasView4);
                                // Runs only when the list actually changed.
                                canvasManager4.updateViewOrder();
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                LayerOrderFragment.Companion companion5 = LayerOrderFragment.Companion;
                LogPrinter.INSTANCE.getClass();
                LogPrinter.INSTANCE.logMessage("LayerOrderFragment.onClick - Confirm clicked");
                // Confirm needs no canvas view, so it checks only the activity.
                FragmentActivity activity5 = fragment.getActivity();
                if (activity5 instanceof VideoEditorActivity) {
                    videoEditorActivity = (VideoEditorActivity) activity5;
                }
                if (videoEditorActivity != null) {
                    // Hiding the panel is the only action here; no layer order is changed.
                    videoEditorActivity.hidePanel();
                    return;
                }
                return;
        }
    }
}
