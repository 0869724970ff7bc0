/*
 * Binds the copywriting screen's views to a CopywritingRp state holder and a CopywritingView
 * handler. It shows a location tip bar only when three observed flows agree, and routes clicks on
 * four views to the handler. Setters and flow-change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, reads the flows and
 * registers each one it reads under local field ids 0 to 2, then applies visibility and click
 * listeners. Every click lands in _internalCallbackOnClick, which reads mControl at click time.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selretix.chanjing.R;

public class FragmentCopywritingBindingImpl extends FragmentCopywritingBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each number is its slot in
        // the array mapBindings fills. Slots 6 to 9 go to the superclass constructor, while tagged
        // views fill slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spacer0, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.spacerLocationTip, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCopywritingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots, indices 0 to 9, as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCopywritingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields, matching ids 0 to 2 used by
        // updateStateFlowRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Space) bindings[6]
            , (android.view.View) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.icLocationClose.setTag(null);
        this.icLocationTip.setTag(null);
        this.llLocationTip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtLocationTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches the click listeners and
        // computes the tip visibility even before vm is set; with vm still null the tip comes out
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside the 0x2f mask and is also the listener test, so this single bit
                // drives every part of the next executeBindings.
                mDirtyFlags = 0x20L;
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
        // 35 and 10 are the ids that setVm and setControl pass to notifyPropertyChanged; any other
        // id is reported back as false.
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
            mDirtyFlags |= 0x8L;
        }
        // Bit 0x8 is inside 0x2f, so every flow is re-read from the new vm on the next pass.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.CopywritingView Control) {
        this.mControl = Control;
        synchronized(this) {
            // Bit 0x10 is outside every mask executeBindings tests. A new handler needs no rebind
            // work because the click callbacks read mControl only when a click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateStateFlowRegistration: 0 is positionTabs, 1 is
        // showSettingHotspot and 2 is userLabels. Returning true asks ViewDataBinding for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPositionTabs((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmShowSettingHotspot((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmUserLabels((kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPositionTabs(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> VmPositionTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSettingHotspot(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmShowSettingHotspot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserLabels(kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>> VmUserLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selretix.chanjing.ext.rp.CopywritingRp vm = mVm;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> vmShowSettingHotspot = null;
        boolean showSettingHotspot = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> vmPositionTabs = null;
        boolean firstTabSelected = false;
        boolean hotspotOnFirstTab = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>> vmUserLabels = null;
        java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label> userLabels = null;
        boolean userLabelsEmpty = false;
        boolean showLocationTip = false;
        int locationTipVisibility = 0;

        // 0x2f covers the three flows, vm and the full rebind. Any of them recomputes the hotspot
        // flag, and the local bits 0x200 (true) or 0x100 (false) record the result for the tests
        // below.
        if ((dirtyFlags & 0x2fL) != 0) {

                    if (vm != null) {
                        // read vm.showSettingHotspot
                        vmShowSettingHotspot = vm.getShowSettingHotspot();
                    }
                    // Registers the flow under local field 1 so its emissions reach
                    // onChangeVmShowSettingHotspot; a null flow from a null vm is passed as is.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmShowSettingHotspot);

                    // safeUnbox turns a null value into false, so a null vm, flow or value keeps
                    // the tip hidden.
                    showSettingHotspot = androidx.databinding.ViewDataBinding.safeUnbox(vmShowSettingHotspot != null ? vmShowSettingHotspot.getValue() : (Boolean) null);
                    if (showSettingHotspot) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
        }
        // positionTabs is read and observed only while the hotspot flag is true; otherwise
        // firstTabSelected stays false.
        if ((dirtyFlags & 0x200L) != 0) {

                    if (vm != null) {
                        // read vm.positionTabs
                        vmPositionTabs = vm.getPositionTabs();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmPositionTabs);

                    // A null position unboxes to 0 and so counts as the first tab: a value of 0 or
                    // null gives true, and 1 gives false.
                    firstTabSelected = androidx.databinding.ViewDataBinding.safeUnbox(vmPositionTabs != null ? vmPositionTabs.getValue() : (Integer) null) == 0;
        }
        if ((dirtyFlags & 0x2fL) != 0) {

                    // Bits 0x800 (true) and 0x400 (false) record this result so the userLabels
                    // step can test 0x800.
                    hotspotOnFirstTab = showSettingHotspot && firstTabSelected;
                    if (hotspotOnFirstTab) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
        }
        // userLabels is read and observed only when the hotspot is on and the first tab is
        // selected.
        if ((dirtyFlags & 0x800L) != 0) {

                    if (vm != null) {
                        // read vm.userLabels
                        vmUserLabels = vm.getUserLabels();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmUserLabels);

                userLabels = vmUserLabels != null ? vmUserLabels.getValue() : (java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>) null;
                // A null list counts as not empty, so the tip needs a non-null empty list. With
                // the hotspot on, position 0 and labels [], the bar is VISIBLE; the same with
                // labels null gives GONE.
                userLabelsEmpty = userLabels != null ? userLabels.isEmpty() : false;
        }

        if ((dirtyFlags & 0x2fL) != 0) {

                // the tip shows on the first tab while the hotspot is on and no labels are set
                showLocationTip = hotspotOnFirstTab && userLabelsEmpty;
                if (showLocationTip) {
                            dirtyFlags |= 0x80L;
                }
                else {
                            dirtyFlags |= 0x40L;
                }
                locationTipVisibility = showLocationTip ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only on a full rebind, such as the one the constructor requests;
        // vm or flow changes alone leave them as they are.
        if ((dirtyFlags & 0x20L) != 0) {

                    com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.icLocationClose, mCallback20);
                    com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.icLocationTip, mCallback18);
                    com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView1, mCallback17);
                    com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.txtLocationTip, mCallback19);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            this.llLocationTip.setVisibility(locationTipVisibility);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1 to 3 call onClickLocationTip and source 4 calls onCloseLocationTip; when
        // mControl is null, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.selretix.chanjing.ext.itf.CopywritingView Control = mControl;
                boolean controlNotNull = false;
                // control != null
                controlNotNull = (Control) != (null);
                if (controlNotNull) {
                    Control.onClickLocationTip();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.selretix.chanjing.ext.itf.CopywritingView Control = mControl;
                boolean controlNotNull = false;
                // control != null
                controlNotNull = (Control) != (null);
                if (controlNotNull) {
                    Control.onClickLocationTip();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.selretix.chanjing.ext.itf.CopywritingView Control = mControl;
                boolean controlNotNull = false;
                // control != null
                controlNotNull = (Control) != (null);
                if (controlNotNull) {
                    Control.onClickLocationTip();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.selretix.chanjing.ext.itf.CopywritingView Control = mControl;
                boolean controlNotNull = false;
                // control != null
                controlNotNull = (Control) != (null);
                if (controlNotNull) {
                    Control.onCloseLocationTip();
                }
                break;
            }
        }
    }
}
