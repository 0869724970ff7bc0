/*
 * Binds one audio list row to a LiveData item and a LiveData holding the played id. It fills in
 * the name, gender icon, status text, play icon, row alpha and two action buttons, and sends three
 * debounced clicks to a control object. Setters and LiveData change callbacks set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views whose masks match. Bit 0x1 stands for the model, 0x4 for
 * the played id, 0x10 for the control and 0x20 for a full refresh. Click handlers read mModel and
 * mControl when the click happens, not at bind time.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selretix.chanjing.BR;
import com.selretix.chanjing.R;
import com.selretix.chanjing.generated.callback.OnClickListener;

public class ItemAudioListBindingImpl extends ItemAudioListBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding array slots. Slots 8, 9 and 10 are the RecyclerView, FrameLayout
     * and footer text handed to the super constructor. mapBindings fills the remaining slots, 0 to
     * 7, from the layout's own tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_language, 8);
        sViewsWithIds.put(R.id.flFooterContainer, 9);
        sViewsWithIds.put(R.id.tvFooter, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Row body whose alpha drops to 0.5 when checkAudioStatus is false.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Status text that is shown only while the action buttons are hidden.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback121;
    /**
     * Each listener wraps this binding with a source id of 1, 2 or 3, and _internalCallbackOnClick
     * switches on that id to choose the action.
     */
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback123;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an 11-slot array (indexes 0 to 10), and the private
     * constructor casts those slots into fields. A view of a different type at any slot makes the
     * cast throw ClassCastException.
     */
    public ItemAudioListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAudioListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, which matches localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Once mapBindings has found the views their tags are no longer needed, so each bound
        // view's tag is reset to null.
        this.btnCollect.setTag(null);
        this.btnCreate.setTag(null);
        this.generate.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvName.setTag(null);
        // Tags the root so the binding can be recovered from the root view later.
        setRootTag(root);
        // listeners
        mCallback121 = new OnClickListener(this, 1);
        mCallback122 = new OnClickListener(this, 2);
        mCallback123 = new OnClickListener(this, 3);
        // Runs last, after the three listeners exist, so the first executeBindings pass (flag
        // 0x20) can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 falls inside every mask executeBindings tests
                // (0x20, 0x21 and 0x25), so this bit alone forces every view to refresh and any
                // earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including right after invalidateAll and before
            // executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 23 goes to model, 7 to clt, 27 to played, 14 to edit and
     * 10 to control. Any other id returns false, so the caller knows this layout doesn't take that
     * variable. An object of the wrong type for a known id throws ClassCastException from the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setModel((androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem>) variable);
        }
        else if (7 == variableId) {
            setClt((androidx.lifecycle.LiveData<java.util.Set<java.lang.String>>) variable);
        }
        else if (27 == variableId) {
            setPlayed((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (14 == variableId) {
            setEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IDigitalAudioItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> Model) {
        // Observes the new LiveData in slot 0, in place of whatever LiveData was there before.
        // Later value changes then come back through onFieldChange case 0 and set bit 0x1.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem>) Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 23, then schedules executeBindings through requestRebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setClt(@Nullable androidx.lifecycle.LiveData<java.util.Set<java.lang.String>> Clt) {
        this.mClt = Clt;
    }
    public void setPlayed(@Nullable androidx.lifecycle.LiveData<java.lang.String> Played) {
        // Slot 2 matches onFieldChange case 2, so each new played id sets bit 0x4 and redraws only
        // the play icon.
        updateLiveDataRegistration(2, Played);
        this.mPlayed = Played;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setEdit(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Edit) {
        this.mEdit = Edit;
    }
    /**
     * Bit 0x10 is in none of the masks executeBindings tests, so no view changes here. Clicks
     * still pick up the new control because the handlers read mControl at click time.
     */
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IDigitalAudioItemView Control) {
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem>) object, fieldId);
            case 1 :
                return onChangeClt((androidx.lifecycle.LiveData<java.util.Set<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangePlayed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> Model, int fieldId) {
        // Only BR._all, meaning the whole LiveData value changed, marks the flag. Returning true
        // tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClt(androidx.lifecycle.LiveData<java.util.Set<java.lang.String>> Clt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayed(androidx.lifecycle.LiveData<java.lang.String> Played, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEdit(androidx.lifecycle.LiveData<java.lang.Boolean> Edit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> model = mModel;
        androidx.lifecycle.LiveData<java.lang.String> played = mPlayed;
        com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem modelValue = null;
        java.lang.String playedValue = null;
        java.lang.CharSequence modelValueNameSpannable = null;
        java.lang.String modelValueGender = null;
        int modelValueStatus = 0;
        int modelValueEffect = 0;
        int modelValueOpen = 0;
        int modelValueGenderLength = 0;
        boolean checkAudioStatus = false;
        java.lang.String txtAudioStatus = null;
        boolean genderLengthIsFour = false;
        int audioStatusActionVisibility = 0;
        float audioStatusAlpha = 0f;
        int audioStatusTextVisibility = 0;
        boolean playedIsModelValueId = false;
        int genderDrawable = 0;
        int playDrawable = 0;

        // 0x25 combines model (0x1), played (0x4) and full refresh (0x20). For example, after
        // setPlayed alone, dirtyFlags is 0x4. That passes here but fails the 0x21 test below, so
        // the name, status and gender views keep their current values and only the play icon is
        // redone.
        if ((dirtyFlags & 0x25L) != 0) {
            // read model.getValue()
            modelValue = (model != null) ? model.getValue() : null;
            // read played.getValue()
            playedValue = (played != null) ? played.getValue() : null;

            if ((dirtyFlags & 0x21L) != 0) {
                // When the LiveData holds no item the fields keep their defaults of null and 0.
                // The name then becomes empty, the gender length is 0, and both status helpers run
                // on zeros.
                if (modelValue != null) {
                    modelValueNameSpannable = modelValue.getNameSpannable();
                    modelValueStatus = modelValue.getStatus();
                    modelValueOpen = modelValue.isOpen();
                    modelValueGender = modelValue.getGender();
                    modelValueEffect = modelValue.isEffect();
                }
                // read model.getValue().getGender().length()
                modelValueGenderLength = (modelValueGender != null) ? modelValueGender.length() : 0;
                // Both helpers take status, effect and open. When checkAudioStatus is true the
                // buttons show, alpha is 1, play is enabled and the status text is hidden. When it
                // is false all of this is reversed and alpha is 0.5.
                checkAudioStatus = com.selretix.chanjing.ext.XmlExtensionKt.checkAudioStatus(modelValueStatus, modelValueEffect, modelValueOpen);
                txtAudioStatus = com.selretix.chanjing.ext.XmlExtensionKt.txtAudioStatus(modelValueStatus, modelValueEffect, modelValueOpen);
                if ((dirtyFlags & 0x21L) != 0) {
                    if (checkAudioStatus) {
                            dirtyFlags |= 0x2a00L;
                    }
                    else {
                            dirtyFlags |= 0x1500L;
                    }
                }

                // For example, a gender of length 4 sets 0x80 and later picks ic_gender_four. A
                // null gender or any other length sets 0x40 and picks ic_gender_default.
                genderLengthIsFour = modelValueGenderLength == 4;
                audioStatusActionVisibility = checkAudioStatus ? android.view.View.VISIBLE : android.view.View.GONE;
                audioStatusAlpha = checkAudioStatus ? 1f : 0.5f;
                audioStatusTextVisibility = checkAudioStatus ? android.view.View.GONE : android.view.View.VISIBLE;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (genderLengthIsFour) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // played.getValue() equals model.getValue().getId(), compared by content
            playedIsModelValueId = java.util.Objects.equals(playedValue, (modelValue != null) ? modelValue.getId() : null);
            if ((dirtyFlags & 0x25L) != 0) {
                if (playedIsModelValueId) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        // drawables chosen by the flags set above
        int playingDrawable = ((dirtyFlags & 0x8000L) != 0) ? R.mipmap.ic_audio_playing : 0;
        // Each drawable is non-zero only when its branch bit was set above. The choices below read
        // the same boolean that set that bit, so they always pick the non-zero one.
        int idleDrawable = ((dirtyFlags & 0x4000L) != 0) ? R.mipmap.ic_audio_stopped : 0;
        int genderDefaultDrawable = ((dirtyFlags & 0x40L) != 0) ? R.mipmap.ic_gender_default : 0;
        int genderFourDrawable = ((dirtyFlags & 0x80L) != 0) ? R.mipmap.ic_gender_four : 0;
        if ((dirtyFlags & 0x21L) != 0) {
            genderDrawable = genderLengthIsFour ? genderFourDrawable : genderDefaultDrawable;
        }
        if ((dirtyFlags & 0x25L) != 0) {
            playDrawable = playedIsModelValueId ? playingDrawable : idleDrawable;
        }

        // Listeners are attached only on a full refresh, because the three callback objects are
        // final and never change.
        if ((dirtyFlags & 0x20L) != 0) {
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCollect, mCallback123);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCreate, mCallback122);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.ivPlay, mCallback121);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.btnCollect.setVisibility(audioStatusActionVisibility);
            this.btnCreate.setVisibility(audioStatusActionVisibility);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.bindImageView(this.generate, Integer.valueOf(genderDrawable), 0);
            // Play is enabled or disabled by the same status check that shows or hides the
            // buttons.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setEnable(this.ivPlay, checkAudioStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, txtAudioStatus);
            this.mboundView7.setVisibility(audioStatusTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelValueNameSpannable);
            // setAlpha is applied only when the build SDK reports 11 or higher.
            if (getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(audioStatusAlpha);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Runs when the model, the played id or a full refresh is dirty, since the play icon
            // depends on both values.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.bindImageView(this.ivPlay, Integer.valueOf(playDrawable), 0);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from ivPlay, 2 from btnCreate and 3 from btnCollect, as set up in
        // executeBindings.
        switch(sourceId) {
            case 1: {
                // model
                androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> model = mModel;
                // control
                com.selretix.chanjing.ext.itf.IDigitalAudioItemView control = mControl;
                // control != null
                boolean controlJavaLangObjectNull = false;
                // model.getValue().getId()
                java.lang.String modelGetValueId = null;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.getValue()
                com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem modelValue = null;
                // (control != null) && (model != null)
                boolean controlJavaLangObjectNullModelJavaLangObjectNull = false;

                controlJavaLangObjectNull = (control) != (null);
                modelJavaLangObjectNull = (model) != (null);
                controlJavaLangObjectNullModelJavaLangObjectNull = (controlJavaLangObjectNull) && (modelJavaLangObjectNull);
                // Does nothing unless control and model are both set. The LiveData must also hold
                // an item, whose id is then passed on.
                if (controlJavaLangObjectNullModelJavaLangObjectNull) {



                    modelValue = model.getValue();

                    if ((modelValue) != (null)) {

                        modelGetValueId = modelValue.getId();
                        control.onVoicePlayClicked(modelGetValueId);
                    }
                }
                break;
            }
            case 2: {
                // control
                com.selretix.chanjing.ext.itf.IDigitalAudioItemView control = mControl;
                // model
                androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> model = mModel;
                // (control != null) && (model != null)
                boolean controlJavaLangObjectNullModelJavaLangObjectNull = false;
                // control != null
                boolean controlJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.getValue()
                com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem modelValue = null;

                controlJavaLangObjectNull = (control) != (null);
                modelJavaLangObjectNull = (model) != (null);
                controlJavaLangObjectNullModelJavaLangObjectNull = (controlJavaLangObjectNull) && (modelJavaLangObjectNull);
                // Uses the same guards as case 1, but the item id goes to onVoiceCreateClicked.
                if (controlJavaLangObjectNullModelJavaLangObjectNull) {



                    modelValue = model.getValue();
                    if ((modelValue) != (null)) {


                        control.onVoiceCreateClicked(modelValue.getId());
                    }
                }
                break;
            }
            case 3: {
                // control != null
                boolean controlJavaLangObjectNull = false;
                // model
                androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> model = mModel;
                // control
                com.selretix.chanjing.ext.itf.IDigitalAudioItemView control = mControl;
                // (control != null) && (model != null)
                boolean controlJavaLangObjectNullModelJavaLangObjectNull = false;
                // model.getValue()
                com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem modelGetValue = null;
                // control != null ? control : null
                com.selretix.chanjing.ext.itf.IDigitalAudioItemView controlJavaLangObjectNull_1 = null;
                // model != null ? model : null
                androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> modelJavaLangObjectNull_1 = null;
                // model != null
                boolean modelJavaLangObjectNull = false;

                controlJavaLangObjectNull = (control) != (null);
                controlJavaLangObjectNull_1 = ((control) != (null)) ? control : null;
                modelJavaLangObjectNull = (model) != (null);
                modelJavaLangObjectNull_1 = ((model) != (null)) ? model : null;
                controlJavaLangObjectNullModelJavaLangObjectNull = (controlJavaLangObjectNull) && (modelJavaLangObjectNull);
                // Only control and model are checked here. The whole item is passed on, so the
                // control receives null when the LiveData holds no item.
                if (controlJavaLangObjectNullModelJavaLangObjectNull) {



                    modelGetValue = modelJavaLangObjectNull_1.getValue();
                    controlJavaLangObjectNull_1.onVoiceMoreClicked(modelGetValue);
                }



                break;
            }
        }
    }
}
