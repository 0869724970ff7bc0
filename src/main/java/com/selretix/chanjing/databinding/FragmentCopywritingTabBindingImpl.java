/*
 * Binds the copywriting tab page to CopywritingRp and CopywritingView. On the second tab with an
 * empty label list it shows three hint views and hides the scrolling content, otherwise the
 * reverse, and one hint view forwards clicks to the handler. setVm, setControl and the two
 * flow-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, reads positionTabs and, only when needed, userLabels, registers
 * them under local field ids 1 and 0, then applies the visibilities and the click listener.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selretix.chanjing.R;

public class FragmentCopywritingTabBindingImpl extends FragmentCopywritingTabBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 and 6 of the 7-slot array from mapBindings hold views found by id and go to the
        // superclass; slots 0 to 4 are the tagged views kept here.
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
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCopywritingTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCopywritingTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local observable fields: id 0 is userLabels and id 1 is positionTabs,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Space) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        mCallback23 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x17 mask and is also the listener test, so this bit alone
                // drives the whole next pass.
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
        // These are the same ids that setVm and setControl notify; any other id returns false.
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

    public void setVm(@Nullable com.selretix.chanjing.ext.rp.CopywritingRp Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.CopywritingView Control) {
        this.mControl = Control;
        synchronized(this) {
            // 0x8 is outside every mask executeBindings tests; the click callback reads mControl
            // at click time, so a new handler needs no rebind work.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match those passed to updateStateFlowRegistration, and returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserLabels((kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>>) object, fieldId);
            case 1 :
                return onChangeVmPositionTabs((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserLabels(kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>> VmUserLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPositionTabs(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> VmPositionTabs, int fieldId) {
        if (fieldId == 0) {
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
        // Zeroing the bits under the lock means a change that lands mid-pass sets new bits for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selretix.chanjing.ext.rp.CopywritingRp vm = mVm;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> vmPositionTabs = null;
        boolean secondTabSelected = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>> vmUserLabels = null;
        java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label> userLabels = null;
        boolean userLabelsEmpty = false;
        boolean showEmptyLabels = false;
        int emptyViewsVisibility = 0;
        int contentVisibility = 0;

        // 0x17 covers both flows, vm and the full rebind. The second-tab result is recorded as
        // 0x100 (true) or 0x80 (false).
        if ((dirtyFlags & 0x17L) != 0) {

                    if (vm != null) {
                        // read vm.positionTabs
                        vmPositionTabs = vm.getPositionTabs();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmPositionTabs);

                    // A null vm, flow or value unboxes to 0, which is not the second tab: a value
                    // of 1 gives true, and 0 or null gives false.
                    secondTabSelected = androidx.databinding.ViewDataBinding.safeUnbox(vmPositionTabs != null ? vmPositionTabs.getValue() : (Integer) null) == 1;
                    if (secondTabSelected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
        }

        // userLabels is read and observed only while the second tab is selected.
        if ((dirtyFlags & 0x100L) != 0) {

                    if (vm != null) {
                        // read vm.userLabels
                        vmUserLabels = vm.getUserLabels();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmUserLabels);

                userLabels = vmUserLabels != null ? vmUserLabels.getValue() : (java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>) null;
                // A null list is treated as not empty, so the hint needs a non-null empty list.
                userLabelsEmpty = userLabels != null ? userLabels.isEmpty() : false;
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // the empty hint replaces the content on the second tab when no labels are set
                showEmptyLabels = secondTabSelected && userLabelsEmpty;
                if (showEmptyLabels) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                }
                else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                }
                // For example, position 1 with labels [] gives the hint views VISIBLE and the
                // scroll view GONE; position 1 with one label, or position 0, gives the reverse.
                contentVisibility = showEmptyLabels ? android.view.View.GONE : android.view.View.VISIBLE;
                emptyViewsVisibility = showEmptyLabels ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x17L) != 0) {

                    // mboundView1 to mboundView3 always share one state, and mboundView4 always
                    // takes the opposite one.
                    this.mboundView1.setVisibility(emptyViewsVisibility);
                    this.mboundView2.setVisibility(emptyViewsVisibility);
                    this.mboundView3.setVisibility(emptyViewsVisibility);
                    this.mboundView4.setVisibility(contentVisibility);
        }
        // The listener is attached only on a full rebind, such as the one the constructor
        // requests.
        if ((dirtyFlags & 0x10L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView3, mCallback23);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selretix.chanjing.ext.itf.CopywritingView Control = mControl;
        boolean controlNotNull = false;
        // control != null
        controlNotNull = (Control) != (null);
        // Every click calls onClickLocationTip when a handler is set; with a null mControl nothing
        // happens.
        if (controlNotNull) {
            Control.onClickLocationTip();
        }
    }
}
