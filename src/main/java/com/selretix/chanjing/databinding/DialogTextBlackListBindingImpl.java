/*
 * Concrete binding for dialog_text_black_list: it maps five view slots and attaches one debounced
 * click handler to the image view in slot 1. Clicks go to the control object along with the
 * clicked view. No field is observed, so change tracking consists only of the dirty bits set by
 * invalidateAll and setControl.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.selretix.chanjing.R;

public class DialogTextBlackListBindingImpl extends DialogTextBlackListBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no bound expression take slots 2 to 4 after the root and the image.
        sViewsWithIds.put(R.id.spacer, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvTextList, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback22;

    public DialogTextBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root layout, 1 the clickable image, and 2 to 4
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogTextBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Space) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 over the all-ones starting value; that bit is what executeBindings
                // checks before attaching the click handler.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 32 goes to setTitle and 10 to setControl. Any other id returns false and nothing is
        // stored.
        if (32 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IClickView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Only stores the value; unlike setControl, it sets no dirty bit and requests no rebind.
        this.mTitle = Title;
    }
    @Override
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IClickView Control) {
        this.mControl = Control;
        synchronized(this) {
            // executeBindings never tests bit 0x2; the click stub reads mControl at click time
            // instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so the handler is attached on the first pass and after each
        // full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView1, mCallback22);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mControl when the click happens. With no control set, the click does nothing;
        // otherwise it passes along the clicked view.
        com.selretix.chanjing.ext.itf.IClickView control = mControl;
        // control != null
        boolean controlJavaLangObjectNull = false;

        controlJavaLangObjectNull = (control) != (null);
        if (controlJavaLangObjectNull) {
            control.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
