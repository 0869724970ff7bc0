/*
 * Supplies a ViewModel for SmartScriptPrepareFragment when invoked. Variant 0 returns an
 * AuthRealNameViewModel scoped to the host activity. Any other variant returns an
 * AccountPositioningRp scoped to the fragment itself.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareFragment;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;
import com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelProviderLambda implements Function0 {
    public final int variant;
    public final SmartScriptPrepareFragment fragment;

    public ViewModelProviderLambda(SmartScriptPrepareFragment smartScriptPrepareFragment, int variant) {
        this.variant = variant;
        this.fragment = smartScriptPrepareFragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                // Scoped to the host activity, so other parts of that activity asking the same way
                // get the same instance. requireActivity throws IllegalStateException if the
                // fragment is not attached.
                return new ViewModelProvider(fragment.requireActivity()).get(AuthRealNameViewModel.class);
            default:
                // Scoped to the fragment's own store, so the instance lives only as long as that
                // fragment.
                return new ViewModelProvider(fragment).get(AccountPositioningRp.class);
        }
    }
}
