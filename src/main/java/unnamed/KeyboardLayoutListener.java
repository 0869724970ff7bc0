/*
 * Global-layout listener that reads the window's visible frame to detect the soft keyboard, for
 * one of two owners cast from the stored listener by index. Index 0 treats it as a RenameDialog:
 * it flips the dialog's keyboardShown flag when the covered height crosses 200 pixels and requests
 * a relayout. Any other index treats it as a TextFragment and notifies VideoEditorActivity when
 * the visible height grows. The keyboard state lives on each owner between layout passes; this
 * listener keeps only the owner and the index.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.dialog.RenameDialog;
import com.selretix.chanjing.ui.fragment.editor.TextFragment;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View.OnCreateContextMenuListener listener;

    /**
     * Both branches store the same reference, so only the index decides how the object is cast
     * later.
     */
    public KeyboardLayoutListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.index = i;
        switch (i) {
            case 1:
                this.listener = onCreateContextMenuListener;
                break;
            default:
                this.listener = onCreateContextMenuListener;
                break;
        }
    }

    public final int index;

    @Override
    public final void onGlobalLayout() {
        switch (this.index) {
            case 0: {
                RenameDialog renameDialog = (RenameDialog) this.listener;
                int heightPixels = renameDialog.getContext().getResources().getDisplayMetrics().heightPixels;
                Rect rect = new Rect();
                Window window = renameDialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        // If the window or its decor view is missing, rect stays all zero. The
                        // covered height then equals the full screen height.
                        decorView.getWindowVisibleDisplayFrame(rect);
                    }
                }
                // A covered area over 200px means the soft keyboard is shown
                int coveredHeight = heightPixels - rect.bottom;
                // The flag makes each transition act once, so repeated layout passes with the
                // keyboard still up do nothing. A covered height of exactly 200 matches neither
                // branch.
                if (coveredHeight > 200 && !renameDialog.keyboardShown) {
                    renameDialog.keyboardShown = true;
                    renameDialog.binding.getRoot().requestLayout();
                    // Schedules IndexedRunnable with index 12 on the dialog root 300 ms later,
                    // only on the hidden-to-shown transition.
                    renameDialog.binding.getRoot().postDelayed(new IndexedRunnable(renameDialog, 12), 300L);
                } else if (coveredHeight < 200 && renameDialog.keyboardShown) {
                    renameDialog.keyboardShown = false;
                    renameDialog.binding.getRoot().requestLayout();
                }
                return;
            }
            default: {
                TextFragment textFragment = (TextFragment) this.listener;
                Rect rect = new Rect();
                View rootView = textFragment.rootView;
                if (rootView != null) {
                    rootView.getWindowVisibleDisplayFrame(rect);
                }
                // For example, a frame from top 0 to bottom 1200 gives 1200. If the previous pass
                // saw 700, the height grew, and the keyboard is taken as hidden.
                int visibleHeight = rect.bottom - rect.top;
                int lastVisibleHeight = textFragment.lastVisibleHeight;
                // The visible area grew, so the keyboard was hidden
                if (lastVisibleHeight > 0 && visibleHeight > lastVisibleHeight && textFragment.mode == 0) {
                    ((VideoEditorActivity) textFragment.requireActivity()).onKeyboardHidden();
                }
                // Stored on every pass. The first pass, with lastVisibleHeight 0, only records a
                // baseline, and the callback fires only while mode is 0.
                textFragment.lastVisibleHeight = visibleHeight;
                return;
            }
        }
    }
}
