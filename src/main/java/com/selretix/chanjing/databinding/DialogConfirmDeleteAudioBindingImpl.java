/*
 * Implements the audio-delete confirmation binding. It stores the model and callback and records
 * which of them changed in a bit mask. executeBindings writes a prompt built from the model's name
 * into the text view and wires both buttons to click listeners. The constructor maps the four
 * views, creates two OnClickListener objects that call _internalCallbackOnClick with source ids 1
 * and 2, and calls invalidateAll so the first pass binds everything. Setters and executeBindings
 * share mDirtyFlags under synchronized(this). Clicks read mCallback when pressed, so changing the
 * callback needs no view update.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogConfirmDeleteAudioBindingImpl extends DialogConfirmDeleteAudioBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the prompt text; only this class writes to it, so the base class exposes no field
     * for it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;

    public DialogConfirmDeleteAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: index 0 is the LinearLayout root, 1 the prompt
        // TextView, 2 btnCancel and 3 btnConfirm, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogConfirmDeleteAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange ignoring every field, since no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with the root view so it can later be fetched from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-pass bit. It passes both the 0x5 and 0x4 tests in
                // executeBindings, so the first pass sets the text and attaches both listeners.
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
        // These are the variable ids this layout declares, matching the ones the setters pass to
        // notifyPropertyChanged; any other id leaves state unchanged and returns false.
        if (23 == variableId) {
            setModel((com.selretix.chanjing.ext.AudioItem) variable);
        }
        else if (2 == variableId) {
            setCallback((com.selretix.chanjing.ext.itf.IConfirmDialogView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.selretix.chanjing.ext.AudioItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks only the model bit, so executeBindings refreshes the text but skips
            // reattaching listeners: dirty 0x1 gives 0x1 & 0x5 = 0x1 and 0x1 & 0x4 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.selretix.chanjing.ext.itf.IConfirmDialogView Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is tested by neither branch of executeBindings, so a new callback changes no
            // view; the click handler picks it up when a button is pressed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // Taking and clearing the bits under the lock means a concurrent setter's bit is
            // either handled in this pass or stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selretix.chanjing.ext.AudioItem model = mModel;
        java.lang.String ModelNameStr = null;
        java.lang.String modelNameConcat = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the name stays null, and Java string concatenation puts the
                // word null between the fixed prefix and suffix.
                if (model != null) {
                    // read model.name
                    ModelNameStr = model.getName();
                }
                // read ("删除声音“") + (model.name)
                modelNameConcat = ("删除声音“") + (ModelNameStr);
                // read (("删除声音“") + (model.name)) + ("”？")
                modelNameConcat = (modelNameConcat) + ("”？");
        }
        // Only the initial pass attaches listeners. They route through this binding rather than
        // holding the callback, so they stay valid across setCallback calls.
        if ((dirtyFlags & 0x4L) != 0) {
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCancel, this.mCallback6);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnConfirm, this.mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only when the model bit or initial bit was dirty, so a callback-only change
            // leaves the text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelNameConcat);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.selretix.chanjing.ext.itf.IConfirmDialogView callback = mCallback;
                // A null callback makes the click a no-op instead of throwing.
                if (callback != null) {
                    callback.onConfirmClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.selretix.chanjing.ext.itf.IConfirmDialogView callback = mCallback;
                if (callback != null) {
                    callback.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
