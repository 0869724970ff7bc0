/*
 * Handles focus changes for one of two kinds of target, picked by an int: a group of EditText
 * fields, or a TextFragment whose tab may be reset.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.selretix.chanjing.ui.fragment.editor.TextFragment;
import com.google.android.material.internal.ViewUtils;

public final class FocusChangeDispatch implements View.OnFocusChangeListener {
    // 0: target is an EditText array, anything else: a TextFragment
    public final int variant;
    public final Object target;

    /**
     * The target comes first and the variant second. The target must match the type the variant
     * expects, or onFocusChange throws ClassCastException.
     */
    public FocusChangeDispatch(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                EditText[] editTextArr = (EditText[]) obj;
                // keep the keyboard while any of the fields still has focus
                for (EditText editText : editTextArr) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                // Reached only when no field in the array has focus, which includes an empty
                // array.
                ViewUtils.h(v, false);
                return;
            default:
                TextFragment textFragment = (TextFragment) obj;
                if (!hasFocus) {
                    TextFragment.Companion companion = TextFragment.Companion;
                    return;
                }
                // Gaining focus while another tab is current switches back to tab 0. Losing focus,
                // or gaining it while already on tab 0, changes nothing.
                int i2 = textFragment.currentTab;
                if (i2 != 0) {
                    textFragment.selectTab(0);
                    return;
                }
                return;
        }
    }
}
