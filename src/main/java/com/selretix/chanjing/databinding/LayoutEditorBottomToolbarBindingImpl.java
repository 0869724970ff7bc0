/*
 * Wires up the editor's bottom toolbar layout: a LinearLayout root and eleven child views, each
 * found by id. The constructor fills a 12-slot array from the static id-to-slot table, passes the
 * child views to the superclass and keeps the root. The layout declares no binding variables and
 * no observable fields. Its rebind cycle therefore only sets a dirty flag in invalidateAll and
 * clears it in executeBindings, and hasPendingBindings reports whether that flag is still set.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.selretix.chanjing.R;

public class LayoutEditorBottomToolbarBindingImpl extends LayoutEditorBottomToolbarBinding  {

    /**
     * No included layouts, so mapBindings gets null for this table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each child view id its slot in the bindings array. Slot 0 is taken by the root, so
        // these ids fill slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnTemplate, 1);
        sViewsWithIds.put(R.id.ivTemDef, 2);
        sViewsWithIds.put(R.id.ivTemSelBg, 3);
        sViewsWithIds.put(R.id.ivTemSel, 4);
        sViewsWithIds.put(R.id.icTipNew, 5);
        sViewsWithIds.put(R.id.ivTemApply, 6);
        sViewsWithIds.put(R.id.btnDigitalHuman, 7);
        sViewsWithIds.put(R.id.btnBackground, 8);
        sViewsWithIds.put(R.id.btnText, 9);
        sViewsWithIds.put(R.id.btnMaterial, 10);
        sViewsWithIds.put(R.id.btnMusic, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutEditorBottomToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus the 11 ids in sViewsWithIds. mapBindings walks the view tree
        // and puts each view into the slot its id is mapped to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutEditorBottomToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which fits
        // onFieldChange never reacting. The views are passed in alphabetical order of their ids,
        // not in slot order: bindings[8] (btnBackground) comes first, then bindings[7]
        // (btnDigitalHuman).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapping is done, and setRootTag then links this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit. It narrows the flags to 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses, and hasPendingBindings treats any
                // non-zero value as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass, which ends in executeBindings.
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
        // No variables are declared, so any id is accepted, ignored and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to push to views, so clearing the flags is the whole pass.
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
