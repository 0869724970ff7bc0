/*
 * Binds one recommendation label item to a card: tvContent gets the label's direction, tvTag gets
 * "#" and the label's second name passed through ComposeHelpers2.concatStrings, and a click on
 * labelLayout goes back to the control. The setters store the item or control, set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the instance lock, then
 * updates only the views whose bits were set. Bit 0 is item, bit 1 is control and bit 2 is full
 * invalidation; the control is read only when a click arrives.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selretix.chanjing.BR;
import com.selretix.chanjing.ext.itf.TxtCardCopywritingView;
import com.selretix.chanjing.ext.lib.BindingAdapterKt;
import com.selretix.chanjing.ext.net.HotSpotListDto;
import com.selretix.chanjing.generated.callback.OnClickListener;

import unnamed.ComposeHelpers2;

public class ItemCopywritingRecommendOutBindingImpl extends ItemCopywritingRecommendOutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View.OnClickListener clickCallback;
    @NonNull
    private final ConstraintLayout labelLayout;
    @NonNull
    private final CardView cardView;
    /**
     * Starts at -1, but invalidateAll in the constructor replaces it with bit 2 before any binding
     * can run.
     */
    private long mDirtyFlags = -1L;

    public ItemCopywritingRecommendOutBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Asks mapBindings for four views under root; no included layouts or id-only views are
        // declared, so both tables are null.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCopywritingRecommendOutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[3], (TextView) bindings[2]);
        cardView = (CardView) bindings[0];
        // Each captured view's tag is cleared once mapBindings has used the tags to locate the
        // views.
        cardView.setTag(null);
        labelLayout = (ConstraintLayout) bindings[1];
        labelLayout.setTag(null);
        tvContent.setTag(null);
        tvTag.setTag(null);
        setRootTag(root);
        // Source id 1 comes back with each click, but _internalCallbackOnClick ignores it because
        // only one view here is clickable.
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
        HotSpotListDto.HotSpot.Label item = mItem;

        // 5 is 0b101, meaning item (bit 0) or full invalidation (bit 2), so a change to the
        // control alone (bit 1) skips the text work.
        boolean enableBinding05 = (dirtyFlags & 5) != 0;
        String bindingStringContent = null;
        String bindingStringTag = null;
        if (enableBinding05) {
            if (item != null) {
                bindingStringTag = item.getLabelSecondName();
                bindingStringContent = item.getDirection();
            }

            // This runs even when item is null, so tvTag gets the helper's result for "#" and a
            // null name instead of keeping its old text.
            bindingStringTag = ComposeHelpers2.concatStrings("#", bindingStringTag);
        }

        boolean enableBinding04 = (dirtyFlags & 4) != 0;
        // The listener object never changes, so it is attached only when bit 2 is set, after
        // construction or a later invalidateAll.
        if (enableBinding04) {
            BindingAdapterKt.setDebouncedClick(this.labelLayout, this.clickCallback);
        }

        if (enableBinding05) {
            TextViewBindingAdapter.setText(this.tvContent, bindingStringContent);
            TextViewBindingAdapter.setText(this.tvTag, bindingStringTag);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, and both checks in executeBindings include it, so one pass
            // rewrites the texts and the click listener.
            mDirtyFlags = 0b100L;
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
        // Returns false for an id this layout does not declare; a value of the wrong type for a
        // known id fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((HotSpotListDto.HotSpot.Label) value);
        } else if (BR.control == variableId) {
            setControl((TxtCardCopywritingView) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable HotSpotListDto.HotSpot.Label Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setControl(@Nullable TxtCardCopywritingView Control) {
        this.mControl = Control;
        synchronized (this) {
            // Bit 1 is in neither check in executeBindings, so setting the control changes no
            // view.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BR.control);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observable fields, so no field change can make this binding
        // dirty.
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        HotSpotListDto.HotSpot.Label copyOfItem = mItem;
        TxtCardCopywritingView copyOfControl = mControl;

        // A null control drops the click; a null item is still passed on to onRecommendClicked.
        if (copyOfControl != null) {
            copyOfControl.onRecommendClicked(copyOfItem);
        }
    }

}
