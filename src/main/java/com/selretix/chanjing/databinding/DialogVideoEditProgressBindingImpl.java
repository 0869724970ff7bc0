/*
 * Binds dialog_video_edit_progress by turning every input change into a bit in mDirtyFlags and
 * requesting a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views whose inputs changed. The playing LiveData and the model's three flows are registered as
 * observed local fields 0 to 3, so onFieldChange turns their emissions into dirty bits too. The
 * constructor maps the inflated tree into a bindings array, clears the view tags and calls
 * invalidateAll, so the first pass writes every view. Every read-modify-write of mDirtyFlags
 * happens under the instance lock.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selretix.chanjing.R;
import unnamed.TextHelpers;

public class DialogVideoEditProgressBindingImpl extends DialogVideoEditProgressBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to fixed slots in the bindings array:
     * bg to 5, space to 6 and spaceSub to 7. These are the same slots the private constructor
     * reads for those fields.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.spaceSub, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The ImageView in slot 2 that receives the control's click listener; it has no public field.
     */
    private final android.widget.ImageView mboundView2;
    // variables
    private OnClickListenerImpl mControlOnClickAndroidViewViewOnClickListener;

    public DialogVideoEditProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills an 8-element array. Slots 0 to 4 come from the
        // views' binding tags, and slots 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogVideoEditProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, ids 0 to 3 in onFieldChange: playing,
        // model.loadingSubTxt, model.animationLoadingProgress and model.loadingTxt. The slots map
        // as icProgress 1, tvName 3 and subTxt 4.
        super(bindingComponent, root, 4
                , (android.view.View) bindings[5], (android.widget.ImageView) bindings[1], (android.widget.Space) bindings[6], (android.widget.Space) bindings[7]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]
        );
        // Clears the binding tags that mapBindings used to locate these views; the fields now hold
        // direct references instead.
        this.icProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.subTxt.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass, so every bound view
        // is written once even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x40 is part of every mask tested in
                // executeBindings (0x5e, 0x52, 0x5c, 0x41, 0x60), which makes any older bits
                // redundant.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending when at least one dirty bit is set; there are no child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 23, 28 and 10 are the ones setModel, setPlaying and setControl pass to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false, so
        // callers can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (23 == variableId) {
            setModel((com.selretix.chanjing.ext.rp.LoadingEditVideoRp) variable);
        }
        else if (28 == variableId) {
            setPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IClickView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.selretix.chanjing.ext.rp.LoadingEditVideoRp Model) {
        // The model's flows are not observed here. executeBindings re-registers them from the new
        // model, because 0x10 is in both model masks, 0x52 and 0x5c.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setPlaying(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> Playing) {
        // Moves local field 0 from the previous LiveData to this one before storing it, so value
        // changes of the new object reach onChangePlaying; passing null just stops observing.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) Playing);
        this.mPlaying = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IClickView Control) {
        // Only the reference is stored here; the click listener that wraps it is built or
        // re-pointed in executeBindings under mask 0x60.
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. Each handler accepts only fieldId 0, the id
        // reported when the observed value itself changes, and returning true tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLoadingSubTxt((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelAnimationLoadingProgress((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelLoadingTxt((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Playing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets only the loadingSubTxt bit, so the next pass re-reads the subtext without recomputing
     * the progress label.
     */
    private boolean onChangeModelLoadingSubTxt(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ModelLoadingSubTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls in mask 0x5c, so a progress emission rebuilds the tvName label, which also
     * re-reads loadingTxt.
     */
    private boolean onChangeModelAnimationLoadingProgress(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ModelAnimationLoadingProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoadingTxt(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ModelLoadingTxt, int fieldId) {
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
        // Takes and clears the flags under the lock. A change that arrives while the views are
        // being written then sets a fresh bit and triggers another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLoadingSubTxtJavaLangString = null;
        java.lang.Integer modelAnimationLoadingProgressJavaLangInteger = null;
        java.lang.String modelLoadingTxtJavaLangString = null;
        // Copies the fields to locals once, so the whole pass uses one consistent set of variables
        // even if a setter runs in the meantime.
        com.selretix.chanjing.ext.rp.LoadingEditVideoRp model = mModel;
        int playingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> playing = mPlaying;
        java.lang.String concatTwoModelAnimationLoadingProgressJavaLangIntegerJava = null;
        com.selretix.chanjing.ext.itf.IClickView control = mControl;
        java.lang.String playingViewGONEViewVISIBLEModelAnimationLoadingProgressJavaLangInteger = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> modelAnimationLoadingProgress = null;
        java.lang.Integer modelAnimationLoadingProgressGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> modelLoadingSubTxt = null;
        java.lang.Boolean playingGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> modelLoadingTxt = null;
        int modelAnimationLoadingProgressJavaLangIntegerInt0 = 0;
        boolean playingGetValueBoolean = false;
        java.lang.String concatTwoModelLoadingTxtJavaLangString = null;

        // 0x5e groups every bit that feeds model-derived text: model, its three flows and 0x40. A
        // change to only playing or control skips all model reads.
        if ((dirtyFlags & 0x5eL) != 0) {


            // 0x52 is 0x40, 0x10 and 0x2, so the subtext is re-read on a full rebind, a new model
            // or a loadingSubTxt emission.
            if ((dirtyFlags & 0x52L) != 0) {

                    // read model.loadingSubTxt
                    modelLoadingSubTxt = (model != null) ? model.getLoadingSubTxt() : null;
                    // Re-points slot 1 at the current model's flow. With a null model the slot is
                    // cleared and subTxt receives null.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modelLoadingSubTxt);


                    if (modelLoadingSubTxt != null) {
                        // read model.loadingSubTxt.getValue()
                        modelLoadingSubTxtJavaLangString = modelLoadingSubTxt.getValue();
                    }
            }
            // 0x5c is 0x40, 0x10, 0x8 and 0x4. The progress and loadingTxt flows are read together
            // because both feed the single tvName label.
            if ((dirtyFlags & 0x5cL) != 0) {


                    // read model.animationLoadingProgress
                    modelAnimationLoadingProgress = (model != null) ? model.getAnimationLoadingProgress() : null;
                    // read model.loadingTxt
                    modelLoadingTxt = (model != null) ? model.getLoadingTxt() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, modelAnimationLoadingProgress);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, modelLoadingTxt);


                    if (modelAnimationLoadingProgress != null) {
                        // read model.animationLoadingProgress.getValue()
                        modelAnimationLoadingProgressGetValue = modelAnimationLoadingProgress.getValue();
                    }
                    // The progress value is unboxed with safeUnbox below, so a null flow or null
                    // value becomes 0. The label ends with String.valueOf of that number plus "%":
                    // a progress of 42 ends it with "42%", and a null progress ends it with "0%".
                    if (modelLoadingTxt != null) {
                        // read model.loadingTxt.getValue()
                        modelLoadingTxtJavaLangString = modelLoadingTxt.getValue();
                    }


                    // read model.animationLoadingProgress.getValue()
                    modelAnimationLoadingProgressJavaLangInteger = modelAnimationLoadingProgressGetValue;

                        // read ModelAnimationLoadingProgress == null ? null : ModelAnimationLoadingProgress.getValue()
                        modelAnimationLoadingProgressJavaLangIntegerInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelAnimationLoadingProgressJavaLangInteger);
                        // read (model.loadingTxt.getValue()) + (  )
                        concatTwoModelLoadingTxtJavaLangString = TextHelpers.concatTwo(modelLoadingTxtJavaLangString, "  ");
                        // read String.valueOf(ModelAnimationLoadingProgress == null ? null : ModelAnimationLoadingProgress.getValue())
                        java.lang.String modelAnimationLoadingProgressJavaLangIntegerToString = java.lang.String.valueOf(modelAnimationLoadingProgressJavaLangIntegerInt0);
                        // read ((model.loadingTxt.getValue()) + (  )) + (String.valueOf(ModelAnimationLoadingProgress == null ? null : ModelAnimationLoadingProgress.getValue()))
                        concatTwoModelAnimationLoadingProgressJavaLangIntegerJava = (concatTwoModelLoadingTxtJavaLangString) + (modelAnimationLoadingProgressJavaLangIntegerToString);
                        // read (((model.loadingTxt.getValue()) + (  )) + (String.valueOf(ModelAnimationLoadingProgress == null ? null : ModelAnimationLoadingProgress.getValue()))) + (%)
                        playingViewGONEViewVISIBLEModelAnimationLoadingProgressJavaLangInteger = (concatTwoModelAnimationLoadingProgressJavaLangIntegerJava) + ("%");
            }
        }
        // 0x41 is playing plus 0x40. A null LiveData or null value unboxes to false, which keeps
        // icProgress VISIBLE; only a true value hides it with GONE.
        if ((dirtyFlags & 0x41L) != 0) {


                // read playing.getValue()
                playingGetValue = (playing != null) ? playing.getValue() : null;


                // read playing.getValue()
                playingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(playingGetValue);
            if((dirtyFlags & 0x41L) != 0) {
                if(playingGetValueBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read playing.getValue() ? View.GONE : View.VISIBLE
                playingViewGONEViewVISIBLE = ((playingGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        android.view.View.OnClickListener controlOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x60L) != 0) {



                // One OnClickListenerImpl is created lazily and reused, re-pointed at the current
                // control on each pass. With a null control the listener stays null, so null is
                // passed for the click.
                if (control != null) {
                    // read (control)::onClick
                    controlOnClickAndroidViewViewOnClickListener = (((mControlOnClickAndroidViewViewOnClickListener == null) ? (mControlOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mControlOnClickAndroidViewViewOnClickListener).setValue(control));
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Each view is written only under the mask that produced its value, so views whose
            // inputs did not change are not touched.
            this.icProgress.setVisibility(playingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Receives null when control is null, since the listener is then never assigned.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView2, controlOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTxt, modelLoadingSubTxtJavaLangString);
        }
        if ((dirtyFlags & 0x5cL) != 0) {

            // The tvName text is built from loadingTxt and the progress value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, playingViewGONEViewVISIBLEModelAnimationLoadingProgressJavaLangInteger);
        }
    }
    /**
     * Reused holder that forwards clicks to the current IClickView. setValue returns null for a
     * null control, so the binding passes no listener at all instead of one that forwards to
     * nothing.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selretix.chanjing.ext.itf.IClickView value;
        public OnClickListenerImpl setValue(com.selretix.chanjing.ext.itf.IClickView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: playing
        0x2L: model.loadingSubTxt
        0x4L: model.animationLoadingProgress
        0x8L: model.loadingTxt
        0x10L: model
        0x20L: control
        0x40L: everything (invalidateAll)
        0x80L: playing.getValue() is false
        0x100L: playing.getValue() is true
    */
}
