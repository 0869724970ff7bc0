/*
 * Binds one title chip in a tab row. The FrameLayout background and the TextView's text and color
 * follow the GroupTabs item, whether the selected-id flow matches it, and the row's top or bottom
 * position. Dirty bits are 1 for the flow, 2 for isCurrentTop, 4 for the item, 8 for
 * isCurrentBottom, 32 for the control and 64 for a full invalidate. Bits from 128 upward are set
 * inside executeBindings to record which branch it took. The flow is observed in local slot 0, so
 * an emitted value sets bit 1 through onFieldChange and restyles the chip.
 */
package com.selretix.chanjing.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IClickObjView;
import com.selretix.chanjing.ext.lib.BindingAdapterKt;
import com.selretix.chanjing.ext.rp.GroupTabs;
import com.selretix.chanjing.generated.callback.OnClickListener;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Objects;

public class ItemTagRowTitleBindingImpl extends ItemTagRowTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback97;
    /**
     * The constructor's invalidateAll replaces this all-ones start with 64.
     */
    private long mDirtyFlags = -1L;

    public ItemTagRowTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTagRowTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the selected-id flow.
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.mCallback97 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        GroupTabs groupTabs = this.mItem;
        IClickObjView viewClickListener = this.mControl;
        // Both control and item must be set, or the click is ignored. The control is read at click
        // time, so setControl's bit 32 drives no view update.
        if (viewClickListener != null && groupTabs != null) {
            viewClickListener.onClick(groupTabs.getId());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean isCurrentTop = this.mIsCurrentTop;
        GroupTabs groupTabs = this.mItem;
        Boolean isCurrentBottom = this.mIsCurrentBottom;
        MutableStateFlow<String> versionSelected = this.mCltTitle;

        boolean topControl = false;
        Drawable drawable = null;
        String title;
        boolean selected;
        int titleColor;

        // Mask 79 is bits 1, 2, 4, 8 and 64, so any change except a new control recomputes the
        // selection and the background.
        if ((dirtyFlags & 79L) != 0L) {
            // Mask 68 is item or full invalidate. A change to the flow alone leaves title null,
            // and the setText step below uses the same mask, so the text is kept.
            title = (dirtyFlags & 68L) == 0 || groupTabs == null ? null : groupTabs.getName();
            String itemId = groupTabs == null ? null : groupTabs.getId();

            // Content comparison of the selected id with the item id
            selected = Objects.equals(versionSelected == null ? null : versionSelected.getValue(), itemId);
            // Two nulls compare equal, so a null item paired with a null flow value counts as
            // selected.
            if ((dirtyFlags & 69L) != 0L) {
                dirtyFlags |= selected ? 4096L : 2048L;
            }

            // An unselected row sets 8192 and goes on to pick a positional background; a selected
            // row sets 16384 and skips that step.
            if ((79L & dirtyFlags) != 0L) {
                if (selected) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }

            // Example: flow value "t2" and item id "t2" give selected_accent, and any other id
            // gives tag_row_title_text_idle.
            titleColor = (dirtyFlags & 69L) != 0L
                    ? getColorFromResource(this.mboundView1, selected ? R.color.selected_accent : R.color.tag_row_title_text_idle) : 0;
        } else {
            titleColor = 0;
            selected = false;
            title = null;
        }
        if ((dirtyFlags & 8192L) != 0L) {
            // safeUnbox turns a null isCurrentTop into false.
            topControl = safeUnbox(isCurrentTop);

            if ((dirtyFlags & 8192L) != 0L) {
                if (topControl) {
                    dirtyFlags |= 256L;
                } else {
                    // When the row is not at the top, bit 128 asks the next step to choose between
                    // the bottom and middle backgrounds.
                    dirtyFlags |= 128L;
                }
            }
        }

        Drawable drawable1;
        if ((128L & dirtyFlags) != 0L) {
            // Example: isCurrentTop false and isCurrentBottom true give bg_tag_row_title_bottom;
            // isCurrentBottom false or null gives bg_tag_row_title_middle.
            boolean bottomControl = safeUnbox(isCurrentBottom);

            if ((dirtyFlags & 128L) != 0L) {
                dirtyFlags |= bottomControl ? 1024L : 512L;
            }

            drawable1 = AppCompatResources.getDrawable(this.mboundView0.getContext(), bottomControl ? R.drawable.bg_tag_row_title_bottom : R.drawable.bg_tag_row_title_middle);
        } else {
            drawable1 = null;
        }
        // When 8192 is clear, the row is selected or nothing relevant changed, so the positional
        // drawable is dropped.
        if ((8192L & dirtyFlags) != 0L) {
            if (topControl) {
                drawable1 = AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.bg_tag_row_title_top);
            }
        } else {
            drawable1 = null;
        }
        // Selection wins over position. drawable stays null and only covers the case where mask 79
        // is clean, and then the background is not set at all.
        Drawable drawable2 = (79L & dirtyFlags) != 0L
                ? selected ? AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.bg_tag_row_title_selected) : drawable1
                : drawable;
        if ((79L & dirtyFlags) != 0L) {
            this.mboundView0.setBackground(drawable2);
        }
        if ((64L & dirtyFlags) != 0) {
            // Bit 64 comes only from invalidateAll, so the debounced listener is attached on a
            // full invalidate, not on each item change.
            BindingAdapterKt.setDebouncedClick(this.mboundView0, this.mCallback97);
        }
        if ((dirtyFlags & 68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Mask 69 adds bit 1 to mask 68, so a new selected value recolors the text even when the
        // title is unchanged.
        if ((dirtyFlags & 69L) != 0) {
            this.mboundView1.setTextColor(titleColor);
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
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int index) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the flow registered in setCltTitle; returning true tells the base class to
        // rebind.
        return this.onChangeCltTitle((MutableStateFlow) object, index);
    }

    private boolean onChangeCltTitle(MutableStateFlow<String> mutableStateFlow, int index) {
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
    public void setCltTitle(MutableStateFlow<String> mCltTitle) {
        // Registers the new flow before storing it, replacing any flow observed in slot 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mCltTitle);
        this.mCltTitle = mCltTitle;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setControl(IClickObjView mControl) {
        this.mControl = mControl;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIdx(Integer mIdx) {
        // Only stores the index: no dirty bit, notification or rebind follows, since no binding
        // step uses it.
        this.mIdx = mIdx;
    }

    @Override
    public void setIsCurrentBottom(Boolean mIsCurrentBottom) {
        this.mIsCurrentBottom = mIsCurrentBottom;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setIsCurrentTop(Boolean mIsCurrentTop) {
        this.mIsCurrentTop = mIsCurrentTop;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setItem(GroupTabs mItem) {
        this.mItem = mItem;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Dispatches by variable id to the matching setter, with 17 for the index. An unknown id
        // returns false and leaves every field unchanged.
        if (19 == variableId) {
            this.setIsCurrentTop((Boolean) value);
        } else if (22 == variableId) {
            this.setItem((GroupTabs) value);
        } else if (18 == variableId) {
            this.setIsCurrentBottom((Boolean) value);
        } else if (9 == variableId) {
            this.setCltTitle((MutableStateFlow) value);
        } else if (17 == variableId) {
            this.setIdx((Integer) value);
        } else if (10 == variableId) {
            this.setControl((IClickObjView) value);
        } else {
            return false;
        }
        return true;
    }
}
