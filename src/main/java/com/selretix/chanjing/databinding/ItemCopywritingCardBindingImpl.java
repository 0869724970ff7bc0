/*
 * Binds one copywriting card to a MutableStateFlow of HotSpotListDto.HotSpot (vm) and a
 * CardCopywritingView (control). setVm, setControl and the flow's change callback each OR a bit
 * into mDirtyFlags under the lock and ask for a rebind. executeBindings later takes and clears
 * those bits, reads the flow's current HotSpot, and writes the title, hot score text, cover image
 * and the shared visibility of the recommendation views. Three click listeners are built in the
 * constructor and attached on the pass after invalidateAll; they route into
 * _internalCallbackOnClick, which hands the flow's current value to control.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selretix.chanjing.BR;
import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.XmlExtensionKt;
import com.selretix.chanjing.ext.lib.BindingAdapterKt;
import com.selretix.chanjing.ext.net.HotSpotListDto;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ItemCopywritingCardBindingImpl extends ItemCopywritingCardBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts the views listed here into slots 8 to 12 of the 13-slot bindings array,
        // since they have ids but no bound expression; slots 0 to 7 come from the layout's binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spacer0, 8);
        sViewsWithIds.put(R.id.spacer1, 9);
        sViewsWithIds.put(R.id.bg, 10);
        sViewsWithIds.put(R.id.tv_chart, 11);
        sViewsWithIds.put(R.id.spacer2, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The slot-2 view is kept here only so the listener that reports onEditClicked can be attached
     * to it.
     */
    @NonNull
    private final android.view.View mboundView2;
    // variables
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings walks root and fills a 13-entry array, one slot per bound or id-listed view,
     * which the private constructor then casts into the typed fields.
     */
    public ItemCopywritingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCopywritingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: local field 0 is the vm flow, the only observed source.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings matched on, then setRootTag stores this binding on root so
        // it can be looked up from the view later.
        this.ivCover.setTag(null);
        this.llRecommend.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvHot.setTag(null);
        this.tvMore.setTag(null);
        this.tvRecommendTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback15 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        this.mCallback16 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        this.mCallback14 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        // Runs last so the listeners already exist when the first executeBindings attaches them.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 vm, 0x2 control, 0x4 everything; this assignment replaces the all-ones start
     * value.
     */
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
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or flow change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 and 10 are the ids setVm and setControl pass to notifyPropertyChanged; any other id
        // returns false to signal that the variable is not part of this layout.
        if (35 == variableId) {
            setVm((kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot>) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.CardCopywritingView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the vm flow registered in setVm and executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MutableStateFlow<HotSpotListDto.HotSpot>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot> VmInput, int fieldId) {
        // Only a whole-object notification marks vm dirty; returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setVm(@Nullable kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot> VmInput) {
        // Moves the StateFlow registration for local field 0 to the new flow before storing it, so
        // emissions of the old flow stop marking this card dirty.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, VmInput);
        this.mVm = VmInput;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.CardCopywritingView ControlInput) {
        // Only 0x2 is set: control is read when a click arrives, not by any view binding, so no
        // text or visibility depends on it.
        this.mControl = ControlInput;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change made during this pass sets
        // its bits again and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableStateFlow<HotSpotListDto.HotSpot> vm = mVm;
        // Starts true so a null direction list, including the no-vm case, hides the recommendation
        // views.
        boolean hideRecommend = true;
        boolean directionListNull = false;
        String hotScoreText = null;
        int imageRes = 0;
        List<HotSpotListDto.HotSpot.Video> videoList = null;
        List<HotSpotListDto.HotSpot.Label> directionList = null;
        String title = null;
        boolean videoListNotNull = false;
        // Mask 0x5 is vm changed (0x1) or full invalidate (0x4); either recomputes every displayed
        // value from the flow's current value.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vm);
            // A null flow or null value leaves lists, title and hotScore null: the title clears,
            // the hot score shows the text for 0, the cover URL becomes "" and the recommendation
            // views go GONE.
            HotSpotListDto.HotSpot vmValue = vm != null ? vm.getValue() : null;
            Long hotScore = null;
            if (vmValue != null) {
                videoList = vmValue.getVideoList();
                directionList = vmValue.getDirectionList();
                title = vmValue.getTitle();
                hotScore = vmValue.getHotScore();
            }
            videoListNotNull = videoList != null;
            directionListNull = directionList == null;
            // safeUnbox turns a null hotScore into 0L before formatting.
            long hotScoreValue = ViewDataBinding.safeUnbox(hotScore);
            // These local bits only steer the checks below: 0x10 lets the size check run, 0x20 the
            // isEmpty check, so neither touches a null list.
            if (videoListNotNull) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            if (directionListNull) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            hotScoreText = XmlExtensionKt.toWanString(hotScoreValue);
            imageRes = R.drawable.ic_image_placeholder;
        }
        boolean videoListNotEmpty = false;
        if ((dirtyFlags & 0x10L) != 0) {
            // Example: a list of two videos gives size 2 > 0, so videoListNotEmpty is true.
            videoListNotEmpty = (videoList != null ? videoList.size() : 0) > 0;
        }
        boolean directionListEmpty = false;
        if ((dirtyFlags & 0x20L) != 0) {
            directionListEmpty = directionList != null ? directionList.isEmpty() : false;
        }
        int recommendVisibility = View.VISIBLE;
        boolean hasCover = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // hasCover needs a non-null, non-empty list, which also keeps get(0) below in range.
            hasCover = videoListNotNull && videoListNotEmpty;
            // Example: an empty direction list keeps hideRecommend true, so visibility is GONE; a
            // list with one label makes it false and VISIBLE.
            if (!directionListNull) {
                hideRecommend = directionListEmpty;
            }
            if (hasCover) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            dirtyFlags |= hideRecommend ? 0x400L : 0x200L;
            recommendVisibility = hideRecommend ? View.GONE : View.VISIBLE;
        }
        String coverUrl = null;
        // 0x100 is set only when hasCover was true, so the first video exists; its cover URL may
        // still be null.
        if ((dirtyFlags & 0x100L) != 0) {
            HotSpotListDto.HotSpot.Video firstVideo = videoList != null ? videoList.get(0) : null;
            coverUrl = firstVideo != null ? firstVideo.getCoverUrl() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // without videos the cover falls back to an empty url
            if (!hasCover) {
                coverUrl = "";
            }
        }
        else {
            // Neither vm nor a full invalidate is dirty here, so no image binding runs below.
            coverUrl = null;
        }
        // Attached only on a full invalidate; vm changes never reattach the listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.setDebouncedClick(this.ivCover, mCallback14);
            BindingAdapterKt.setDebouncedClick(this.mboundView2, mCallback15);
            BindingAdapterKt.setDebouncedClick(this.tvMore, mCallback16);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.bindImageView(this.ivCover, coverUrl, null, imageRes);
            // llRecommend, tvMore and tvRecommendTitle share one visibility, so they show and hide
            // together.
            this.llRecommend.setVisibility(recommendVisibility);
            TextViewBindingAdapter.setText(this.tvHot, hotScoreText);
            this.tvMore.setVisibility(recommendVisibility);
            this.tvRecommendTitle.setVisibility(recommendVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback received in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot> vm = mVm;
                // control
                com.selretix.chanjing.ext.itf.CardCopywritingView control = mControl;
                // control != null
                boolean controlJavaLangObjectNull = false;



                controlJavaLangObjectNull = (control) != (null);
                // Nothing is called unless both control and vm are set; vm.getValue() may still be
                // null and is passed on as is.
                if (controlJavaLangObjectNull && vm != null) {




                    control.onIconClicked(vm.getValue());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot> vm = mVm;
                // control
                com.selretix.chanjing.ext.itf.CardCopywritingView control = mControl;
                // control != null
                boolean controlJavaLangObjectNull = false;



                controlJavaLangObjectNull = (control) != (null);
                // Same guard as the cover click, so a card bound without a control ignores taps on
                // the slot-2 view.
                if (controlJavaLangObjectNull && vm != null) {




                    control.onEditClicked(vm.getValue());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot> vm = mVm;
                // control
                com.selretix.chanjing.ext.itf.CardCopywritingView control = mControl;
                // control != null
                boolean controlJavaLangObjectNull = false;



                controlJavaLangObjectNull = (control) != (null);
                // Same guard again; the more text forwards to onMoreClicked only when control and
                // vm are both set.
                if (controlJavaLangObjectNull && vm != null) {




                    control.onMoreClicked(vm.getValue());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
