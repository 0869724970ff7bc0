/*
 * Binds the copywriting screen's views to a CopywritingRp view model and an IActivityCopyrightView
 * controller. The constructor places the inflated views into slots, creates five click listeners
 * that forward to the controller, and schedules a first binding pass. Setters and flow-change
 * callbacks only OR bits into mDirtyFlags and request a rebind, and executeBindings later takes
 * those bits and decides which values to reread. The one value it computes is the visibility of
 * llLocationTip, shown only when showSettingHotspot is true, positionTabs is 0 and userLabels is
 * an empty list. A flow further down that chain is read and observed only once the conditions
 * before it hold, and every access to mDirtyFlags is synchronized on the binding.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selretix.chanjing.R;
import com.selretix.chanjing.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each listener created in the constructor calls back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActivityCopywritingBindingImpl extends ActivityCopywritingBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that are only looked up, and not bound to expressions, to fixed
        // slots 7 to 11 of the bindings array. Slots 0 to 6 hold the views that the binding writes
        // to or wires up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.spacer0, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.spacerLocationTip, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
    }

    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * The numbers in the callback names are not their source ids: mCallback32 through mCallback36
     * get ids 1 through 5, as set in the constructor.
     */
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback34;
    @Nullable
    private final View.OnClickListener mCallback32;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit layout: 0x1 means positionTabs changed, 0x2 showSettingHotspot, 0x4 userLabels, 0x8 a
     * new vm, 0x10 a new control and 0x20 a full invalidation. Bits from 0x40 upward appear only
     * in the local copy inside executeBindings. The initial -1 is replaced by 0x20 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCopywritingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, so slots 0 to 11, which covers the highest slot
        // used in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCopywritingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 is the count of observable local fields, ids 0 to 2, that onFieldChange dispatches on.
        // The slots passed here fill the base class's view fields, while slots 0, 1 and 2 are kept
        // in this class.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.Space) bindings[8]
                , (android.view.View) bindings[10]
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (android.widget.Space) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (androidx.viewpager2.widget.ViewPager2) bindings[11]
        );
        this.icLocationClose.setTag(null);
        this.icLocationTip.setTag(null);
        this.llLocationTip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtLocationTip.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 4);
        // Each source id selects the branch of _internalCallbackOnClick that a listener runs: 1
        // for mboundView1, 2 for mboundView2, 3 for icLocationTip, 4 for txtLocationTip and 5 for
        // icLocationClose.
        mCallback33 = new OnClickListener(this, 2);
        mCallback36 = new OnClickListener(this, 5);
        mCallback34 = new OnClickListener(this, 3);
        mCallback32 = new OnClickListener(this, 1);
        // Runs last, after every view and listener field is assigned. The first pass it requests
        // is the one that hands the listeners to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags rather than ORing them. 0x20 alone is enough because every mask tested
        // in executeBindings includes it, so all values are recomputed and the listeners
        // reattached.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x10 control bit, which no view depends
            // on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 35 and 10 are the variable ids for vm and control. Any other id returns false, and a
        // value of the wrong type makes the cast throw ClassCastException.
        if (35 == variableId) {
            setVm((com.selretix.chanjing.ext.rp.CopywritingRp) variable);
        } else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IActivityCopyrightView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selretix.chanjing.ext.rp.CopywritingRp Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x8 lies inside the 0x2f mask, so the next pass reads and re-registers every
            // flow on the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IActivityCopyrightView Control) {
        this.mControl = Control;
        synchronized (this) {
            // Bit 0x10 lies outside both the 0x2f and 0x20 masks, so a new control changes no
            // view. The click handlers read mControl when a click arrives, so the new value takes
            // effect from the next click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the id each flow was registered under in executeBindings: 0 is
        // positionTabs, 1 is showSettingHotspot and 2 is userLabels. An unknown id returns false,
        // meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0:
                return onChangeVmPositionTabs((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeVmShowSettingHotspot((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeVmUserLabels((kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmPositionTabs(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> VmPositionTabs, int fieldId) {
        // Only fieldId 0 sets the dirty bit and returns true. Any other fieldId leaves the flags
        // unchanged and returns false. The same rule holds in the two handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSettingHotspot(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmShowSettingHotspot, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserLabels(kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>> VmUserLabels, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step. A change that arrives during this
            // pass therefore sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangBooleanVmShowSettingHotspot = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmPositionTabs = 0;
        boolean vmPositionTabsInverseBooleanVmShowSettingHotspotGetValue = false;
        int vmPositionTabsInverseBooleanVmShowSettingHotspotGetValueVISIBLEVMUSERLABELSValueIsEmptyVISIBLE8 = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> vmShowSettingHotspotGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> vmPositionTabs = null;
        com.selretix.chanjing.ext.rp.CopywritingRp Vm = mVm;
        java.lang.Boolean javaLangBooleanVmShowSettingHotspotGetValue = null;
        java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label> vmUserLabelsValue = null;
        boolean vmShowSettingHotspot = false;
        java.lang.Integer vmPositionTabsValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.selretix.chanjing.ext.net.LabelsAllDto.Label>> vmUserLabels = null;
        boolean vmUserLabelsValueIsEmpty = false;

        // The 0x2f mask covers the three flows, vm and full invalidation, but not control. The
        // hotspot flow is read first because its value decides whether positionTabs is needed at
        // all.
        if ((dirtyFlags & 0x2fL) != 0) {

                if (Vm != null) {
                    // read Vm.showSettingHotspot
                    vmShowSettingHotspotGetValue = Vm.getShowSettingHotspot();
                }
                // Observes the hotspot flow under local id 1. When Vm is null the flow is null,
                // its value stays null, and safeUnbox turns that into false.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmShowSettingHotspotGetValue);

                if (vmShowSettingHotspotGetValue != null) {
                    // read Vm.showSettingHotspot.getValue()
                    javaLangBooleanVmShowSettingHotspotGetValue = vmShowSettingHotspotGetValue.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.showSettingHotspot.getValue())
                javaLangBooleanVmShowSettingHotspot = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanVmShowSettingHotspotGetValue);
            // Bits 0x200 and 0x100 live only in the local copy. They record whether the hotspot
            // was true or false for the steps below.
            if ((dirtyFlags & 0x2fL) != 0) {
                if (javaLangBooleanVmShowSettingHotspot) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // positionTabs is read and observed under id 0 only when the hotspot is true. A null flow
        // or null value unboxes to 0 and so counts as tab 0. For example, hotspot true with
        // positionTabs holding 2 gives false here, and the tip ends up hidden.
        if ((dirtyFlags & 0x200L) != 0) {

                if (Vm != null) {
                    // read Vm.positionTabs
                    vmPositionTabs = Vm.getPositionTabs();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmPositionTabs);

                if (vmPositionTabs != null) {
                    // read Vm.positionTabs.getValue()
                    vmPositionTabsValue = vmPositionTabs.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.positionTabs.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmPositionTabs = androidx.databinding.ViewDataBinding.safeUnbox(vmPositionTabsValue);

                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.positionTabs.getValue()) == 0
                vmPositionTabsInverseBooleanVmShowSettingHotspotGetValue = androidxDatabindingViewDataBindingSafeUnboxVmPositionTabs == 0;
        }
        if ((dirtyFlags & 0x2fL) != 0) {

                // read (Vm.positionTabs.getValue() == 0) && (Vm.showSettingHotspot.getValue())
                vmShowSettingHotspot = javaLangBooleanVmShowSettingHotspot ? vmPositionTabsInverseBooleanVmShowSettingHotspotGetValue : false;
            // Bits 0x800 and 0x400 record whether the first two conditions held, which decides
            // whether userLabels is read.
            if ((dirtyFlags & 0x2fL) != 0) {
                if (vmShowSettingHotspot) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // userLabels is read and observed under id 2 only when the first two conditions hold. A
        // null flow or null list leaves isEmpty at false, so the tip is hidden just as it is for a
        // non-empty list.
        if ((dirtyFlags & 0x800L) != 0) {

                if (Vm != null) {
                    // read Vm.userLabels
                    vmUserLabels = Vm.getUserLabels();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmUserLabels);

                if (vmUserLabels != null) {
                    // read Vm.userLabels.getValue()
                    vmUserLabelsValue = vmUserLabels.getValue();
                }

                if (vmUserLabelsValue != null) {
                    // read Vm.userLabels.getValue().isEmpty()
                    vmUserLabelsValueIsEmpty = vmUserLabelsValue.isEmpty();
                }
        }
        // Trace: hotspot true, positionTabs 0 and an empty userLabels list give true and
        // View.VISIBLE. If any one of them fails the result is View.GONE, so the tip then takes no
        // layout space.
        if ((dirtyFlags & 0x2fL) != 0) {

                // read ((Vm.positionTabs.getValue() == 0) && (Vm.showSettingHotspot.getValue())) && (Vm.userLabels.getValue().isEmpty())
                vmShowSettingHotspot = vmShowSettingHotspot ? vmUserLabelsValueIsEmpty : false;
            if ((dirtyFlags & 0x2fL) != 0) {
                if (vmShowSettingHotspot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read ((Vm.positionTabs.getValue() == 0) && (Vm.showSettingHotspot.getValue())) && (Vm.userLabels.getValue().isEmpty()) ? View.VISIBLE : View.GONE
                vmPositionTabsInverseBooleanVmShowSettingHotspotGetValueVISIBLEVMUSERLABELSValueIsEmptyVISIBLE8 = ((vmShowSettingHotspot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidation attaches the listeners. They are final fields, so a later
        // change to vm or control needs no rewiring.
        if ((dirtyFlags & 0x20L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.icLocationClose, mCallback36);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.icLocationTip, mCallback34);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView1, mCallback32);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView2, mCallback33);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.txtLocationTip, mCallback35);
        }
        // The visibility of llLocationTip is the only view property this binding sets from the
        // view model.
        if ((dirtyFlags & 0x2fL) != 0) {

            this.llLocationTip.setVisibility(vmPositionTabsInverseBooleanVmShowSettingHotspotGetValueVISIBLEVMUSERLABELSValueIsEmptyVISIBLE8);
        }
    }

    /**
     * Runs the branch for the listener's source id and forwards the click to the current control,
     * doing nothing when no control is set or the id is unknown. Ids 2, 3 and 4 all call
     * onClickLocationTip, id 1 calls onBackClicked and id 5 calls onCloseLocationTip.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // control != null
                boolean controlJavaLangObjectNull = false;
                // control
                com.selretix.chanjing.ext.itf.IActivityCopyrightView control = mControl;

                controlJavaLangObjectNull = (control) != (null);
                if (controlJavaLangObjectNull) {

                    control.onBackClicked();
                }
                break;
            }
            case 2: {
                // control != null
                boolean controlJavaLangObjectNull = false;
                // control
                com.selretix.chanjing.ext.itf.IActivityCopyrightView control = mControl;

                controlJavaLangObjectNull = (control) != (null);
                if (controlJavaLangObjectNull) {

                    control.onClickLocationTip();
                }
                break;
            }
            case 3: {
                // control != null
                boolean controlJavaLangObjectNull = false;
                // control
                com.selretix.chanjing.ext.itf.IActivityCopyrightView control = mControl;

                controlJavaLangObjectNull = (control) != (null);
                if (controlJavaLangObjectNull) {

                    control.onClickLocationTip();
                }
                break;
            }
            case 4: {
                // control != null
                boolean controlJavaLangObjectNull = false;
                // control
                com.selretix.chanjing.ext.itf.IActivityCopyrightView control = mControl;

                controlJavaLangObjectNull = (control) != (null);
                if (controlJavaLangObjectNull) {

                    control.onClickLocationTip();
                }
                break;
            }
            case 5: {
                // control != null
                boolean controlJavaLangObjectNull = false;
                // control
                com.selretix.chanjing.ext.itf.IActivityCopyrightView control = mControl;

                controlJavaLangObjectNull = (control) != (null);
                if (controlJavaLangObjectNull) {

                    control.onCloseLocationTip();
                }
                break;
            }
        }
    }
}
