/*
 * Binds one row of a public audio list: a LiveData holding an audio item, a LiveData holding the
 * id of the item being played, and a control object that receives clicks. Each setter or observed
 * LiveData change sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads
 * those bits to decide which views to refresh. It fills the name text and picks the collect,
 * gender and play icons from the item's fields and the played id. Three click callbacks read the
 * current model and control when the click happens and forward the item id to the control.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selretix.chanjing.R;

public class ItemPublicAudioListBindingImpl extends ItemPublicAudioListBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 8 of the bindings array are the id-only views rlRight, rlParams and
        // recyclerViewPlay; slots 0 to 5 are the views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlRight, 6);
        sViewsWithIds.put(R.id.rlParams, 7);
        sViewsWithIds.put(R.id.recyclerViewPlay, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public ItemPublicAudioListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, one slot per view listed in the layout or in
        // sViewsWithIds, and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPublicAudioListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slot 0 for Model and slot 1 for Played, the
        // two LiveData variables registered through updateLiveDataRegistration.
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
        // Clears the tags that mapBindings used to find these views, so the tags are free for
        // other uses once the binding holds direct references.
        this.btnCollect.setTag(null);
        this.btnCreate.setTag(null);
        this.generate.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        // Leaves only the 0x8 full-refresh bit set, so the first executeBindings fills every view
        // and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of every mask tested in executeBindings
                // (0x8, 0x9 and 0xb). Assigning rather than OR-ing it drops any bits set earlier.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes variable ids 23, 27 and 10 to the matching typed setter. Any other id returns
        // false and leaves the binding unchanged, and a value of the wrong type fails at the cast.
        if (23 == variableId) {
            setModel((androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem>) variable);
        }
        else if (27 == variableId) {
            setPlayed((androidx.lifecycle.LiveData<java.lang.String>) variable);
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
        // Moves the slot-0 observer to the new LiveData, so later value changes reach
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem>) Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 feeds both masks: 0x9 (name, gender and collect icons) and 0xb (play icon).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setPlayed(@Nullable androidx.lifecycle.LiveData<java.lang.String> Played) {
        // Slot 1 observes Played. Its bit 0x2 is part of mask 0xb only, so a new played id
        // refreshes just the play icon.
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<java.lang.String>) Played);
        this.mPlayed = Played;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IDigitalAudioItemView Control) {
        // Control is stored but not observed. Its bit 0x4 is in no mask read by executeBindings,
        // so the click handlers only pick up a new control when they read mControl.
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 for Model, 1 for
        // Played. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem>) object, fieldId);
            case 1 :
                return onChangePlayed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> Model, int fieldId) {
        // A LiveData change always arrives as BR._all. Returning true marks the model bit dirty
        // and tells the caller that a rebind is needed.
        if (fieldId == com.selretix.chanjing.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayed(androidx.lifecycle.LiveData<java.lang.String> Played, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock. A change that arrives while the views
            // are being set then raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> Model = mModel;
        androidx.lifecycle.LiveData<java.lang.String> Played = mPlayed;

        com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem ModelValue = null;
        java.lang.String PlayedValue = null;
        java.lang.CharSequence modelNameSpannable = null;
        java.lang.String modelGender = null;
        boolean modelFavorite = false;
        boolean modelGenderLengthIsFour = false;
        boolean modelIsPlaying = false;

        // Mask 0xb is model, played or full refresh. A change to Control alone (0x4) skips all of
        // the reads below.
        if ((dirtyFlags & 0xbL) != 0) {

                // A null LiveData leaves the value null, which later yields a null name, no gender
                // and favorite false.
                if (Model != null) {
                    // read Model.getValue()
                    ModelValue = Model.getValue();
                }
                if (Played != null) {
                    // read Played.getValue()
                    PlayedValue = Played.getValue();
                }

                // Mask 0x9 excludes the played bit, so a change to the played id alone does not
                // re-read name, gender or favorite.
                if ((dirtyFlags & 0x9L) != 0) {
                    if(ModelValue != null) {
                        // read Model.nameSpannable
                        modelNameSpannable = ModelValue.getNameSpannable();
                        // read Model.gender
                        modelGender = ModelValue.getGender();
                        // read Model.favorite
                        modelFavorite = ModelValue.getFavorite();
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        // Adds 0x200 for a favorite item or 0x100 otherwise. These derived bits
                        // pick which icon constant gets resolved below.
                        if(modelFavorite) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read Model.gender.length() == 4
                    modelGenderLengthIsFour = (((modelGender) != null) ? (modelGender).length() : 0) == (4);
                    if((dirtyFlags & 0x9L) != 0) {
                        if(modelGenderLengthIsFour) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                // the played id and the model id are compared by value
                modelIsPlaying = java.util.Objects.equals(PlayedValue, (ModelValue != null) ? ModelValue.getId() : null);
                if((dirtyFlags & 0xbL) != 0) {
                    if(modelIsPlaying) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Each icon is resolved only when its branch bit was set above and is otherwise 0. The
        // ternaries below then read only the icon whose bit matches the chosen branch.
        int playingIcon = ((dirtyFlags & 0x20L) != 0) ? R.mipmap.ic_audio_playing : 0;
        int uncollectedIcon = ((dirtyFlags & 0x100L) != 0) ? R.mipmap.ic_audio_uncollected : 0;
        int stoppedIcon = ((dirtyFlags & 0x10L) != 0) ? R.mipmap.ic_audio_stopped : 0;
        int otherGenderIcon = ((dirtyFlags & 0x40L) != 0) ? R.mipmap.ic_gender_default : 0;
        int fourCharGenderIcon = ((dirtyFlags & 0x80L) != 0) ? R.mipmap.ic_gender_four : 0;
        int collectedIcon = ((dirtyFlags & 0x200L) != 0) ? R.mipmap.ic_audio_collected : 0;

        int ivPlayIcon = 0;
        int btnCollectIcon = 0;
        int generateIcon = 0;
        if((dirtyFlags & 0xbL) != 0) {
            ivPlayIcon = modelIsPlaying ? playingIcon : stoppedIcon;
        }
        if((dirtyFlags & 0x9L) != 0) {
            generateIcon = modelGenderLengthIsFour ? fourCharGenderIcon : otherGenderIcon;
            btnCollectIcon = modelFavorite ? collectedIcon : uncollectedIcon;
        }

        // The listeners depend on no variable, so they are attached only on a full refresh and not
        // on every change.
        if ((dirtyFlags & 0x8L) != 0) {
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCollect, mCallback10);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCreate, mCallback9);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.ivPlay, mCallback8);
        }
        if((dirtyFlags & 0x9L) != 0) {
            // The collect and gender icons and the name share mask 0x9 because all three come only
            // from the item value.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.bindImageView(this.btnCollect, java.lang.Integer.valueOf(btnCollectIcon), 0);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.bindImageView(this.generate, java.lang.Integer.valueOf(generateIcon), 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelNameSpannable);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The play icon uses mask 0xb because it depends on both the item id and the played
            // id.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.bindImageView(this.ivPlay, java.lang.Integer.valueOf(ivPlayIcon), 0);
        }
    }
    /**
     * sourceId is the id given to each OnClickListener in the constructor. Every case reads mModel
     * and mControl into locals, so the checks and the call see the same objects.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem ModelValue = null;
                androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> Model = mModel;
                com.selretix.chanjing.ext.itf.IDigitalAudioItemView Control = mControl;

                boolean modelNotNullControlNotNull = false;



                // Both the control and the model LiveData must be non-null, and the LiveData must
                // hold a value, or the click does nothing.
                modelNotNullControlNotNull = (Control != null) && (Model != null);
                if (modelNotNullControlNotNull) {


                    if (Model != null) {
                        // read Model.getValue()
                        ModelValue = Model.getValue();
                    }


                    if (ModelValue != null) {
                        // read Control.onVoicePlayClicked(Model.value.id)
                        Control.onVoicePlayClicked(ModelValue.getId());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem ModelValue = null;
                androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> Model = mModel;
                com.selretix.chanjing.ext.itf.IDigitalAudioItemView Control = mControl;

                boolean modelNotNullControlNotNull = false;



                modelNotNullControlNotNull = (Control != null) && (Model != null);
                if (modelNotNullControlNotNull) {


                    if (Model != null) {
                        // read Model.getValue()
                        ModelValue = Model.getValue();
                    }


                    if (ModelValue != null) {
                        // read Model.value.id
                        // read Model.value.favorite
                        // read Control.onVoiceCollectClicked(Model.value.id,Model.value.favorite)
                        Control.onVoiceCollectClicked(ModelValue.getId(), ModelValue.getFavorite());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem ModelValue = null;
                androidx.lifecycle.MutableLiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem> Model = mModel;
                com.selretix.chanjing.ext.itf.IDigitalAudioItemView Control = mControl;

                boolean modelNotNullControlNotNull = false;



                modelNotNullControlNotNull = (Control != null) && (Model != null);
                if (modelNotNullControlNotNull) {


                    if (Model != null) {
                        // read Model.getValue()
                        ModelValue = Model.getValue();
                    }


                    if (ModelValue != null) {
                        // read Control.onVoiceCreateClicked(Model.value.id)
                        Control.onVoiceCreateClicked(ModelValue.getId());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
