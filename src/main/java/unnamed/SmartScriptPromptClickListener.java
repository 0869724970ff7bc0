/*
 * Click listener that sends the text currently shown in a TextView to the
 * SmartScriptPrepareFragment's view model, through updateState with a SmartScriptClickHandler. The
 * text is read at click time, not at construction, so changes made after the listener was attached
 * are picked up. The listener mode maps to a handler mode: 0 becomes 1, 1 becomes 0, and any other
 * value becomes 2.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareFragment;
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewModel;

import kotlin.reflect.KProperty;

public final class SmartScriptPromptClickListener implements View.OnClickListener {
    public final int mode;
    public final SmartScriptPrepareFragment fragment;
    public final TextView textView;

    public SmartScriptPromptClickListener(SmartScriptPrepareFragment fragment, TextView textView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                KProperty<Object>[] properties = SmartScriptPrepareFragment.delegatedProperties;
                SmartScriptPrepareViewModel prepareViewModel = this.fragment.getPrepareViewModel();
                String text = this.textView.getText().toString();
                // Calling getClass here throws NullPointerException if getPrepareViewModel
                // returned null, before the view model is used.
                prepareViewModel.getClass();
                // The handler receives the view model and the text, and updateState applies it, so
                // the actual state change is defined in SmartScriptClickHandler.
                prepareViewModel.updateState(new SmartScriptClickHandler(prepareViewModel, text, 1));
                return;
            case 1:
                KProperty<Object>[] properties2 = SmartScriptPrepareFragment.delegatedProperties;
                SmartScriptPrepareViewModel prepareViewModel2 = this.fragment.getPrepareViewModel();
                String text2 = this.textView.getText().toString();
                prepareViewModel2.getClass();
                prepareViewModel2.updateState(new SmartScriptClickHandler(prepareViewModel2, text2, 0));
                return;
            default:
                KProperty<Object>[] properties3 = SmartScriptPrepareFragment.delegatedProperties;
                SmartScriptPrepareViewModel prepareViewModel3 = this.fragment.getPrepareViewModel();
                String text3 = this.textView.getText().toString();
                prepareViewModel3.getClass();
                prepareViewModel3.updateState(new SmartScriptClickHandler(prepareViewModel3, text3, 2));
                return;
        }
    }
}
