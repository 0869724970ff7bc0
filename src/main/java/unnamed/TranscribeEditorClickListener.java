/*
 * A click listener bound to one TranscribeBottomEditor that passes the editor and the clicked view
 * to its static onScriptClick when action is 0. For any other action value it calls onBeautyClick
 * instead.
 */
package unnamed;

import android.view.View;

import com.selretix.component.dh.v.widget.TranscribeBottomEditor;

public final class TranscribeEditorClickListener implements View.OnClickListener {
    public final int action;
    public final TranscribeBottomEditor editor;

    public TranscribeEditorClickListener(TranscribeBottomEditor editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        TranscribeBottomEditor ed = this.editor;
        switch (this.action) {
            case 0:
                TranscribeBottomEditor.onScriptClick(ed, view);
                return;
            default:
                TranscribeBottomEditor.onBeautyClick(ed, view);
                return;
        }
    }
}
