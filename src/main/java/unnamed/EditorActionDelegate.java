/*
 * Adapts a TextView editor-action callback to BindingAdapterKt.onImeSearchAction, returning its
 * boolean as the listener's handled result.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.selretix.chanjing.ext.lib.BindingAdapterKt;

public final class EditorActionDelegate implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return BindingAdapterKt.onImeSearchAction(view, actionId, event);
    }
}
