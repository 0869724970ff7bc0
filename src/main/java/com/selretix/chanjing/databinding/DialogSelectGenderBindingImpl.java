/*
 * Binds a gender-picker dialog layout to a MutableLiveData<Integer> selection and an
 * IDigitalAudioGenderView callback. Setters and LiveData change events only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later snapshots and clears those bits and
 * updates the views. Bit 0x1 marks the genders LiveData, 0x2 the callback and 0x4 a full
 * invalidate. The selected value decides which of three check icons is visible and how opaque the
 * clear button is. Five click listeners route taps through _internalCallbackOnClick to the
 * callback, which is read at click time.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selretix.chanjing.R;

public class DialogSelectGenderBindingImpl extends DialogSelectGenderBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills a 12-slot array. Views that are looked up by id take slots after the
        // tagged ones: tvAll, tvMale and tvFemale go in slots 9 to 11, and the constructor reads
        // them back from those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAll, 9);
        sViewsWithIds.put(R.id.tvMale, 10);
        sViewsWithIds.put(R.id.tvFemale, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback110;
    @NonNull
    private final android.view.View.OnClickListener mCallback108;
    @NonNull
    private final android.view.View.OnClickListener mCallback107;
    @NonNull
    private final android.view.View.OnClickListener mCallback111;
    @NonNull
    private final android.view.View.OnClickListener mCallback109;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view once and returns the 12 views, which the private constructor
     * then unpacks by index.
     */
    public DialogSelectGenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogSelectGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; the only one is the genders LiveData,
        // which is registered as field 0. Each index below must match the parameter order of the
        // base constructor, or a view would be cast to the wrong type or stored in the wrong
        // field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The views' tags were used only to find them during mapping, so they are cleared here to
        // leave the views without binding tags.
        this.ivAllCheck.setTag(null);
        this.ivClose.setTag(null);
        this.ivFemaleCheck.setTag(null);
        this.ivMaleCheck.setTag(null);
        this.layoutAll.setTag(null);
        this.layoutFemale.setTag(null);
        this.layoutMale.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClear.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 4);
        mCallback108 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        mCallback107 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        mCallback111 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 5);
        mCallback109 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        // Schedules the first bind, so the click listeners and the initial visibility are applied
        // even if no variable is ever set.
        invalidateAll();
    }

    /**
     * This assigns 0x4 rather than OR-ing it in, which replaces the all-ones starting value.
     * Because both the 0x5 and the 0x4 tests in executeBindings match 0x4, a full invalidate
     * re-runs every view update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any bit left in mDirtyFlags means executeBindings has not yet consumed a change.
     */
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
     * Id 2 is routed to setCallback and id 15 to setGenders, and these are the same ids those
     * setters pass to notifyPropertyChanged. Any other id returns false so that the caller knows
     * the variable does not belong to this layout. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCallback((com.selretix.chanjing.ext.itf.IDigitalAudioGenderView) variable);
        }
        else if (15 == variableId) {
            setGenders((androidx.lifecycle.MutableLiveData<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This sets bit 0x2, but executeBindings tests no mask that includes 0x2. A new callback
     * therefore changes no view; it is simply picked up by the next click.
     */
    @Override
    public void setCallback(@Nullable com.selretix.chanjing.ext.itf.IDigitalAudioGenderView Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Registering under local field id 0 moves the LiveData observer to the new instance, and
     * passing null removes it. The bit 0x1 then makes the next bind re-read the value.
     */
    @Override
    public void setGenders(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Integer> Genders) {
        updateLiveDataRegistration(0, Genders);
        this.mGenders = Genders;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists. Changes reported for any other id are ignored and return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGenders((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the LiveData value itself changed. Returning true tells the base class
     * that a rebind is needed.
     */
    private boolean onChangeGenders(androidx.lifecycle.MutableLiveData<java.lang.Integer> Genders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are read and zeroed under the lock. A change that arrives while views are being
     * updated therefore sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> genders = mGenders;
        int genderAllVisibility = 0;
        int genderFemaleVisibility = 0;
        int genderMaleVisibility = 0;
        float tvClearGenderEnableTvClearAlpha = 0;
        java.lang.Integer gendersGet = null;
        int gendersValue = 0;
        boolean genderFemale = false;
        boolean genderNone = false;
        boolean genderMale = false;
        boolean genderAll = false;

        // A null LiveData, or a null value, unboxes to 0 and so selects "all". For example, a
        // value of 2 sets only genderFemale, making ivFemaleCheck VISIBLE, the other two checks
        // GONE and the clear button's alpha 1. A value of 3 matches no case, so all three checks
        // are GONE and the alpha is still 1.
        if ((dirtyFlags & 0x5L) != 0) {


                if (genders != null) {
                    // read genders.get()
                    gendersGet = genders.getValue();
                }


                // read safeUnbox(genders.get())
                gendersValue = androidx.databinding.ViewDataBinding.safeUnbox(gendersGet);
                // 0 checks "all", 1 "male", 2 "female"; -1 dims the clear button
                genderMale = gendersValue == 1;
                genderNone = gendersValue == -1;
                genderAll = gendersValue == 0;
                genderFemale = gendersValue == 2;
            if((dirtyFlags & 0x5L) != 0) {
                if(genderMale) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(genderNone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(genderAll) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(genderFemale) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                if (genderMale) {
                    genderMaleVisibility = android.view.View.VISIBLE;
                } else {
                    genderMaleVisibility = android.view.View.GONE;
                }
                // Only the value -1 dims tvClear, to half opacity. Every other value, including 0,
                // leaves it fully opaque.
                tvClearGenderEnableTvClearAlpha = ((genderNone) ? (0.5f) : (1f));
                if (genderAll) {
                    genderAllVisibility = android.view.View.VISIBLE;
                } else {
                    genderAllVisibility = android.view.View.GONE;
                }
                if (genderFemale) {
                    genderFemaleVisibility = android.view.View.VISIBLE;
                } else {
                    genderFemaleVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivAllCheck.setVisibility(genderAllVisibility);
            this.ivFemaleCheck.setVisibility(genderFemaleVisibility);
            this.ivMaleCheck.setVisibility(genderMaleVisibility);
            // View.setAlpha exists only from API 11, so on older builds the dimming is skipped.
            if(getBuildSdkInt() >= 11) {
                this.tvClear.setAlpha(tvClearGenderEnableTvClearAlpha);
            }
        }
        // Listeners are attached only on a full invalidate. The listener objects are final and
        // never change, so re-attaching them on a genders or callback change would do nothing new.
        if ((dirtyFlags & 0x4L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.ivClose, this.mCallback107);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.layoutAll, this.mCallback109);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.layoutFemale, this.mCallback111);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.layoutMale, this.mCallback110);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.tvClear, this.mCallback108);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Each case re-reads mCallback at the moment of the click and skips the call when it is
        // null. A tap made before setCallback, or after the callback is set to null, is therefore
        // dropped silently.
        switch(sourceId) {
            case 1: {
                boolean callbackOnVoiceGenderCancelClickedJavaLangObjectNull = false;
                com.selretix.chanjing.ext.itf.IDigitalAudioGenderView callback = mCallback;


                callbackOnVoiceGenderCancelClickedJavaLangObjectNull = (callback) != (null);
                if (callbackOnVoiceGenderCancelClickedJavaLangObjectNull) {


                    callback.onVoiceGenderCancelClicked();
                }
                break;
            }
            case 2: {
                boolean callbackOnVoiceGenderClearClickedJavaLangObjectNull = false;
                com.selretix.chanjing.ext.itf.IDigitalAudioGenderView callback = mCallback;


                callbackOnVoiceGenderClearClickedJavaLangObjectNull = (callback) != (null);
                if (callbackOnVoiceGenderClearClickedJavaLangObjectNull) {


                    callback.onVoiceGenderClearClicked();
                }
                break;
            }
            case 3: {
                boolean callbackOnVoiceGenderAllClickedJavaLangObjectNull = false;
                com.selretix.chanjing.ext.itf.IDigitalAudioGenderView callback = mCallback;


                callbackOnVoiceGenderAllClickedJavaLangObjectNull = (callback) != (null);
                if (callbackOnVoiceGenderAllClickedJavaLangObjectNull) {


                    callback.onVoiceGenderAllClicked();
                }
                break;
            }
            case 4: {
                boolean callbackOnVoiceGenderMaleClickedJavaLangObjectNull = false;
                com.selretix.chanjing.ext.itf.IDigitalAudioGenderView callback = mCallback;


                callbackOnVoiceGenderMaleClickedJavaLangObjectNull = (callback) != (null);
                if (callbackOnVoiceGenderMaleClickedJavaLangObjectNull) {


                    callback.onVoiceGenderMaleClicked();
                }
                break;
            }
            case 5: {
                boolean callbackOnVoiceGenderFemaleClickedJavaLangObjectNull = false;
                com.selretix.chanjing.ext.itf.IDigitalAudioGenderView callback = mCallback;


                callbackOnVoiceGenderFemaleClickedJavaLangObjectNull = (callback) != (null);
                if (callbackOnVoiceGenderFemaleClickedJavaLangObjectNull) {


                    callback.onVoiceGenderFemaleClicked();
                }
                break;
            }
        }
    }

}
