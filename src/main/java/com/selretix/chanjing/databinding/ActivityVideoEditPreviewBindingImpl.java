/*
 * Binds the video preview screen's views to a control object, a Boolean flag and several
 * observable holders, and routes fifteen click sources to that control. Each setter stores its
 * value, sets that value's bit in mDirtyFlags and requests a rebind; changes emitted by an
 * observed StateFlow or LiveData come back through onFieldChange, which sets the same bits.
 * executeBindings takes and clears the flags, then updates only the views whose masks match: play
 * and create button visibility, four views shown only when isFirst is true, and the like and tread
 * icons picked by the sign of the project's like count. Every click runs through one
 * OnClickListener per source id into _internalCallbackOnClick, which reads the current control and
 * project when the click happens.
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
 * Implements OnClickListener.Listener so each per-view OnClickListener created in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public class ActivityVideoEditPreviewBindingImpl extends ActivityVideoEditPreviewBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout pulls in no included layouts, so mapBindings has nothing to
     * resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 20 to 31 of the bindings array; these views are found by id
        // alone, while slots 0 to 19 hold views carrying binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.superscene, 20);
        sViewsWithIds.put(R.id.box_superscene, 21);
        sViewsWithIds.put(R.id.space_beautyshot, 22);
        sViewsWithIds.put(R.id.imageView5, 23);
        sViewsWithIds.put(R.id.title_describe1, 24);
        sViewsWithIds.put(R.id.imageView9, 25);
        sViewsWithIds.put(R.id.title_describe2, 26);
        sViewsWithIds.put(R.id.superscene_text, 27);
        sViewsWithIds.put(R.id.ai0, 28);
        sViewsWithIds.put(R.id.space_share, 29);
        sViewsWithIds.put(R.id.textView12, 30);
        sViewsWithIds.put(R.id.btn_first_guide, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView textView17;
    @NonNull
    private final android.widget.TextView textView13;
    @NonNull
    private final android.widget.TextView textView15;
    @NonNull
    private final android.widget.TextView textView4;
    @NonNull
    private final android.widget.ImageView imgTipUp;
    @NonNull
    private final android.widget.ImageView imgTipDown;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * The number in each listener field name does not equal its source id; for example
     * mCallback124 carries id 1 and mCallback138 carries id 15, and the constructor pairs them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    public ActivityVideoEditPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the bindings array: the highest slot used, 31 for btn_first_guide,
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityVideoEditPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable slots, 0 to 3, which onFieldChange and the registration
        // calls use; the casts must stay in the order the base class constructor takes its view
        // parameters, or views land in the wrong fields.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (com.selretix.widget.layout.card.LinearCard) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.media3.ui.PlayerView) bindings[5]
            , (android.widget.Space) bindings[20]
            , (android.widget.Space) bindings[27]
            , (android.widget.Space) bindings[22]
            , (android.widget.Space) bindings[29]
            , (android.widget.Space) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers the layout put on these views, so the
        // views' tag is free for other use once binding is set up.
        this.btnBack.setTag(null);
        this.btnCreate.setTag(null);
        this.btnDownload.setTag(null);
        this.btnEdit.setTag(null);
        this.btnEdit2.setTag(null);
        this.btnPlay.setTag(null);
        this.imgSuperscene.setTag(null);
        this.item0.setTag(null);
        this.item1.setTag(null);
        this.item2.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept here, along with the other views
        // that have click or visibility bindings but no public field in the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView13 = (android.widget.TextView) bindings[13];
        this.textView13.setTag(null);
        this.textView15 = (android.widget.TextView) bindings[15];
        this.textView15.setTag(null);
        this.textView17 = (android.widget.TextView) bindings[17];
        this.textView17.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.imgTipUp = (android.widget.ImageView) bindings[6];
        this.imgTipUp.setTag(null);
        this.imgTipDown = (android.widget.ImageView) bindings[7];
        this.imgTipDown.setTag(null);
        this.playerView.setTag(null);
        this.spaceSuperscene.setTag(null);
        this.txtSuperscene.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback128 = new OnClickListener(this, 5);
        // Source ids run 1 to 15: 1 player view, 2 up icon, 3 down icon, 4 back, 5 play, 6 create,
        // 7 download, 8 item0, 9 textView13, 10 item1, 11 textView15, 12 item2, 13 textView17, 14
        // btnEdit, 15 btnEdit2.
        mCallback124 = new OnClickListener(this, 1);
        mCallback136 = new OnClickListener(this, 13);
        mCallback132 = new OnClickListener(this, 9);
        mCallback129 = new OnClickListener(this, 6);
        mCallback137 = new OnClickListener(this, 14);
        mCallback125 = new OnClickListener(this, 2);
        mCallback133 = new OnClickListener(this, 10);
        mCallback126 = new OnClickListener(this, 3);
        mCallback138 = new OnClickListener(this, 15);
        mCallback134 = new OnClickListener(this, 11);
        mCallback130 = new OnClickListener(this, 7);
        mCallback127 = new OnClickListener(this, 4);
        mCallback135 = new OnClickListener(this, 12);
        mCallback131 = new OnClickListener(this, 8);
        // Forces a first full pass, so the click handlers are installed and every view gets its
        // first state on the next executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x40, which every mask tested in executeBindings contains (0x41, 0x44,
                // 0x48, 0x50 and 0x40), so the next pass refreshes every view. Setting it replaces
                // rather than ORs the flags, which is harmless because 0x40 already triggers every
                // block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true both after a setter or change callback and at
            // construction, when mDirtyFlags starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id it does not own so the caller can tell the variable was not
        // applied; a value of the wrong type for a known id fails with a ClassCastException in the
        // cast.
        if (3 == variableId) {
            setCanCreateFromCurrentVideo((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable);
        }
        else if (20 == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setBeautifulShot((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable);
        }
        else if (28 == variableId) {
            setPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.PreviewEditVideoItf) variable);
        }
        else if (29 == variableId) {
            setProject((kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo>) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only when one of the six known ids matched.
            return variableSet;
    }

    public void setCanCreateFromCurrentVideo(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> CanCreateFromCurrentVideo) {
        // Registers the flow in observable slot 0, replacing whatever flow was in that slot, so
        // later emissions reach onFieldChange with localFieldId 0 and set bit 0x1.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, CanCreateFromCurrentVideo);
        this.mCanCreateFromCurrentVideo = CanCreateFromCurrentVideo;
        synchronized(this) {
            // Bit 0x1 selects the btnCreate visibility block in executeBindings, through mask
            // 0x41.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setBeautifulShot(@Nullable kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> BeautifulShot) {
        this.mBeautifulShot = BeautifulShot;
    }
    public void setPlaying(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> Playing) {
        // LiveData uses slot 2; a change marks 0x4, which drives the btnPlay visibility block
        // through mask 0x44.
        updateLiveDataRegistration(2, Playing);
        this.mPlaying = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setProject(@Nullable kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> Project) {
        // Slot 3 holds the project flow; bit 0x8 selects the like and tread icon block through
        // mask 0x48.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, Project);
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.PreviewEditVideoItf Control) {

        // The control is not observed; the click callbacks read mControl when a click happens, so
        // replacing it takes effect on the next click without waiting for a rebind.
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {

        // A plain Boolean, not observable, so the four first-entry views update only when this
        // setter is called again; bit 0x10 falls under mask 0x50.
        this.mIsFirst = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration, 0 to 3; any other slot returns
        // false, meaning no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeCanCreateFromCurrentVideo((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBeautifulShot((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeProject((kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCanCreateFromCurrentVideo(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> CanCreateFromCurrentVideo, int fieldId) {
        // fieldId 0 stands for a change to the whole observed object, which is what a StateFlow or
        // LiveData emission reports; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeautifulShot(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> BeautifulShot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Playing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProject(kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> Project, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them in one locked step means a setter that runs while
            // this pass is in progress sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> canCreateFromCurrentVideo = mCanCreateFromCurrentVideo;
        int androidxDatabindingViewDataBindingSafeUnboxCanCreateFromCurrentVideoViewVISIBLEViewGONE = 0;
        java.lang.Boolean isFirst = mIsFirst;
        int androidxDatabindingViewDataBindingSafeUnboxIsFirstViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> playing = mPlaying;
        int androidxDatabindingViewDataBindingSafeUnboxPlayingViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxPlaying = false;
        kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
        com.selretix.chanjing.db.pojo.VideoProjectPojo projectGetValue = null;
        int projectLikeCount = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanCreateFromCurrentVideo = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFirst = false;
        boolean projectLikeCountGreater0 = false;
        boolean projectLikeCountLess0 = false;
        int imgTipUpImageRes = 0;
        int imgTipDownImageRes = 0;

        // A null flow or a null value both unbox to false, so btnCreate is GONE until the flow
        // emits true.
        if ((dirtyFlags & 0x41L) != 0) {

                    // read androidx.databinding.ViewDataBindingSafeUnbox.unbox(canCreateFromCurrentVideo)
                    androidxDatabindingViewDataBindingSafeUnboxCanCreateFromCurrentVideo = androidx.databinding.ViewDataBinding.safeUnbox(canCreateFromCurrentVideo != null ? canCreateFromCurrentVideo.getValue() : null);
                // Records in the local flags copy which branch the value took; the view updates
                // below test only the low bits.
                if((dirtyFlags & 0x41L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCanCreateFromCurrentVideo) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read androidx.databinding.ViewDataBindingSafeUnbox.unbox(canCreateFromCurrentVideo) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxCanCreateFromCurrentVideoViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCanCreateFromCurrentVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isFirst null unboxes to false; true shows imgSuperscene, textView4, spaceSuperscene and
        // txtSuperscene, and false hides all four with GONE.
        if ((dirtyFlags & 0x50L) != 0) {

                    // read androidx.databinding.ViewDataBindingSafeUnbox.unbox(isFirst)
                    androidxDatabindingViewDataBindingSafeUnboxIsFirst = androidx.databinding.ViewDataBinding.safeUnbox(isFirst);
                if((dirtyFlags & 0x50L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsFirst) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read androidx.databinding.ViewDataBindingSafeUnbox.unbox(isFirst) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxIsFirstViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsFirst) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The mapping is inverted: playing true hides btnPlay with GONE, while false or a missing
        // value shows it.
        if ((dirtyFlags & 0x44L) != 0) {

                    // read androidx.databinding.ViewDataBindingSafeUnbox.unbox(playing)
                    androidxDatabindingViewDataBindingSafeUnboxPlaying = androidx.databinding.ViewDataBinding.safeUnbox(playing != null ? playing.getValue() : null);
                if((dirtyFlags & 0x44L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPlaying) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read androidx.databinding.ViewDataBindingSafeUnbox.unbox(playing) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxPlayingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxPlaying) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Both reads are guarded, so with no flow or no current project the like count stays 0.
        if ((dirtyFlags & 0x48L) != 0) {

                if (project != null) {
                    // read project.getValue
                    projectGetValue = project.getValue();
                }

                // The count's sign alone picks the icons; its size does not matter.
                if (projectGetValue != null) {
                    // read project.getValue.likeCount
                    projectLikeCount = projectGetValue.getLikeCount();
                }

                // read projectLikeCount > 0
                projectLikeCountGreater0 = (projectLikeCount) > (0);
                // read projectLikeCount < 0
                projectLikeCountLess0 = (projectLikeCount) < (0);
                // Records the branch for the like count greater than 0 in the local flags copy.
                if((dirtyFlags & 0x48L) != 0) {
                    if(projectLikeCountGreater0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Records the branch for the like count less than 0 in the local flags copy.
                if((dirtyFlags & 0x48L) != 0) {
                    if(projectLikeCountLess0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // the up / down icons switch to their selected images by the sign of the like count
                imgTipUpImageRes = ((projectLikeCountGreater0) ? (R.mipmap.ic_like_selected) : (R.mipmap.ic_like_normal));
                // With likeCount 3 the up icon is selected and the down icon normal; with -2 it is
                // the other way round; with 0, or no project, both show normal.
                imgTipDownImageRes = ((projectLikeCountLess0) ? (R.mipmap.ic_tread_selected) : (R.mipmap.ic_tread_normal));
        }

        // Runs after a play-state change (0x4) or a full invalidation (0x40).
        if ((dirtyFlags & 0x44L) != 0) {

            this.btnPlay.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPlayingViewGONEViewVISIBLE);
        }
        // Only a full invalidation reinstalls the click handlers; ordinary value changes never
        // touch them, because the listeners are fixed objects created in the constructor.
        if ((dirtyFlags & 0x40L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnBack, this.mCallback127);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnCreate, this.mCallback129);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnDownload, this.mCallback130);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnEdit, this.mCallback137);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnEdit2, this.mCallback138);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.btnPlay, this.mCallback128);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.item0, this.mCallback131);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.item1, this.mCallback133);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.item2, this.mCallback135);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.textView13, this.mCallback132);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.textView15, this.mCallback134);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.textView17, this.mCallback136);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.imgTipUp, this.mCallback125);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.imgTipDown, this.mCallback126);
            // The player surface shares the play/pause action with btnPlay, through source ids 1
            // and 5.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.playerView, this.mCallback124);
        }
        // Applies the visibility computed from bit 0x1 or 0x40; skipping the block leaves
        // btnCreate as it was.
        if ((dirtyFlags & 0x41L) != 0) {

            this.btnCreate.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCanCreateFromCurrentVideoViewVISIBLEViewGONE);
        }
        // All four first-entry views get the same value, so they always appear and disappear
        // together.
        if ((dirtyFlags & 0x50L) != 0) {

            this.imgSuperscene.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFirstViewVISIBLEViewGONE);
            this.textView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFirstViewVISIBLEViewGONE);
            this.spaceSuperscene.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFirstViewVISIBLEViewGONE);
            this.txtSuperscene.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsFirstViewVISIBLEViewGONE);
        }
        // Both icons are set together from one like count, so they never show a selected up icon
        // and a selected down icon at the same time.
        if ((dirtyFlags & 0x48L) != 0) {

            // The resource id is boxed into an Integer to match the adapter's parameter; the
            // meaning of the trailing 0 lies with bindImageView.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.bindImageView(this.imgTipUp, java.lang.Integer.valueOf(imgTipUpImageRes), 0);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.bindImageView(this.imgTipDown, java.lang.Integer.valueOf(imgTipDownImageRes), 0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mControl and mProject fresh on each click rather than values stored at bind time,
        // so a click uses whatever the current setters last supplied.
        switch(sourceId) {
            // Source 1 is the player view; tapping it toggles playback exactly as btnPlay does
            // under source 5.
            case 1: {
                // control::onPlayPauseClicked()
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                // control.onPlayPauseClicked()
                boolean control__onPlayPauseClicked__1 = (boolean) (control != null);
                if (control__onPlayPauseClicked__1) {
                    control.onPlayPauseClicked();
                }
                break;
            }
            // Up icon: needs a control, a project flow and a current project value, because the
            // call passes the project id; if any is null the click does nothing.
            case 2: {
                // control::onClickTipUp(callbackArg_0, project.getValue.projectId)
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
                // Checks both references before reading the flow, so a click made before
                // setProject or setControl is dropped and does not throw.
                if (control != null && project != null) {
                    // read project.getValue
                    com.selretix.chanjing.db.pojo.VideoProjectPojo projectVal = project.getValue();
                    // A flow whose current value is null yields no project id, so the call is
                    // skipped.
                    if (projectVal != null) {
                        control.onClickTipUp(callbackArg_0, projectVal.getProjectId());
                    }
                }
                break;
            }
            // Down icon: works like source 2 but calls onClickTipDown, with the same three
            // conditions.
            case 3: {
                // control::onClickTipDown(callbackArg_0, project.getValue.projectId)
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
                if (control != null && project != null) {
                    // read project.getValue
                    com.selretix.chanjing.db.pojo.VideoProjectPojo projectVal = project.getValue();
                    if (projectVal != null) {
                        control.onClickTipDown(callbackArg_0, projectVal.getProjectId());
                    }
                }
                break;
            }
            // Back button: calls onBackClicked whenever a control is set; it needs no project.
            case 4: {
                // control::onBackClicked()
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                // control.onBackClicked()
                boolean control__onBackClicked__1 = (boolean) (control != null);
                if (control__onBackClicked__1) {
                    control.onBackClicked();
                }
                break;
            }
            // btnPlay; same action as source 1.
            case 5: {
                // control::onPlayPauseClicked()
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                // control.onPlayPauseClicked()
                boolean control__onPlayPauseClicked__1 = (boolean) (control != null);
                if (control__onPlayPauseClicked__1) {
                    control.onPlayPauseClicked();
                }
                break;
            }
            // btnCreate passes only the project id, so the same three conditions as the icons
            // apply and a missing project value drops the click.
            case 6: {
                // control::onCreateClicked(project.getValue.projectId)
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
                if (control != null && project != null) {
                    // read project.getValue
                    com.selretix.chanjing.db.pojo.VideoProjectPojo projectVal = project.getValue();
                    if (projectVal != null) {
                        control.onCreateClicked(projectVal.getProjectId());
                    }
                }
                break;
            }
            // From here on the whole project value goes to the control; the flow must exist, but
            // its current value may be null and is passed along as null.
            case 7: {
                // control::onClickTipDownloadV2(project.getValue)
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
                if (control != null && project != null) {
                    control.onClickTipDownloadV2(project.getValue());
                }
                break;
            }
            // item0 and textView13, sources 8 and 9, both call onShare0Clicked with the same
            // argument.
            case 8: {
                // control::onShare0Clicked(project.getValue)
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
                if (control != null && project != null) {
                    control.onShare0Clicked(project.getValue());
                }
                break;
            }
            // textView13, the second source for onShare0Clicked.
            case 9: {
                // control::onShare0Clicked(project.getValue)
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
                if (control != null && project != null) {
                    control.onShare0Clicked(project.getValue());
                }
                break;
            }
            // item1 and textView15, sources 10 and 11, both call onShare1Clicked.
            case 10: {
                // control::onShare1Clicked(project.getValue)
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
                if (control != null && project != null) {
                    control.onShare1Clicked(project.getValue());
                }
                break;
            }
            // textView15, the second source for onShare1Clicked.
            case 11: {
                // control::onShare1Clicked(project.getValue)
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
                if (control != null && project != null) {
                    control.onShare1Clicked(project.getValue());
                }
                break;
            }
            // item2 and textView17, sources 12 and 13, both call onShare2Clicked.
            case 12: {
                // control::onShare2Clicked(project.getValue)
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
                if (control != null && project != null) {
                    control.onShare2Clicked(project.getValue());
                }
                break;
            }
            // textView17, the second source for onShare2Clicked.
            case 13: {
                // control::onShare2Clicked(project.getValue)
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
                if (control != null && project != null) {
                    control.onShare2Clicked(project.getValue());
                }
                break;
            }
            // btnEdit passes the current project value to onEditClicked.
            case 14: {
                // control::onEditClicked(project.getValue)
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
                if (control != null && project != null) {
                    control.onEditClicked(project.getValue());
                }
                break;
            }
            // btnEdit2 passes the current project value to onMontageClicked.
            case 15: {
                // control::onMontageClicked(project.getValue)
                com.selretix.chanjing.ext.itf.PreviewEditVideoItf control = mControl;
                kotlinx.coroutines.flow.StateFlow<com.selretix.chanjing.db.pojo.VideoProjectPojo> project = mProject;
                if (control != null && project != null) {
                    control.onMontageClicked(project.getValue());
                }
                break;
            }
            // An id outside 1 to 15 matches no listener created here and is ignored.
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
