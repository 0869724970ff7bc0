/*
 * Binds the dialog_alert layout. It takes the root and four tagged views by index, fills the
 * title, body and button texts from a DataAlertDialog, and turns clicks on the two buttons into
 * IConfirmDialogView calls. setModel and setCallback each set a dirty bit and request a rebind.
 * executeBindings takes and clears those bits under the lock, and rewrites the texts only when the
 * model changed or on a full rebind. No observable field is tracked, so changes made inside an
 * existing model appear only after setModel or invalidateAll.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.BR;

public class DialogAlertBindingImpl extends DialogAlertBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found through its binding tag, so no id table is needed. mapBindings
        // fills five slots, indexed 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is textView6 (title), 2 is textView7 (body), 3 is btnCancel and 4 is btnConfirm.
        // The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        // Source id 2 belongs to the confirm listener and id 1 to the cancel listener;
        // _internalCallbackOnClick switches on these ids.
        mCallback99 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone means a full rebind. It also falls inside the 0x5 mask, so both the
                // texts and the click handlers are set.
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
        // Returns false for any other id, so the caller knows the variable is not used by this
        // layout.
        if (com.selretix.chanjing.BR.model == variableId) {
            setModel((com.selretix.chanjing.ext.DataAlertDialog) variable);
        }
        else if (com.selretix.chanjing.BR.callback == variableId) {
            setCallback((com.selretix.chanjing.ext.itf.IConfirmDialogView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.selretix.chanjing.ext.DataAlertDialog Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the model changed; it triggers the text update through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.selretix.chanjing.ext.itf.IConfirmDialogView Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 means the callback changed. No binding step tests it, because clicks read
            // mCallback when they occur.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this method never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock keeps the bit from a concurrent setter for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String btnCancelTxtCancel = null;
        java.lang.String modelTxt = null;
        java.lang.String btnConfirmTxtConfirm = null;
        com.selretix.chanjing.ext.DataAlertDialog model = mModel;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves all four strings null, and null is then passed to every text
                // adapter.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.txtConfirm
                    btnConfirmTxtConfirm = model.getTxtConfirm();
                    // read model.txt
                    modelTxt = model.getTxt();
                    // read model.txtCancel
                    btnCancelTxtCancel = model.getTxtCancel();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners never change, so the clicks are wired only on a full rebind.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCancel, mCallback99);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnConfirm, mCallback100);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a model whose title is "Notice" and whose txt is "Delete?" puts "Notice" in
            // textView6 and "Delete?" in textView7. The buttons take txtCancel and txtConfirm.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancel, btnCancelTxtCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, btnConfirmTxtConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, modelTxt);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        com.selretix.chanjing.ext.itf.IConfirmDialogView callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        // With no callback set, both buttons do nothing when clicked.
        if (callbackJavaLangObjectNull) {



            // An id other than 1 or 2 matches no case and makes no call.
            switch(sourceId) {
                case 2: {
                    callback.onConfirmClicked();
                    break;
                }
                case 1: {
                    callback.onCancelClicked();
                    break;
                }
            }
        }
    }
}
