/*
 * Supplies the concrete binding. The constructor maps the tree once, fills the parent's view
 * fields, marks the binding dirty and requests a rebind. The two variables are only stored, and
 * executeBindings just clears the dirty flags under the object lock.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;

public class FragmentTeamAssetMyAudioBindingImpl extends FragmentTeamAssetMyAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: rv_copyWriting to 1 and emptyStateView to
        // 2. Slot 0 is the root, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_copyWriting, 1);
        sViewsWithIds.put(R.id.emptyStateView, 2);
    }

    public FragmentTeamAssetMyAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: one slot for each entry above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTeamAssetMyAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selretix.chanjing.ui.widget.empty.EmptyStateView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
            );
        // Clears the tag on the root layout, then setRootTag ties this binding to root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: the all-ones initial value is
                // overwritten with 4, so hasPendingBindings stays true until executeBindings sets
                // zero.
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
        // Unknown ids leave variableSet false, telling the caller this layout has no such
        // variable.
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
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IDigitalMyAudioView Control) {
        // Stores the value only; no dirty flag is set and no rebind is requested.
        this.mControl = Control;
    }
    @Override
    public void setVm(@Nullable com.selretix.chanjing.ext.rp.HumanRp Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
