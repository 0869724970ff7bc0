/*
 * Binds one tag chip: a FrameLayout whose background tint, and a TextView whose text, color and
 * style, follow whether the label's code is in the shared set held by mClt. Setters record a dirty
 * bit (1 for mClt, 2 for item, 4 for control, 8 for a full invalidate) and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the views they
 * affect. Values emitted by the mClt flow arrive through onFieldChange and set bit 1, so the chip
 * is restyled without a new setClt call.
 */
package com.selretix.chanjing.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IClickObjView;
import com.selretix.chanjing.ext.lib.BindingAdapterKt;
import com.selretix.chanjing.ext.net.LabelsAllDto;
import com.selretix.chanjing.generated.callback.OnClickListener;

import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ItemTagGridBindingImpl extends ItemTagGridBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no id-only views: both bound views are found by their
        // binding tags and fill the two slots that mapBindings returns.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback82;
    /**
     * Bitmask of pending updates; the constructor's invalidateAll replaces this all-ones start
     * with 8.
     */
    private long mDirtyFlags = -1L;

    public ItemTagGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTagGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing the mClt state flow.
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Source id 1 comes back as sourceId, which the click handler does not need because the
        // layout has one clickable view.
        this.mCallback82 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LabelsAllDto.Label label = this.mItem;
        IClickObjView viewClickListener = this.mControl;
        // Both must be set, so a click before setItem or setControl is dropped. The control is
        // read at click time rather than in executeBindings, which is why setControl's bit 4
        // drives no view update.
        if (viewClickListener != null && label != null) {
            viewClickListener.onClick(label.getCode());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String key;
        int bindColor;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter running during this pass
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LabelsAllDto.Label mItemValue = this.mItem;
        int colorFromResource = 0;
        boolean flag = false;
        MutableStateFlow<Set<String>> mClt = this.mClt;
        // Mask 11 covers bits 1, 2 and 8, so a new set, a new item or a full invalidate recomputes
        // the selection and the colors.
        if ((11L & dirtyFlags) != 0L) {
            // The name is read only when bit 2 or 8 is dirty (mask 10). A change to the set alone
            // leaves key null, and the setText step below uses the same mask, so the text is kept.
            key = (dirtyFlags & 10L) == 0 || mItemValue == null ? null : mItemValue.getName();
            String mItemCode = mItemValue != null ? mItemValue.getCode() : null;
            Set<String> set = mClt != null ? mClt.getValue() : null;
            if (set != null) {
                // Example: the set {"a","b"} with item code "b" gives flag true. A null flow or a
                // null set leaves flag false, so the chip shows the idle colors.
                flag = set.contains(mItemCode);
            }
            if ((11L & dirtyFlags) != 0) {
                dirtyFlags |= flag ? 160L : 80L;
            }
            // The selected state uses selected_accent and tag_grid_text_selected, and the idle
            // state uses tag_grid_bg_idle and tag_grid_text_idle.
            int colorFromResource2 = getColorFromResource(this.mboundView0, flag ? R.color.selected_accent : R.color.tag_grid_bg_idle);
            bindColor = getColorFromResource(this.mboundView1, flag ? R.color.tag_grid_text_selected : R.color.tag_grid_text_idle);
            colorFromResource = colorFromResource2;
        } else {
            bindColor = 0;
            key = null;
        }
        if ((11L & dirtyFlags) != 0L) {
            // setBackgroundTintList exists only from API 21, so older devices keep the untinted
            // background.
            if (getBuildSdkInt() >= 21) {
                this.mboundView0.setBackgroundTintList(ColorStateList.valueOf(colorFromResource));
            }
            this.mboundView1.setTextColor(bindColor);
            BindingAdapterKt.textStyle(this.mboundView1, flag);
        }
        // Bit 8 comes only from invalidateAll, so the debounced click listener is attached on a
        // full invalidate, not on each item change.
        if ((dirtyFlags & 8L) != 0) {
            BindingAdapterKt.setDebouncedClick(this.mboundView0, this.mCallback82);
        }
        if ((dirtyFlags & 10L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, key);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int index) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the flow registered in setClt; returning true tells the base class the change
        // needs a rebind.
        return this.onChangeClt((MutableStateFlow) object, index);
    }

    private boolean onChangeClt(MutableStateFlow<Set<String>> mutableStateFlow, int index) {
        // Only index 0 marks bit 1; any other index reports no change.
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setClt(MutableStateFlow<Set<String>> mClt) {
        // Registers the new flow in slot 0 before storing it, so its later emissions reach
        // onFieldChange.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mClt);
        this.mClt = mClt;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 7 is the same variable id that setVariable routes to setClt.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setControl(IClickObjView mControl) {
        this.mControl = mControl;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItem(LabelsAllDto.Label mItem) {
        this.mItem = mItem;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Routes by variable id: 22 for the item, 7 for the set flow and 10 for the control. An
        // unknown id returns false so the caller knows it was not consumed.
        if (22 == variableId) {
            this.setItem((LabelsAllDto.Label) value);
        } else if (7 == variableId) {
            this.setClt((MutableStateFlow) value);
        } else if (10 == variableId) {
            this.setControl((IClickObjView) value);
        } else {
            return false;
        }
        return true;
    }
}
