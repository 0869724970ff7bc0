/*
 * Click listener for SmartScriptPrepareFragment with three behaviours picked by kind. Kind 0 and
 * the default branch hand a SmartScriptPrepareAction to the view model's withState, with 0 or 1 as
 * its second argument. Kind 1 shows a reference-video dialog built from the current view state's
 * video list.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareFragment;
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewModel;
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewState;

import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class SmartScriptClickListener2 implements View.OnClickListener {
    public final int kind;

    public final SmartScriptPrepareFragment fragment;

    public SmartScriptClickListener2(SmartScriptPrepareFragment smartScriptPrepareFragment2, int i) {
        this.kind = i;
        this.fragment = smartScriptPrepareFragment2;
    }

    @Override
    public final void onClick(View view) {
        SmartScriptPrepareFragment fragment2 = this.fragment;
        switch(this.kind){
            case 0:
                KProperty[] kPropertyArr = SmartScriptPrepareFragment.$$delegatedProperties;
                SmartScriptPrepareViewModel prepareViewModel = fragment2.getPrepareViewModel();
                // getClass() throws NullPointerException here if the view model is null, before
                // withState is reached.
                prepareViewModel.getClass();
                prepareViewModel.withState(new SmartScriptPrepareAction(prepareViewModel, 0));
                return;

            case 1:
                KProperty[] kPropertyArr2 = SmartScriptPrepareFragment.$$delegatedProperties;
                SmartScriptPrepareViewModel prepareViewModel2 = fragment2.getPrepareViewModel();
                // Reads the state directly instead of through withState, so the dialog gets the
                // video list as it stands at the moment of the click.
                SmartScriptPrepareViewState smartScriptPrepareViewState = prepareViewModel2.getState$mvrx_release();
                // getViewLifecycleOwner() and requireContext() both throw if the fragment has no
                // view or is not attached, so this branch only works while the fragment's view
                // exists.
                ExtensionKt.dialogReferenceVideo(fragment2.getViewLifecycleOwner(), fragment2.requireContext(),
                        smartScriptPrepareViewState.getListVideo(), true).show();
                Unit unit = Unit.INSTANCE;
                return;

            // Any kind other than 0 or 1 lands here; it mirrors kind 0 but passes 1 to the action.
            default:
                KProperty[] kPropertyArr3 = SmartScriptPrepareFragment.$$delegatedProperties;
                SmartScriptPrepareViewModel prepareViewModel3 = fragment2.getPrepareViewModel();
                prepareViewModel3.getClass();
                prepareViewModel3.withState(new SmartScriptPrepareAction(prepareViewModel3, 1));
        }

        }
}
