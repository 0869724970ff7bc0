/*
 * Implements the my-audio bindings. It maps the inflated views into slots, wires a click callback
 * to control.onClickCustomize, and shows either the list or its empty-state image and text
 * depending on whether vm.listMyAudios holds any items. Setters and LiveData changes only set bits
 * in mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits under the
 * lock and updates only the views they touch. The one-time click and bounce setup runs only on a
 * pass that carries the bit set by invalidateAll.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selretix.chanjing.R;

public class FragmentMyAudioBindingImpl extends FragmentMyAudioBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only spacer_empty needs an id-based entry; mapBindings places it in slot 5, matching the
        // cast of bindings[5] below, while slots 0 to 4 hold the views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.spacer_empty, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback96;

    public FragmentMyAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 6 slots, one per bound
        // view, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single local observable slot, index 0, which executeBindings uses for
        // the vm.listMyAudios LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Space) bindings[5]
            );
        // Clears the tags that marked these views for mapping, leaving each view's tag free for
        // other code; setRootTag then links the root view to this binding.
        this.btnCreate.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x8, the one-time setup bit; since 0xb is 0x1 plus 0x2
                // plus 0x8, the visibility blocks in executeBindings also run on this pass.
                mDirtyFlags = 0x8L;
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
        // 35 and 10 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, so a caller can tell that the variable does not belong to this layout.
        if (35 == variableId) {
            setVm((com.selretix.chanjing.ext.rp.HumanRp) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IDigitalMyAudioView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.selretix.chanjing.ext.rp.HumanRp Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row lead to a single pass.
        super.requestRebind();
    }
    @Override
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IDigitalMyAudioView Control) {
        this.mControl = Control;
        synchronized(this) {
            // Bit 0x4 is tested by no block in executeBindings, because the click handler reads
            // mControl only at the moment of a click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmListMyAudios((androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListMyAudios(androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response> VmListMyAudios, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id from the observer is ignored and
        // reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmListMyAudiosValueNull = false;
        boolean vmListMyAudiosListEmpty = false;
        boolean vmListEmpty = false;
        int vmListEmptyViewEmptyVisibility = 0;
        com.selretix.chanjing.ext.rp.HumanRp vm = mVm;
        com.selretix.chanjing.ext.net.AudiomanListDto.Response vmListMyAudiosValue = null;
        androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response> vmListMyAudios = null;
        int vmListEmptyViewVisibility = 0;
        java.util.List<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> vmListMyAudiosListList = null;

        if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.listMyAudios
                    vmListMyAudios = vm.getListMyAudios();
                }

                // Moves the observer on slot 0 to the current LiveData and drops the old one when
                // vm changes or becomes null, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, vmListMyAudios);

                if (vmListMyAudios != null) {
                    // read vm.listMyAudios.value
                    vmListMyAudiosValue = vmListMyAudios.getValue();
                }

                    // read vm.listMyAudios.value == null
                    vmListMyAudiosValueNull = (vmListMyAudiosValue) == (null);
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmListMyAudiosValueNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        if ((dirtyFlags & 0x100L) != 0) {

                if (vmListMyAudiosValue != null) {
                    // read vm.listMyAudios.value.list
                    vmListMyAudiosListList = vmListMyAudiosValue.getList();
                }

                    // read vm.listMyAudios.value.list.empty
                    vmListMyAudiosListEmpty = (vmListMyAudiosListList != null) ? vmListMyAudiosListList.isEmpty() : false;
        }
        if ((dirtyFlags & 0xbL) != 0) {

                    // read vm.listMyAudios.value == null ? true : vm.listMyAudios.value.list.empty
                vmListEmpty = (vmListMyAudiosValueNull) ? true : vmListMyAudiosListEmpty;
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmListEmpty) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }
                    // the list hides while empty, the empty views show only then
                vmListEmptyViewVisibility = vmListEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // Example: a null value makes vmListEmpty true, so the list is GONE and the image
                // and text are VISIBLE; a value holding three items makes the list VISIBLE and the
                // other two GONE; a value whose list is null counts as not empty and shows the
                // list.
                vmListEmptyViewEmptyVisibility = vmListEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a pass carrying 0x8, which only invalidateAll sets, so the click
            // handler and bounce setting are applied once and not on every list change.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCreate, mCallback96);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setBounceEnabled(this.list, true, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.list.setVisibility(vmListEmptyViewVisibility);
            this.mboundView1.setVisibility(vmListEmptyViewEmptyVisibility);
            this.mboundView2.setVisibility(vmListEmptyViewEmptyVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // control != null
        boolean controlJavaLangObjectNull = false;
        // control
        com.selretix.chanjing.ext.itf.IDigitalMyAudioView control = mControl;

        controlJavaLangObjectNull = (control) != (null);
        if (controlJavaLangObjectNull) {

            control.onClickCustomize();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.listMyAudios
        flag 1 (0x2L): vm
        flag 2 (0x4L): control
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): vm.listMyAudios.value empty or not
        flags 8-9 (0x100L, 0x200L): vm.listMyAudios.value != null, == null
    flag mapping end*/
}
