/*
 * Keeps a black copywriting card in step with a MutableStateFlow of HotSpotListDto.HotSpot and
 * forwards card clicks to a CardCopywritingView. Changes arrive from setVm, setControl or the
 * flow's callback as bits in mDirtyFlags, each followed by a rebind request. executeBindings takes
 * and clears the bits, then derives title, hot score text, cover URL and one visibility shared by
 * the recommendation views from the flow's current value. The three click listeners are created
 * once, attached on the pass after invalidateAll, and dispatched by source id in
 * _internalCallbackOnClick.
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

public class ItemCopywritingCardBlackBindingImpl extends ItemCopywritingCardBlackBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expression; mapBindings stores them in slots 8 to 12, while
        // slots 0 to 7 come from binding tags in the layout.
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
     * Slot-2 view, kept only to carry the listener that reports onEditClicked.
     */
    @NonNull
    private final android.view.View mboundView2;
    // variables
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    public ItemCopywritingCardBlackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots from root; the private constructor casts them into the typed
        // view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCopywritingCardBlackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the vm flow; that index is what setVm, executeBindings and
        // onFieldChange use.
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
        // Tags that mapBindings matched are cleared; setRootTag then records this binding on root.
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
        this.mCallback11 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        this.mCallback12 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        this.mCallback13 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        // Called after the listeners exist so the first pass can attach them.
        invalidateAll();
    }

    /**
     * Bit meanings: 0x1 vm, 0x2 control, 0x4 full refresh; the assignment drops the all-ones
     * initial value.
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
            // Stays true from construction until the first executeBindings, and after every setter
            // or flow change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the ids setVm and setControl report; an unknown id leaves everything untouched
        // and returns false.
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
        // Only local field 0, the vm flow, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MutableStateFlow<HotSpotListDto.HotSpot>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.ext.net.HotSpotListDto.HotSpot> VmInput, int fieldId) {
        // A whole-object notification sets the vm bit; returning true makes the base class request
        // a rebind.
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
        // Switches the StateFlow registration at local field 0 to the new flow before it is
        // stored.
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
        // Sets only 0x2, which no view binding depends on: control is consulted at click time.
        this.mControl = ControlInput;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are read and zeroed under the same lock the setters use, so a change arriving
        // mid-pass schedules a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableStateFlow<HotSpotListDto.HotSpot> vm = mVm;
        // Defaults to hidden, which is the outcome whenever the direction list is null.
        boolean hideRecommend = true;
        boolean directionListNull = false;
        String hotScoreText = null;
        int imageRes = 0;
        List<HotSpotListDto.HotSpot.Video> videoList = null;
        List<HotSpotListDto.HotSpot.Label> directionList = null;
        String title = null;
        boolean videoListNotNull = false;
        // Either a vm change or a full refresh recomputes every value from the current HotSpot.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vm);
            // Example with a HotSpot holding two videos, an empty direction list and hotScore
            // null: this path yields hotScoreValue 0, hasCover true, hideRecommend true.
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
            // A missing hotScore becomes 0L here rather than failing on unboxing.
            long hotScoreValue = ViewDataBinding.safeUnbox(hotScore);
            // Local bits that gate the checks below: 0x10 permits size(), 0x20 permits isEmpty(),
            // so neither runs on a null list.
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
            // With two videos, 2 > 0 makes videoListNotEmpty true.
            videoListNotEmpty = (videoList != null ? videoList.size() : 0) > 0;
        }
        boolean directionListEmpty = false;
        if ((dirtyFlags & 0x20L) != 0) {
            directionListEmpty = directionList != null ? directionList.isEmpty() : false;
        }
        int recommendVisibility = View.VISIBLE;
        boolean hasCover = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // Requires a non-null list with at least one entry, which keeps get(0) below in range.
            hasCover = videoListNotNull && videoListNotEmpty;
            if (!directionListNull) {
                // A non-null direction list decides visibility by emptiness; in the example it is
                // empty, so the views go GONE.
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
        // Reached only when hasCover was true; in the example coverUrl becomes the first video's
        // cover URL, possibly null.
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
            // No vm change and no full refresh, so the image binding below is skipped.
            coverUrl = null;
        }
        // Listeners are attached only on a full refresh, not on vm changes.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.setDebouncedClick(this.ivCover, mCallback11);
            BindingAdapterKt.setDebouncedClick(this.mboundView2, mCallback12);
            BindingAdapterKt.setDebouncedClick(this.tvMore, mCallback13);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterKt.bindImageView(this.ivCover, coverUrl, null, imageRes);
            // The three recommendation views take one shared visibility, so they appear and vanish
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
        // Each case matches a source id given to a callback in the constructor: 1 cover, 2 slot-2
        // view, 3 more text.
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
                // Forwards only when both control and vm are set; the flow's value itself may be
                // null and is passed through unchanged.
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
                // Same guard as the cover click: without a control or vm, a tap on the slot-2 view
                // does nothing.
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
                // The more text reaches onMoreClicked only under the same guard of control and vm
                // both set.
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
