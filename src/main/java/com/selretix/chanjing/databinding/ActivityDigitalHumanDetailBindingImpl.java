/*
 * Implements the detail binding. mapBindings finds the views once. Each variable setter records a
 * bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits and
 * updates only the views whose inputs changed. name (a StateFlow) and playing (a LiveData) are
 * observed as local fields 0 and 1, so value changes reach onFieldChange and set the same bits.
 * Four click callbacks share one dispatcher, _internalCallbackOnClick, which reads mControl at
 * click time and calls the matching method on it.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selretix.chanjing.R;
import com.selretix.chanjing.generated.callback.OnClickListener;

/**
 * Implementing Listener lets each OnClickListener built with this and a source id route its clicks
 * into _internalCallbackOnClick.
 */
public class ActivityDigitalHumanDetailBindingImpl extends ActivityDigitalHumanDetailBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only bottomBar is located by id, into slot 9; the other slots are filled from the tags
        // the layout gives to views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomBar, 9);
    }
    /**
     * The ConstraintLayout at slot 0, the layout root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ActivityDigitalHumanDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots, indexed as the super call below reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDigitalHumanDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, name and playing; slots map as 0 root, 1
        // image, 2 playerView, 3 btnBack, 4 btnPlay, 5 tvName, 6 tvTime, 7 btnOther, 8 btnCreate
        // and 9 bottomBar.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.media3.ui.PlayerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find each view, leaving them free for other
        // use.
        this.btnBack.setTag(null);
        this.btnCreate.setTag(null);
        this.btnOther.setTag(null);
        this.btnPlay.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerView.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        // Attaches this binding to the root so that a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 4);
        mCallback25 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 3);
        mCallback24 = new OnClickListener(this, 1);
        // Runs after the callbacks are built so that the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; 0x20 alone passes every guard in
                // executeBindings, since each mask includes 0x20.
                mDirtyFlags = 0x20L;
        }
        // Schedules a binding pass instead of touching views now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from an observed value change that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use; each accepted id is the one its setter
        // passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (24 == variableId) {
            setName((kotlinx.coroutines.flow.StateFlow<java.lang.String>) variable);
        }
        else if (28 == variableId) {
            setPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (13 == variableId) {
            setData((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setPicUri((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IDigitalHumanDetailView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.String> Name) {
        // Registers the flow as local field 0 before storing it, so only the current flow's
        // emissions mark name dirty.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, Name);
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setPlaying(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> Playing) {
        // Registers playing as local field 1 in the same way.
        updateLiveDataRegistration(1, Playing);
        this.mPlaying = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setData(@Nullable java.lang.String Data) {
        // Plain value, so tvTime changes only when this setter is called again.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setPicUri(@Nullable java.lang.String PicUri) {
        this.mPicUri = PicUri;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IDigitalHumanDetailView Control) {
        // Sets 0x10, which no guard in executeBindings tests; a new control takes effect because
        // every click reads mControl when it happens.
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration, 0 for name and 1 for playing; other
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeName((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeName(kotlinx.coroutines.flow.StateFlow<java.lang.String> Name, int fieldId) {
        // fieldId 0 signals that the whole observed value changed; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Playing, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means bits set by a setter during this pass
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<java.lang.String> name = mName;
        java.lang.String nameValue = null;
        int playButtonVisibility = 0;
        java.lang.String picUri = mPicUri;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> playing = mPlaying;
        java.lang.Boolean playingValue = null;
        boolean isPlaying = false;
        java.lang.String data = mData;

        // 0x21 covers name or a full rebind, so name.getValue() is read only when one of those
        // applies.
        if ((dirtyFlags & 0x21L) != 0) {
                if (name != null) {
                    // read name.getValue()
                    nameValue = name.getValue();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
                if (playing != null) {
                    // read playing.getValue()
                    playingValue = playing.getValue();
                }

                // safeUnbox maps a null LiveData or null value to false, so with no playing state
                // the button stays visible. For example, setPlaying with a LiveData holding true
                // leaves bits 0x2: 0x2 & 0x22 is nonzero, so btnPlay becomes GONE, while 0x2 &
                // 0x21 is zero, so tvName is not touched.
                isPlaying = androidx.databinding.ViewDataBinding.safeUnbox(playingValue);
            if((dirtyFlags & 0x22L) != 0) {
                if(isPlaying) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // the play button is hidden while playing
                playButtonVisibility = ((isPlaying) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Click handlers are set only on a full rebind, because the callbacks are final and never
        // change; playerView, not btnPlay, carries the play/pause callback.
        if ((dirtyFlags & 0x20L) != 0) {
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnBack, this.mCallback25);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCreate, this.mCallback27);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnOther, this.mCallback26);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.playerView, this.mCallback24);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.btnPlay.setVisibility(playButtonVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Runs on a full rebind or after setPicUri, passing picUri with 20f and 2f to
            // bindImageView.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.bindImageView(this.image, picUri, 20f, 2f);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nameValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // tvTime shows data, refreshed on a full rebind or after setData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, data);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // mControl is read at click time; with a null control the click does nothing.
                com.selretix.chanjing.ext.itf.IDigitalHumanDetailView control = mControl;
                // control != null
                boolean controlNotNull = false;



                controlNotNull = (control) != (null);
                if (controlNotNull) {
                    control.onPlayPauseClicked();
                }
                break;
            }
            case 2: {
                com.selretix.chanjing.ext.itf.IDigitalHumanDetailView control = mControl;
                // control != null
                boolean controlNotNull = false;



                controlNotNull = (control) != (null);
                if (controlNotNull) {
                    control.onBackClicked();
                }
                break;
            }
            case 3: {
                com.selretix.chanjing.ext.itf.IDigitalHumanDetailView control = mControl;
                // control != null
                boolean controlNotNull = false;



                controlNotNull = (control) != (null);
                if (controlNotNull) {
                    control.onOtherClicked();
                }
                break;
            }
            case 4: {
                com.selretix.chanjing.ext.itf.IDigitalHumanDetailView control = mControl;
                // control != null
                boolean controlNotNull = false;



                controlNotNull = (control) != (null);
                if (controlNotNull) {
                    control.onCreateClicked();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: name
        0x2L: playing
        0x4L: data
        0x8L: picUri
        0x10L: control
        0x20L: rebind all
        0x40L: playing is false
        0x80L: playing is true
    */
}
