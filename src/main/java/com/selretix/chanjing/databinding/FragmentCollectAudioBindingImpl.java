/*
 * Implements the collect-audio binding. It watches the view model's listFavoriteAudios LiveData,
 * shows or hides two empty-state views (an ImageView and a TextView) from the current response,
 * and turns on bounce for the list once. Changes arrive through setVm, or through onFieldChange
 * when the registered LiveData emits; both set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, recomputes both visibilities
 * and applies them.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;

public class FragmentCollectAudioBindingImpl extends FragmentCollectAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only spacer_empty is mapped by id, to slot 4 of the five-slot bindings array;
        // mapBindings fills the other slots from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer_empty, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentCollectAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCollectAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0, the listFavoriteAudios LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Space) bindings[4]
            );
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, so the first executeBindings runs the full pass, including the
        // one-time bounce setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every computed branch tests
                // the 0x7 mask, so 0x4 alone redoes any pending 0x1 or 0x2 work.
                mDirtyFlags = 0x4L;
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
        // 35 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false.
        if (35 == variableId) {
            setVm((com.selretix.chanjing.ext.rp.HumanRp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selretix.chanjing.ext.rp.HumanRp Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 redoes every derived value through the 0x7 mask, but it does not repeat the
            // bounce call, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmListFavoriteAudios((androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListFavoriteAudios(androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response> VmListFavoriteAudios, int fieldId) {
        // Only fieldId 0 marks 0x1 and returns true, which tells the base class to schedule a
        // rebind.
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
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selretix.chanjing.ext.rp.HumanRp vm = mVm;
        androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response> vmListFavoriteAudios = null;
        com.selretix.chanjing.ext.net.AudiomanListDto.Response vmListFavoriteAudiosGetValue = null;
        boolean vmListFavoriteAudiosGetValueNull = false;
        java.util.List<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> vmListFavoriteAudiosGetValueGetList = null;
        boolean vmListFavoriteAudiosGetValueGetListIsEmpty = false;
        boolean vmListFavoriteAudiosGetValueGetListNull = false;
        int mboundView1Visibility = 0;
        int mboundView2Visibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.listFavoriteAudios
                    vmListFavoriteAudios = vm.getListFavoriteAudios();
                }
                // Registering on every pass moves observation to the current vm's LiveData, or
                // drops it when vm or its LiveData is null.
                updateLiveDataRegistration(0, vmListFavoriteAudios);

                if (vmListFavoriteAudios != null) {
                    // read vm.listFavoriteAudios.getValue()
                    vmListFavoriteAudiosGetValue = vmListFavoriteAudios.getValue();
                }

                // read vm.listFavoriteAudios.getValue() == null
                vmListFavoriteAudiosGetValueNull = (vmListFavoriteAudiosGetValue) == (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmListFavoriteAudiosGetValueNull) {
                        // Bits above 0x7 are local branch markers. 0x110 records a null value, so
                        // the list reads below are skipped; 0x88 records a present value, enabling
                        // the emptiness check (0x80) and the list null check (0x8).
                        dirtyFlags |= 0x110L;
                }
                else {
                        dirtyFlags |= 0x88L;
                }
            }
        }

        if ((dirtyFlags & 0x88L) != 0) {

                if (vmListFavoriteAudiosGetValue != null) {
                    // read vm.listFavoriteAudios.getValue().getList()
                    vmListFavoriteAudiosGetValueGetList = vmListFavoriteAudiosGetValue.getList();
                }
            if ((dirtyFlags & 0x80L) != 0) {
                if (vmListFavoriteAudiosGetValueGetList != null) {
                    // read vm.listFavoriteAudios.getValue().getList().isEmpty()
                    vmListFavoriteAudiosGetValueGetListIsEmpty = vmListFavoriteAudiosGetValueGetList.isEmpty();
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                // read vm.listFavoriteAudios.getValue().getList() == null
                vmListFavoriteAudiosGetValueGetListNull = (vmListFavoriteAudiosGetValueGetList) == (null);
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // A null value forces listNull to true, so the text check below treats it like a
                // missing list.
                if (vmListFavoriteAudiosGetValueNull) {
                    vmListFavoriteAudiosGetValueGetListNull = true;
                }
                // empty icon shows when there is no value or its list is empty
                boolean showEmptyIcon = vmListFavoriteAudiosGetValueNull ? true : vmListFavoriteAudiosGetValueGetListIsEmpty;
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x200 marks a present list, the only case that rereads the list and its
                // emptiness below.
                if (vmListFavoriteAudiosGetValueGetListNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= showEmptyIcon ? 0x1000L : 0x800L;
            }
                // Icon rule: a null value gives VISIBLE; otherwise isEmpty decides. A null list
                // leaves isEmpty false, so the icon is GONE.
                mboundView1Visibility = showEmptyIcon ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            vmListFavoriteAudiosGetValueGetListNull = false;
        }

        if ((dirtyFlags & 0x200L) != 0) {

                if (vmListFavoriteAudiosGetValue != null) {
                    // read vm.listFavoriteAudios.getValue().getList()
                    vmListFavoriteAudiosGetValueGetList = vmListFavoriteAudiosGetValue.getList();
                }
                if (vmListFavoriteAudiosGetValueGetList != null) {
                    // read vm.listFavoriteAudios.getValue().getList().isEmpty()
                    vmListFavoriteAudiosGetValueGetListIsEmpty = vmListFavoriteAudiosGetValueGetList.isEmpty();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // empty text shows when the value or its list is missing, or the list is empty
                boolean showEmptyText = vmListFavoriteAudiosGetValueGetListNull ? true : vmListFavoriteAudiosGetValueGetListIsEmpty;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= showEmptyText ? 0x40L : 0x20L;
            }
                // The text also shows for a null list. Example: a null list shows the text and
                // hides the icon, an empty list shows both, and a three-item list hides both.
                mboundView2Visibility = showEmptyText ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Bounce is set only on a full rebind (0x4), not on vm or LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setBounceEnabled(this.list, true, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
    }
    // 0x1: vm.listFavoriteAudios changed, 0x2: vm set, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
