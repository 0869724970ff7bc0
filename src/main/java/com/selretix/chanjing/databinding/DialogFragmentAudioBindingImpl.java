/*
 * Fills DialogFragmentAudioBinding for dialog_fragment_audio: it maps the layout's views into five
 * slots, observes the count StateFlow and shows or hides an image and a text view from its value.
 * Setters and flow changes OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings then takes and clears those bits and applies only the view updates they cover.
 * Bit 0x1 means the count changed and 0x4 means a full refresh; the id variable is stored but
 * drives no view.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selretix.chanjing.R;

public class DialogFragmentAudioBindingImpl extends DialogFragmentAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // spacer_empty has an id but no binding expression, so it is listed here to land in slot 4
        // of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer_empty, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogFragmentAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the views in slots 0 to 4, which the private
        // constructor below casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFragmentAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field slot, slot 0, used for the count flow.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Space) bindings[4]
            );
        // Clearing the tags removes the markers used while mapping, leaving the bound views
        // untagged.
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first executeBindings also runs the one-time
        // list setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits, which loses nothing
                // because 0x4 is part of every mask tested in executeBindings.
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
        // Returns false for any id other than 12 (count) and 16 (id), telling callers the variable
        // does not belong to this layout.
        if (12 == variableId) {
            setCount((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) variable);
        }
        else if (16 == variableId) {
            setId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.Integer> Count) {
        // Registers the flow in local field slot 0, so its emissions reach onFieldChange case 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, Count);
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setId(@Nullable java.lang.String Id) {
        // Only stores the value; no dirty bit is set and no rebind is requested, so the id reaches
        // no view.
        this.mId = Id;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCount((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change of the whole value; marking 0x1 and returning true tells the base
     * class a rebind is needed.
     */
    private boolean onChangeCount(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> Count, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a setter running meanwhile marks a
        // fresh set and triggers its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> count = mCount;
        java.lang.Boolean countIsZeroJavaLangBooleanFalse = null;
        java.lang.Integer countGetValue = null;
        boolean countIsZero1 = false;
        int countViewGONEViewVISIBLE = 0;

        // 0x5 covers a count change or a full refresh; either one re-reads the flow's current
        // value.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null flow leaves the value null, which safeUnbox reads as 0, so the views are
                // shown.
                if (count != null) {
                    // read count.getValue()
                    countGetValue = count.getValue();
                }

                // read safeUnbox(count.getValue()) == 0
                countIsZero1 = androidx.databinding.ViewDataBinding.safeUnbox(countGetValue) == 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(countIsZero1) {
                        // The 0x10 and 0x8 bits are set only in the local copy and are not read
                        // again below.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read safeUnbox(count.getValue()) == 0 ? View.VISIBLE : View.GONE
            countViewGONEViewVISIBLE = ((countIsZero1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, so the list setup is not repeated each time the count
            // changes.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setBounceEnabled(this.list, true, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With count 0 both views become VISIBLE; with count 3 both become GONE.
            this.mboundView1.setVisibility(countViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(countViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
