/*
 * Keeps the recommend item's views in step with its label item and forwards taps on the inner
 * layout to the controller. Each setter records which input changed as a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views that depend on them. The label item drives both texts, the initial pass alone
 * attaches the click listener, and the controller is read only when a tap arrives in
 * _internalCallbackOnClick.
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

public class ItemCopywritingRecommendBindingImpl extends ItemCopywritingRecommendBinding implements OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback139;

    // bit 0: item, bit 1: control, bit 2: initial binding
    private long mDirtyFlags = -1L;

    public ItemCopywritingRecommendBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is how many views mapBindings collects: the card root, the inner ConstraintLayout,
        // tvTag and tvContent, at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCopywritingRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the layout tags mapBindings used to find each view; setRootTag then links the
        // root back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x4, so the first pass attaches the listener and also sets both
        // texts, from null values if no item was given yet.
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
     * Returns false for any id other than item or control, so the caller learns the variable is
     * not part of this layout; a value of the wrong type throws ClassCastException at the cast.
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
     * Example: after construction the flags are 0x4, setItem makes them 0x5 and the next pass sets
     * both texts and the listener; a later setItem alone gives 0x1 and refreshes only the texts.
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
     * Bit 0x2 is tested by no branch of executeBindings, so a new controller redraws nothing, yet
     * hasPendingBindings reports true until the next pass clears it.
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
        // Copying and zeroing under the lock means a setter running during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringConcatItemLabelSecondName = null;
        HotSpotListDto.HotSpot.Label item = mItem;
        java.lang.String androidItemGetLabelSecondName = null;
        java.lang.String androidItemGetDirection = null;

        // Mask 0x5 means item changed or initial pass; with a null item tvContent gets null and
        // tvTag gets ComposeHelpers2.concat("#", null).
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

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView1, mCallback139);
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




        // A null controller turns the tap into a no-op; the item is passed on even when it is
        // null.
        if (controlJavaLangObjectNull) {

            control.onRecommendClicked(item);
        }
    }
}
