/*
 * Sets the visibility of an empty-state tip and a scrollable label list from a CopywritingRp view
 * model, and sends clicks on one tip view to a CopywritingView controller. Setters and flow-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits, re-reads the two observed StateFlows and applies visibility. The tip views
 * (indices 1 to 3) and the list container (index 4) always get opposite visibilities. The click
 * listener is attached on the first bind after construction, and the controller is looked up only
 * when a click arrives.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selretix.chanjing.BR;
import com.selretix.chanjing.R;

public class FragmentCopywritingTabBlackBindingImpl extends FragmentCopywritingTabBlackBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions. mapBindings fills slot 5 (spacerEmpty)
        // and slot 6 (rvCard), and the constructor passes them to the superclass as the Space and
        // the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spacerEmpty, 5);
        sViewsWithIds.put(R.id.rvCard, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback21;

    public FragmentCopywritingTabBlackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 4 hold the views with expressions, and indices 5 and 6 hold
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCopywritingTabBlackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register. It matches local
        // field ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Space) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the view carried while it was mapped. From here on the view is reached
        // through this field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.core.widget.NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. That pass has bit 0x10 set, which is what attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 alone is enough, because the mask tests
                // in executeBindings include it either directly or through the 0x100 bit that the
                // first block derives.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 35 goes to setVm and id 10 to setControl. Any other id changes nothing and returns
        // false.
        if (35 == variableId) {
            setVm((com.selretix.chanjing.ext.rp.CopywritingRp) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.CopywritingView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selretix.chanjing.ext.rp.CopywritingRp Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0x17, so a new view model re-reads both flows and
            // recomputes visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.CopywritingView Control) {
        this.mControl = Control;
        synchronized(this) {
            // Bit 0x8 lies outside every mask tested in executeBindings. A new controller still
            // takes effect, because the click handler reads mControl at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.control);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the userLabels flow and id 1 the positionTabs flow. These are the
                // same ids passed to updateStateFlowRegistration.
                return onChangeVmUserLabels((kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>>) object, fieldId);
            case 1 :
                return onChangeVmPositionTabs((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserLabels(kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>> VmUserLabels, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Any other field id returns false, so
        // the change is not counted as dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPositionTabs(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> VmPositionTabs, int fieldId) {
        // Same rule as for userLabels, but this marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive mid-bind set fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selretix.chanjing.ext.rp.CopywritingRp vm = mVm;
        boolean vmPositionTabsInt1 = false;
        boolean vmUserLabelsGetValueIsEmpty = false;
        boolean vmPositionTabsInt1VmUserLabelsGetValueIsEmpty = false;
        int emptyTipVisibility = 0;
        int labelListVisibility = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> vmPositionTabs = null;
        java.lang.Integer vmPositionTabsGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>> vmUserLabels = null;
        java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label> vmUserLabelsGetValue = null;

        // Mask 0x17 covers userLabels (0x1), positionTabs (0x2), vm (0x4) and full invalidation
        // (0x10). It does not cover the control bit 0x8.
        if ((dirtyFlags & 0x17L) != 0) {


                if (vm != null) {
                    // read vm.positionTabs
                    vmPositionTabs = vm.getPositionTabs();
                }
                // Registers on every pass, so a replaced view model's flow is observed under local
                // id 1. When vm is null, a null flow is passed.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmPositionTabs);


                // If the flow is null its value stays null, and safeUnbox turns null into 0, so
                // the tab test comes out false.
                if (vmPositionTabs != null) {
                    // read vm.positionTabs.getValue()
                    vmPositionTabsGetValue = vmPositionTabs.getValue();
                }


                // read property "vm.positionTabs.getValue() == 1"
                vmPositionTabsInt1 = androidx.databinding.ViewDataBinding.safeUnbox(vmPositionTabsGetValue) == 1;
            if((dirtyFlags & 0x17L) != 0) {
                // Bit 0x100 records that the tab value is 1, and 0x80 that it is not. Only 0x100
                // is tested below.
                if(vmPositionTabsInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // userLabels is read and registered only when the tab value is 1. On any other tab,
        // isEmpty stays false and the list stays visible.
        if ((dirtyFlags & 0x100L) != 0) {


                if (vm != null) {
                    // read vm.userLabels
                    vmUserLabels = vm.getUserLabels();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUserLabels);


                if (vmUserLabels != null) {
                    // read vm.userLabels.getValue()
                    vmUserLabelsGetValue = vmUserLabels.getValue();
                }


                // A null list leaves isEmpty false, so only a non-null empty list can bring up the
                // tip.
                if (vmUserLabelsGetValue != null) {
                    // read vm.userLabels.getValue().isEmpty()
                    vmUserLabelsGetValueIsEmpty = vmUserLabelsGetValue.isEmpty();
                }
        }

        // Example: a tab value of 1 with an empty list gives true, so the tip views become VISIBLE
        // and the scroll view GONE. Tab 0, a null tab or a non-empty list gives the reverse.
        if ((dirtyFlags & 0x17L) != 0) {

                // read (vm.positionTabs == 1) && (vm.userLabels.getValue().isEmpty())
                vmPositionTabsInt1VmUserLabelsGetValueIsEmpty = vmPositionTabsInt1 ? vmUserLabelsGetValueIsEmpty : false;
            if((dirtyFlags & 0x17L) != 0) {
                // Bits 0x40/0x400 and 0x20/0x200 record which branch of the two visibility choices
                // was taken.
                if(vmPositionTabsInt1VmUserLabelsGetValueIsEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read (vm.positionTabs == 1) && (vm.userLabels.getValue().isEmpty()) ? View.GONE : View.VISIBLE
                labelListVisibility = ((vmPositionTabsInt1VmUserLabelsGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (vm.positionTabs == 1) && (vm.userLabels.getValue().isEmpty()) ? View.VISIBLE : View.GONE
                emptyTipVisibility = ((vmPositionTabsInt1VmUserLabelsGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Views 1 to 3 share one visibility and view 4 takes the opposite, so exactly one of
            // the tip and the list is shown.
            this.mboundView1.setVisibility(emptyTipVisibility);
            this.mboundView2.setVisibility(emptyTipVisibility);
            this.mboundView3.setVisibility(emptyTipVisibility);
            this.mboundView4.setVisibility(labelListVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when bit 0x10 is set, that is after invalidateAll. Later setVm or
            // setControl calls leave the listener as it is.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView3, mCallback21);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The controller is read at click time, so setControl needs no rebind to change the
        // handler. If no controller is set, the click does nothing.
        com.selretix.chanjing.ext.itf.CopywritingView control = mControl;
        // control != null
        boolean controlJavaLangObjectNull = false;



        controlJavaLangObjectNull = (control) != (null);
        if (controlJavaLangObjectNull) {




            control.onClickLocationTip();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
