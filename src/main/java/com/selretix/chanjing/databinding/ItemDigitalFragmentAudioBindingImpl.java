/*
 * Implements the item_digital_fragment_audio binding: the title shows the audio item's styled name
 * with a selected or unselected background, an icon appears only when the item is selected, and a
 * click on the title is reported to the control. model and clt are LiveData watched in observer
 * slots 0 and 1, so a new value in either sets its dirty bit through onFieldChange. The setters
 * set bit 0 (model), bit 1 (clt) or bit 2 (control). executeBindings works out selection from both
 * values and adds local bits that choose which background drawable to load.
 */
package com.selretix.chanjing.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.BR;
import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.AudioItem;
import com.selretix.chanjing.ext.itf.IItemSelectVoiceView;
import com.selretix.chanjing.ext.lib.BindingAdapterKt;
import com.selretix.chanjing.generated.callback.OnClickListener;

import java.util.Set;

public class ItemDigitalFragmentAudioBindingImpl extends ItemDigitalFragmentAudioBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View.OnClickListener clickCallback;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    /**
     * Replaced with bit 3 by invalidateAll in the constructor before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemDigitalFragmentAudioBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Maps three views: index 0 is the root layout, 1 the title and 2 the icon.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDigitalFragmentAudioBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Two observable slots, 0 for model and 1 for clt, matching updateLiveDataRegistration and
        // onFieldChange.
        super(component, root, 2);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        iconView = (ImageView) bindings[2];
        iconView.setTag(null);
        setRootTag(root);
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MutableLiveData<AudioItem> model = mModel;
        LiveData<Set<String>> clt = mClt;
        boolean selected = false;
        int iconVisibility = 0;
        CharSequence modelValueNameSpannable = null;
        Drawable titleBackground = null;

        // 0b1011 means model, clt or full invalidation; control (bit 2) is left out because it
        // matters only when a click arrives.
        boolean enableBinding0b = (dirtyFlags & 0b1011L) != 0;
        if (enableBinding0b) {
            // read model.getValue()
            AudioItem modelValue = (model != null) ? model.getValue() : null;
            // read clt.getValue()
            Set<String> cltValue = (clt != null) ? clt.getValue() : null;

            // The name is read again only when model changed or on full invalidation; a change to
            // clt alone skips this and the setText below.
            if ((dirtyFlags & 0b1001L) != 0 && modelValue != null) {
                modelValueNameSpannable = modelValue.getNameSpannable();
            }
            // A null model value gives a null id, and that null is passed to contains unchanged; a
            // null clt value means not selected.
            String modelValueId = (modelValue != null) ? modelValue.getId() : null;
            // the item counts as selected when its id is in the selected set
            selected = cltValue != null && cltValue.contains(modelValueId);

            // Adds local bits: selected adds 0x80 and 0x20, unselected adds 0x40 and 0x10, and
            // only 0x80 and 0x40 are read below. For example, clt holding "a" with model id "a"
            // adds 0xA0, so only bg_digital_audio_selected is loaded.
            dirtyFlags |= selected ? 0b10100000L : 0b1010000L;
            // GONE hides the icon so it takes no space while the item is not selected.
            iconVisibility = selected ? View.VISIBLE : View.GONE;
        }

        // backgrounds for the selected and not selected state
        Drawable selectedBackground = (dirtyFlags & 0x80L) != 0 ? getRoot().getContext().getDrawable(R.drawable.bg_digital_audio_selected) : null;
        Drawable unselectedBackground = (dirtyFlags & 0x40L) != 0 ? getRoot().getContext().getDrawable(R.drawable.bg_digital_audio_unselected) : null;

        if (enableBinding0b) {
            // When enableBinding0b is false, neither drawable was loaded and this block is
            // skipped, so the title keeps its current background.
            titleBackground = selected ? selectedBackground : unselectedBackground;
            this.titleView.setBackground(titleBackground);
            this.iconView.setVisibility(iconVisibility);
        }
        // The listener object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterKt.setDebouncedClick(this.titleView, this.clickCallback);
        }
        if ((dirtyFlags & 0b1001L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelValueNameSpannable);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 3 is set, and every check in executeBindings includes it, so one pass
            // refreshes the text, background, icon and click listener.
            mDirtyFlags = 0b1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((MutableLiveData<AudioItem>) value);
        } else if (BR.clt == variableId) {
            setClt((LiveData<Set<String>>) value);
        } else if (BR.control == variableId) {
            setControl((IItemSelectVoiceView) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MutableLiveData<AudioItem> Model) {
        // Moves slot 0's observer from the old LiveData to the new one, so later value changes of
        // this model set bit 0.
        updateLiveDataRegistration(0, (MutableLiveData<AudioItem>) Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setClt(@Nullable LiveData<Set<String>> Clt) {
        // Moves slot 1's observer to the new set holder, so its updates set bit 1.
        updateLiveDataRegistration(1, Clt);
        this.mClt = Clt;
        synchronized (this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BR.clt);
        super.requestRebind();
    }

    @Override
    public void setControl(@Nullable IItemSelectVoiceView Control) {
        this.mControl = Control;
        synchronized (this) {
            // Bit 2 is outside every check in executeBindings, so the control is used only when a
            // click arrives.
            mDirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(BR.control);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeModel((MutableLiveData<AudioItem>) object, fieldId);
            case 1 :
                return onChangeClt((LiveData<Set<String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MutableLiveData<AudioItem> Model, int fieldId) {
        // Only the whole-value id BR._all sets the model bit; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClt(LiveData<Set<String>> Clt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        LiveData<AudioItem> copyOfModel = mModel;
        IItemSelectVoiceView copyOfControl = mControl;

        // Both must be non-null; the current model value, which may itself be null, is passed to
        // onItemClick.
        if (copyOfControl != null && copyOfModel != null) {
            copyOfControl.onItemClick(copyOfModel.getValue());
        }
    }

}
