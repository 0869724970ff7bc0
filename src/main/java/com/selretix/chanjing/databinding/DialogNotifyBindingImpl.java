/*
 * Fills DialogNotifyBinding for dialog_notify: it writes the model's title, text and button label
 * into the three text views, hides the text view when the text is null or empty, and routes button
 * clicks to the callback. Setters OR bits into mDirtyFlags under the lock and request a rebind.
 * executeBindings takes and clears those bits and refreshes only what they cover. Bit 0x1 marks a
 * new model, 0x2 a new callback and 0x4 a full refresh; the click listener is attached on a full
 * refresh and reads the callback only when clicked.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the listener interface so the OnClickListener built in the constructor with source id
 * 1 can call back into _internalCallbackOnClick.
 */
public class DialogNotifyBindingImpl extends DialogNotifyBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views need mapping, so the null table adds no extra slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public DialogNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, title at 1, txt at 2 and btnRetry at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: neither variable is observed, so onFieldChange never has a slot to
        // report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnRetry.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.txt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        // Sets only 0x4, which every mask in executeBindings contains, so the first pass fills all
        // views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 23 goes to setModel and 2 to setCallback, matching the ids each setter passes to
        // notifyPropertyChanged; any other id returns false.
        if (23 == variableId) {
            setModel((com.selretix.chanjing.ext.DataNotifyDialog) variable);
        }
        else if (2 == variableId) {
            setCallback((com.selretix.chanjing.ext.itf.ISingleActionDialogView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.selretix.chanjing.ext.itf.ISingleActionDialogView Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No mask in executeBindings depends on 0x2 alone, so a new callback changes no view;
            // the click path reads mCallback at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.selretix.chanjing.ext.DataNotifyDialog Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model sets 0x1, which falls in the 0x5 mask that refreshes all three texts and
            // the txt visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one model reference even if
        // setModel runs meanwhile.
        com.selretix.chanjing.ext.DataNotifyDialog model = mModel;
        java.lang.String modelTxt = null;
        java.lang.String modelTxtBtn = null;
        boolean modelTxtJavaLangObjectNull = false;
        java.lang.String modelTitle = null;
        int txtStringsIsEmptyViewGONEViewVISIBLE = 0;
        boolean txtStringsIsEmpty1 = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves all three strings null, so the views get null text and txt
                // is hidden.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.txt
                    modelTxt = model.getTxt();
                    // read model.txtBtn
                    modelTxtBtn = model.getTxtBtn();
                }

                // read model.txt == null
                modelTxtJavaLangObjectNull = (modelTxt) == (null);
            // 0x20 marks txt as non-null and gates the isEmpty call below; 0x40 marks null and is
            // only set locally.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTxtJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Runs only when txt was non-null, so isEmpty is never called on null.
        if ((dirtyFlags & 0x20L) != 0) {

                if (modelTxt != null) {
                    // read model.txt.isEmpty()
                    txtStringsIsEmpty1 = modelTxt.isEmpty();
                }
        }
        boolean modelTxtJavaLangObjectNullTxtStringsIsEmpty = false;
        // Worked cases: txt null gives GONE, txt "" gives isEmpty true and GONE, txt "Done" gives
        // VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read model.txt == null ? true : model.txt.isEmpty()
                modelTxtJavaLangObjectNullTxtStringsIsEmpty = ((modelTxtJavaLangObjectNull) ? (true) : (txtStringsIsEmpty1));
            if((dirtyFlags & 0x5L) != 0) {
                // 0x10 and 0x8 are set only in the local copy and are read nowhere after.
                if(modelTxtJavaLangObjectNullTxtStringsIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read model.txt == null ? true : model.txt.isEmpty() ? View.GONE : View.VISIBLE
            txtStringsIsEmptyViewGONEViewVISIBLE = ((modelTxtJavaLangObjectNullTxtStringsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener is attached only on a full refresh; mCallback71 is fixed at construction,
        // so it never needs reattaching.
        if ((dirtyFlags & 0x4L) != 0) {
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnRetry, mCallback71);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three texts are rewritten together whenever the model changes or a full refresh
            // runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRetry, modelTxtBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txt, modelTxt);
            this.txt.setVisibility(txtStringsIsEmptyViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.selretix.chanjing.ext.itf.ISingleActionDialogView callback = mCallback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            // Called only when a callback is set; with none the click does nothing, and sourceId
            // is not checked because this layout has just the one listener.
            callback.onActionClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
