/*
 * Binds a scene-selection dialog layout to a MutableLiveData<Set<String>> of checked entries and
 * an IDigitalAudioSceneView callback. Setters and LiveData changes set bits in mDirtyFlags: 0x1
 * for the checked LiveData, 0x2 for the callback and 0x4 for a full invalidate. executeBindings
 * consumes those bits and swaps the checkboxScene icon according to whether the set is null or
 * empty. Three click listeners send close, confirm and header taps through
 * _internalCallbackOnClick to the callback, which is read at the time of the click.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selretix.chanjing.R;

public class DialogSelectSceneBindingImpl extends DialogSelectSceneBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no tags fill slots 5 to 8 of the 9-slot mapping array: divider,
        // rvScenes, divider2 and tvSceneName. The constructor casts each one back from that slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.rvScenes, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.tvSceneName, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback114;
    @NonNull
    private final android.view.View.OnClickListener mCallback115;
    @NonNull
    private final android.view.View.OnClickListener mCallback113;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view once and returns 9 views, which the private constructor
     * unpacks by index.
     */
    public DialogSelectSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSelectSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; the only one is the checked LiveData,
        // registered as field 0. Slot order must follow the base constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Tags used only for view lookup are cleared, so the views do not keep binding tags after
        // mapping.
        this.btnConfirm.setTag(null);
        this.checkboxScene.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        mCallback115 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        mCallback113 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigning 0x4 replaces the starting all-ones value. Every mask in executeBindings that
     * updates views includes 0x4, so a full invalidate refreshes the icon and the listeners.
     */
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

    /**
     * Id 2 is routed to setCallback and id 6 to setChecked, and these match the ids the setters
     * notify. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCallback((com.selretix.chanjing.ext.itf.IDigitalAudioSceneView) variable);
        }
        else if (6 == variableId) {
            setChecked((androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is not part of any mask that executeBindings tests. The callback is read only when a
     * click happens, so setting it redraws nothing.
     */
    @Override
    public void setCallback(@Nullable com.selretix.chanjing.ext.itf.IDigitalAudioSceneView Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Registering as local field 0 moves the observer from the previous LiveData to this one, and
     * null removes it.
     */
    @Override
    public void setChecked(@Nullable androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>> Checked) {
        updateLiveDataRegistration(0, Checked);
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Only local field 0 is registered; other ids return false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChecked((androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 is a change to the LiveData value. It marks 0x1 and returns true so that the
     * base class schedules a rebind.
     */
    private boolean onChangeChecked(androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>> Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared under the lock, so any change that lands mid-bind sets
     * new bits for a later pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>> checked = mChecked;
        java.util.Set<java.lang.String> checkedGet = null;
        boolean checkedEmpty = false;
        boolean checkedJavaLangObjectNull = false;
        android.graphics.drawable.Drawable checkboxSceneDrawable = null;
        boolean checkedNullOrEmpty = false;

        // A null LiveData and a null value are treated the same, because in both cases checkedGet
        // stays null.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (checked != null) {
                        // read checked.get()
                        checkedGet = checked.getValue();
                    }


                    // read checked.get() == null
                    checkedJavaLangObjectNull = (checkedGet) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(checkedJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Bit 0x20 is set above only when the value is non-null. This ensures isEmpty is called
        // only on a real set.
        if ((dirtyFlags & 0x20L) != 0) {

                // read checked.get().empty
                if (checkedGet != null) {
                    checkedEmpty = checkedGet.isEmpty();
                }
        }
        // For example, a null set or an empty set both give true, which shows
        // ic_check_item_checked. A set holding "a" gives false, which shows
        // ic_check_item_unchecked.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (checked.get() == null) ? (true) : (checked.get().empty)
                checkedNullOrEmpty = ((checkedJavaLangObjectNull) ? (true) : (checkedEmpty));
            if((dirtyFlags & 0x5L) != 0) {
                if(checkedNullOrEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // AppCompatResources loads the drawable with checkboxScene's own context, so
                // vector drawables also load on older platforms.
                if (checkedNullOrEmpty) {
                    checkboxSceneDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkboxScene.getContext(), R.drawable.ic_check_item_checked);
                } else {
                    checkboxSceneDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkboxScene.getContext(), R.drawable.ic_check_item_unchecked);
                }
        }
        // Listeners are attached only on a full invalidate, since the three listener objects are
        // final and never replaced.
        if ((dirtyFlags & 0x4L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnConfirm, this.mCallback114);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.ivClose, this.mCallback113);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.top, this.mCallback115);
        }
        // The icon is set only when the checked data or a full invalidate is pending. When only
        // the callback has changed, the current icon is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.checkboxScene.setImageDrawable(checkboxSceneDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Each case re-reads mCallback when the tap happens and does nothing if it is null. Taps
        // made before setCallback are therefore dropped silently.
        switch(sourceId) {
            case 1: {
                boolean callbackOnVoiceSceneCancelClickedJavaLangObjectNull = false;
                com.selretix.chanjing.ext.itf.IDigitalAudioSceneView callback = mCallback;


                callbackOnVoiceSceneCancelClickedJavaLangObjectNull = (callback) != (null);
                if (callbackOnVoiceSceneCancelClickedJavaLangObjectNull) {


                    callback.onVoiceSceneCancelClicked();
                }
                break;
            }
            case 2: {
                com.selretix.chanjing.ext.itf.IDigitalAudioSceneView callback = mCallback;
                boolean callbackOnVoiceSceneConfirmClickedJavaLangObjectNull = false;


                callbackOnVoiceSceneConfirmClickedJavaLangObjectNull = (callback) != (null);
                if (callbackOnVoiceSceneConfirmClickedJavaLangObjectNull) {


                    callback.onVoiceSceneConfirmClicked();
                }
                break;
            }
            case 3: {
                com.selretix.chanjing.ext.itf.IDigitalAudioSceneView callback = mCallback;
                boolean callbackOnVoiceSceneSelectAllClickedJavaLangObjectNull = false;


                callbackOnVoiceSceneSelectAllClickedJavaLangObjectNull = (callback) != (null);
                if (callbackOnVoiceSceneSelectAllClickedJavaLangObjectNull) {


                    callback.onVoiceSceneSelectAllClicked();
                }
                break;
            }
        }
    }

}
