/*
 * Binds a label item and a click controller onto the black recommend item layout. Setters raise
 * bits in mDirtyFlags and request a rebind, and executeBindings consumes those bits to decide
 * which views to touch. The item's direction and "#"-joined second name fill the two texts. The
 * click listener is attached once on the initial pass and forwards taps to the controller through
 * _internalCallbackOnClick, which reads the current controller and item at that moment.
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

public class ItemCopywritingRecommendBlackBindingImpl extends ItemCopywritingRecommendBlackBinding implements OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback58;

    // bit 0: item, bit 1: control, bit 2: initial binding
    private long mDirtyFlags = -1L;

    public ItemCopywritingRecommendBlackBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views into the array: index 0 is the card root, 1 the inner
        // ConstraintLayout, 2 tvTag and 3 tvContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCopywritingRecommendBlackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Dropping the tags removes the markers mapBindings relied on; setRootTag lets the root
        // view find this binding again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new OnClickListener(this, 1);
        // Sets the flags to 0x4 so the first pass attaches the listener and fills both texts, from
        // null values when no item has been set.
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
     * Only the item and control ids are accepted; any other id returns false, and a value of the
     * wrong type fails the cast with ClassCastException.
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
     * Worked case: flags 0x4 after construction become 0x5 here, so the next pass fills the texts
     * and attaches the listener; once cleared, another call yields 0x1 and refreshes just the
     * texts.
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
     * Bit 0x2 matches no mask in executeBindings, so this triggers a pass that changes no view
     * while hasPendingBindings stays true until it runs.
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
        // The flags are read and reset under the lock, so bits set by a setter during this pass
        // survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringConcatItemLabelSecondName = null;
        HotSpotListDto.HotSpot.Label item = mItem;
        java.lang.String androidItemGetLabelSecondName = null;
        java.lang.String androidItemGetDirection = null;

        // 0x5 covers an item change or the initial pass; a null item leaves direction null and
        // passes null as the second name to ComposeHelpers2.concat.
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

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView1, mCallback58);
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




        // With no controller set the tap does nothing; a null item is still forwarded when a
        // controller exists.
        if (controlJavaLangObjectNull) {

            control.onRecommendClicked(item);
        }
    }
}
