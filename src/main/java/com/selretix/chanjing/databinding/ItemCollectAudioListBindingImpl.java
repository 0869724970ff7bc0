/*
 * Binds the collect-audio list item. A bit set records which variables changed, and the model and
 * played LiveData are observed through two local field slots. executeBindings takes a snapshot of
 * those bits and recomputes the name text and the gender, favourite and play icons. Clicks on
 * ivPlay, btnCreate and btnCollect go through numbered OnClickListener instances into
 * _internalCallbackOnClick, which reads mModel and mControl at click time and forwards the item id
 * to the controller. Dirty bits are set and cleared inside synchronized(this) blocks.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.lib.BindingAdapterKt;

/**
 * Acts as the Listener for its own OnClickListener instances; each instance carries a source id
 * from 1 to 3 that selects the branch in _internalCallbackOnClick.
 */
public class ItemCollectAudioListBindingImpl extends ItemCollectAudioListBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the three views that have no binding expression to slots 6, 7 and 8 of
        // the bindings array, so mapBindings can find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selretix.chanjing.R.id.tv_language, 6);
        sViewsWithIds.put(com.selretix.chanjing.R.id.fl_footer_container, 7);
        sViewsWithIds.put(com.selretix.chanjing.R.id.tv_footer, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Each listener is created once in the constructor and reused on every rebind: 72 carries
     * source 1 (ivPlay), 73 carries 2 (btnCreate) and 74 carries 3 (btnCollect).
     */
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;

    public ItemCollectAudioListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: slot 0 is the root LinearLayoutCompat, slots 1 to 5
        // are the views with expressions, and slots 6 to 8 are the views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCollectAudioListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 (model) and 1 (played). The array
        // slots map as 1 ivPlay, 2 tvName, 3 generate, 4 btnCreate and 5 btnCollect.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Only views that carry binding expressions have their tag reset here; the id-located
        // views 6 to 8 are left as inflated.
        this.btnCollect.setTag(null);
        this.btnCreate.setTag(null);
        this.generate.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback74 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        mCallback72 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        mCallback73 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        // Starts with only the 0x8 bit set, so the first executeBindings attaches the click
        // listeners and draws every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, because 0x8 alone already satisfies
                // every mask tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any variable change or invalidation has not yet been applied to the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a BR id this layout does not declare. The casts assume the caller
        // passes the type that matches the id.
        boolean variableSet = true;
        if (com.selretix.chanjing.BR.model == variableId) {
            setModel((androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem>) variable);
        }
        else if (com.selretix.chanjing.BR.played == variableId) {
            setPlayed((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (com.selretix.chanjing.BR.control == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IDigitalAudioItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> Model) {
        // Moves the slot-0 observer from the previous LiveData to this one, so later value changes
        // reach onFieldChange.
        updateLiveDataRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners that model changed, then schedules executeBindings with bit
        // 0x1 set.
        notifyPropertyChanged(com.selretix.chanjing.BR.model);
        super.requestRebind();
    }
    @Override
    public void setPlayed(@Nullable androidx.lifecycle.LiveData<java.lang.String> Played) {
        // Follows the same pattern as setModel, using observer slot 1 and dirty bit 0x2.
        updateLiveDataRegistration(1, Played);
        this.mPlayed = Played;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.selretix.chanjing.BR.played);
        super.requestRebind();
    }
    @Override
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IDigitalAudioItemView Control) {
        // No observer is registered for control. Bit 0x4 is not tested in executeBindings, so the
        // rebind this requests leaves every view unchanged.
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.selretix.chanjing.BR.control);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 for model, 1 for
        // played); any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem>) object, fieldId);
            case 1 :
                return onChangePlayed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> Model, int fieldId) {
        // Only a whole-value change (BR._all) marks the model dirty; returning true tells the base
        // class that a rebind is needed.
        if (fieldId == com.selretix.chanjing.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayed(androidx.lifecycle.LiveData<java.lang.String> Played, int fieldId) {
        // Applies the same rule to played, using bit 0x2.
        if (fieldId == com.selretix.chanjing.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives mid-binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Reads each variable once; a setter called during this pass is picked up by the next
            // pass.
            androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> model = mModel;
            androidx.lifecycle.LiveData<java.lang.String> played = mPlayed;
            com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem modelGetValue = null;
            java.lang.String playedGetValue = null;
            java.lang.CharSequence modelGetValueNameSpannable = null;
            java.lang.String modelGetValueGender = null;
            boolean modelGetValueFavorite = false;
            boolean booleanTagModelGetValueGenderLength4 = false;
            boolean isPlay = false;
            int playDrawable = 0;
            int genderDrawable = 0;
            int favoriteDrawable = 0;

        // 0xb is model (0x1), played (0x2) and full (0x8) combined. isPlay compares the played id
        // with the item id by value: played "a1" with item id "a1" gives ic_audio_playing, while
        // "a1" with "b2" gives ic_audio_stopped.
        if ((dirtyFlags & 0xbL) != 0) {

                // read model.getValue()
                modelGetValue = (model != null) ? model.getValue() : null;
                // read played.getValue()
                playedGetValue = (played != null) ? played.getValue() : null;

            // 0x9 is model plus full. Name, gender and favourite depend only on the item, so a
            // change to played alone skips this block.
            if ((dirtyFlags & 0x9L) != 0) {

                // A gender string of length 4 selects ic_gender_four; any other length, with null
                // counted as 0, selects ic_gender_default. With no item value, favourite stays
                // false, which gives ic_audio_uncollected.
                if (modelGetValue != null) {
                    // read modelGetValue.getNameSpannable()
                    modelGetValueNameSpannable = modelGetValue.getNameSpannable();
                    // read modelGetValue.getGender()
                    modelGetValueGender = modelGetValue.getGender();
                    // read modelGetValue.getFavorite()
                    modelGetValueFavorite = modelGetValue.getFavorite();
                }


                // read modelGetValue.getGender().length() == 4
                booleanTagModelGetValueGenderLength4 = ((modelGetValueGender != null) ? modelGetValueGender.length() : 0) == (4);


                // read booleanTagModelGetValueGenderLength4 ? 2131755137 : 2131755112
                genderDrawable = ((booleanTagModelGetValueGenderLength4) ? (R.mipmap.ic_gender_four) : (R.mipmap.ic_gender_default));
                // read modelGetValueFavorite ? 2131755159 : 2131755158
                favoriteDrawable = ((modelGetValueFavorite) ? (R.mipmap.ic_audio_collected) : (R.mipmap.ic_audio_uncollected));
            }


                // read played.getValue() == model.getValue().getId(), compared by value
                isPlay = java.util.Objects.equals(playedGetValue, (modelGetValue != null) ? modelGetValue.getId() : null);


                // read isPlay ? 2131755073 : 2131755074
                playDrawable = ((isPlay) ? (R.mipmap.ic_audio_playing) : (R.mipmap.ic_audio_stopped));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only when the 0x8 bit is set, which the constructor does
            // through invalidateAll; ordinary variable changes do not reattach them.
            BindingAdapterKt.setDebouncedClick(this.btnCollect, mCallback74);
            BindingAdapterKt.setDebouncedClick(this.btnCreate, mCallback73);
            BindingAdapterKt.setDebouncedClick(this.ivPlay, mCallback72);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs on model or full changes and refreshes the favourite icon on btnCollect, the
            // gender icon on generate and the name on tvName together.
            BindingAdapterKt.bindImageView(this.btnCollect, Integer.valueOf(favoriteDrawable), 0);
            BindingAdapterKt.bindImageView(this.generate, Integer.valueOf(genderDrawable), 0);
            TextViewBindingAdapter.setText(this.tvName, modelGetValueNameSpannable);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // ivPlay's icon refreshes when either the item or the played id changes, since isPlay
            // depends on both.
            BindingAdapterKt.bindImageView(this.ivPlay, Integer.valueOf(playDrawable), 0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 1 for ivPlay, 2 for btnCreate, 3
        // for btnCollect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> model = mModel;
                // control != null
                boolean controlJavaLangObjectNull = false;
                // control
                com.selretix.chanjing.ext.itf.IDigitalAudioItemView control = mControl;
                // model.getValue()
                com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem modelGetValue = null;
                // model.getValue().id
                java.lang.String modelGetValueId = null;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // control != null && model != null
                boolean controlModelJavaLangObjectNull = false;



                // The click is dropped when control, model or the model's current value is null;
                // otherwise the item's id goes to onVoicePlayClicked.
                controlJavaLangObjectNull = (control) != (null);
                modelJavaLangObjectNull = (model) != (null);
                controlModelJavaLangObjectNull = (controlJavaLangObjectNull) && (modelJavaLangObjectNull);
                if (controlModelJavaLangObjectNull) {


                    modelGetValue = model.getValue();

                    if ((modelGetValue) != (null)) {

                        modelGetValueId = modelGetValue.getId();

                        control.onVoicePlayClicked(modelGetValueId);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // control != null
                boolean controlJavaLangObjectNull = false;
                // model.getValue()
                com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem modelGetValue = null;
                // model.getValue().id
                java.lang.String modelGetValueId = null;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> model = mModel;
                // control
                com.selretix.chanjing.ext.itf.IDigitalAudioItemView control = mControl;
                // control != null && model != null
                boolean controlModelJavaLangObjectNull = false;



                // Uses the same guards as the play branch, and the id goes to
                // onVoiceCreateClicked.
                controlJavaLangObjectNull = (control) != (null);
                modelJavaLangObjectNull = (model) != (null);
                controlModelJavaLangObjectNull = (controlJavaLangObjectNull) && (modelJavaLangObjectNull);
                if (controlModelJavaLangObjectNull) {


                    modelGetValue = model.getValue();

                    if ((modelGetValue) != (null)) {

                        modelGetValueId = modelGetValue.getId();

                        control.onVoiceCreateClicked(modelGetValueId);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // modelGetValue != null
                boolean modelGetValueJavaLangObjectNull = false;
                // model
                androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> model = mModel;
                // model.getValue().id
                java.lang.String modelGetValueId = null;
                // model.getValue().favorite
                boolean modelGetValueFavorite = false;
                // control != null
                boolean controlJavaLangObjectNull = false;
                // control
                com.selretix.chanjing.ext.itf.IDigitalAudioItemView control = mControl;
                // model.getValue()
                com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem modelGetValue_1 = null;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // control != null && model != null
                boolean controlModelJavaLangObjectNull = false;



                // Uses the same guards. The id and the favourite flag come from the same item
                // value, so the controller receives a matching pair, such as id "a1" with true for
                // an item that is already collected.
                controlJavaLangObjectNull = (control) != (null);
                modelJavaLangObjectNull = (model) != (null);
                controlModelJavaLangObjectNull = (controlJavaLangObjectNull) && (modelJavaLangObjectNull);
                if (controlModelJavaLangObjectNull) {


                    modelGetValue_1 = model.getValue();

                    modelGetValueJavaLangObjectNull = (modelGetValue_1) != (null);
                    if (modelGetValueJavaLangObjectNull) {


                        modelGetValueId = modelGetValue_1.getId();
                        modelGetValueFavorite = modelGetValue_1.getFavorite();

                        control.onVoiceCollectClicked(modelGetValueId, modelGetValueFavorite);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
