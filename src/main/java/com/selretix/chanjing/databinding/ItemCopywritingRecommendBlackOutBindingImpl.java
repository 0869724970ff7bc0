/*
 * Syncs the black-out recommend item layout with a label item and routes taps on its inner layout
 * to a controller. Setters mark what changed in mDirtyFlags and request a rebind. executeBindings
 * swaps the flags out under the lock, refills both texts when the item changed or on the first
 * pass, and attaches the click listener only on that first pass. On a tap,
 * _internalCallbackOnClick hands the current item to the current controller if one is set.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.BR;
import com.selretix.chanjing.ext.itf.TxtCardCopywritingView;
import com.selretix.chanjing.ext.net.HotSpotListDto;
import com.selretix.chanjing.generated.callback.OnClickListener;

import unnamed.ComposeHelpers2;

public class ItemCopywritingRecommendBlackOutBindingImpl extends ItemCopywritingRecommendBlackOutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    // bit 0: item, bit 1: control, bit 2: initial binding
    private long mDirtyFlags = -1L;

    public ItemCopywritingRecommendBlackOutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of views mapBindings returns: card root at 0, inner ConstraintLayout
        // at 1, tvTag at 2 and tvContent at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCopywritingRecommendBlackOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Removes the tags used by mapBindings to locate views; setRootTag then ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        // With the flags at 0x4 the first pass both attaches the listener and sets the texts,
        // using null values if no item was set yet.
        invalidateAll();
    }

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
     * Unknown ids return false so the caller knows this layout lacks that variable; a wrongly
     * typed value throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((HotSpotListDto.HotSpot.Label) variable);
        }
        else if (BR.control == variableId) {
            setControl((TxtCardCopywritingView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Trace: 0x4 after construction becomes 0x5, so the next pass sets texts and listener; after
     * that pass clears the flags, another call gives 0x1 and only the texts update.
     */
    public void setItem(@Nullable HotSpotListDto.HotSpot.Label Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which executeBindings never tests, so no view changes though
     * hasPendingBindings reports true until the next pass.
     */
    public void setControl(@Nullable TxtCardCopywritingView Control) {
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.control);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock keeps bits raised by a concurrent setter
        // for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringConcatItemLabelSecondName = null;
        HotSpotListDto.HotSpot.Label item = mItem;
        java.lang.String androidItemGetDirection = null;
        java.lang.String androidItemGetLabelSecondName = null;

        // 0x5 fires on an item change or the initial pass; a null item yields a null direction and
        // a null second name passed to ComposeHelpers2.concat.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.labelSecondName
                    androidItemGetLabelSecondName = item.getLabelSecondName();
                    // read item.direction
                    androidItemGetDirection = item.getDirection();
                }


                // read ("#") + (item.labelSecondName)
                javaLangStringConcatItemLabelSecondName = ComposeHelpers2.concat("#", androidItemGetLabelSecondName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView1, mCallback79);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, androidItemGetDirection);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, javaLangStringConcatItemLabelSecondName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        HotSpotListDto.HotSpot.Label item = mItem;
        // control
        com.selretix.chanjing.ext.itf.TxtCardCopywritingView control = mControl;
        // control != null
        boolean controlJavaLangObjectNull = false;
        controlJavaLangObjectNull = (control) != (null);




        // No controller means the tap is ignored; otherwise the item is delivered even if null.
        if (controlJavaLangObjectNull) {

            control.onRecommendClicked(item);
        }
    }
}
