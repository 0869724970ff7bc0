/*
 * Binds one selectable scene row. A LiveData holding the scene item supplies the name text. A
 * LiveData holding a set of selected ids decides whether the check image shows the checked or
 * unchecked drawable. A tap on the name reports the item id and its current selection to a
 * callback. Setters and LiveData changes set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views they touch, while
 * clicks read the current fields at click time.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;
import com.selretix.chanjing.generated.callback.OnClickListener;

/**
 * Implements the click listener interface so the one OnClickListener built in the constructor,
 * with source id 1, calls back into _internalCallbackOnClick.
 */
public class ItemSelectSceneBindingImpl extends ItemSelectSceneBinding implements OnClickListener.Listener {

    /**
     * Both null: the layout has no included layouts and no id-only views for mapBindings to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mSceneNameClickCallback;

    // 0x1: model, 0x2: checked, 0x4: callback, 0x8: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for 3 view slots (root at 0, check image at 1, name text at 2) and hands
     * the array to the private constructor.
     */
    public ItemSelectSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSelectSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two LiveData observer slots, 0 for the model and 1 for
        // the checked set, which updateLiveDataRegistration and onFieldChange both use.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.checkboxScene.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvSceneName.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mSceneNameClickCallback = new OnClickListener(this, 1);
        // The listener must exist before this call. mDirtyFlags starts at -1, and invalidateAll
        // narrows it to 0x8. That full-rebind bit makes the first executeBindings fill both views
        // and attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x8 is inside both view masks 0xb and 0x9, so it
            // alone refreshes every view.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match those each setter passes to notifyPropertyChanged; any other id changes
        // nothing and returns false.
        boolean variableSet = true;
        if (23 == variableId) {
            setModel((androidx.lifecycle.MutableLiveData<com.selretix.chanjing.entity.editor.AudiomanCategoryItem>) variable);
        } else if (6 == variableId) {
            setChecked((androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>>) variable);
        } else if (2 == variableId) {
            setCallback((com.selretix.chanjing.ext.itf.IDigitalAudioSceneItemView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.selretix.chanjing.ext.itf.IDigitalAudioSceneItemView Callback) {
        // The callback is not observed, and its bit 0x4 is in no view mask, so changing it
        // refreshes no view; clicks read mCallback when they happen.
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable androidx.lifecycle.MutableLiveData<com.selretix.chanjing.entity.editor.AudiomanCategoryItem> Model) {
        // Moves observer slot 0 from the previous LiveData to this one before storing it, so later
        // value changes arrive at onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.selretix.chanjing.entity.editor.AudiomanCategoryItem>) Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>> Checked) {
        updateLiveDataRegistration(1, (androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>>) Checked);
        this.mChecked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; true asks the
        // library for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((androidx.lifecycle.MutableLiveData<com.selretix.chanjing.entity.editor.AudiomanCategoryItem>) object, fieldId);
            case 1:
                return onChangeChecked((androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(androidx.lifecycle.MutableLiveData<com.selretix.chanjing.entity.editor.AudiomanCategoryItem> Model, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks the model bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChecked(androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>> Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a change arriving while views are
            // set marks fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.selretix.chanjing.entity.editor.AudiomanCategoryItem> model = mModel;
        androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>> checked = mChecked;

        // 0xb covers model, checked or full rebind, the inputs of the image and name; a change to
        // only the callback skips this block.
        if ((dirtyFlags & 0xbL) != 0) {

                    // read model != null ? model.getValue() : null
                    com.selretix.chanjing.entity.editor.AudiomanCategoryItem modelValue = null;
                    boolean modelJavaLangObjectNull = false;
                    // read checked != null ? checked.getValue() : null
                    java.util.Set<java.lang.String> checkedValue = null;
                    boolean checkedJavaLangObjectNull = false;
                    // read model.getValue().getName()
                    java.lang.String modelGetValueName = null;
                    // read model.getValue().getId()
                    java.lang.String modelValueId = null;
                    // read checked.getValue().contains(model.getValue().getId())
                    boolean checkedGetValueContainsModelValueId = false;

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        modelValue = model.getValue();
                    }
                    checkedJavaLangObjectNull = (checked) != (null);
                    if (checkedJavaLangObjectNull) {


                        checkedValue = checked.getValue();
                    }

            // 0x9 means the name depends only on the model, so a change to only the checked set
            // leaves the text untouched.
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelValue != null) {
                    // read model.getValue().getName()
                    modelGetValueName = modelValue.getName();
                }
            }
            if (modelValue != null) {
                // read model.getValue().getId()
                modelValueId = modelValue.getId();
            }
            // Example: checked holds {"a","b"} and the item id is "b", so contains is true and the
            // checked drawable is chosen; with no set present the flag stays false and the
            // unchecked drawable is used.
            if (checkedValue != null) {
                // read checked.getValue().contains(modelValue.getId())
                checkedGetValueContainsModelValueId = checkedValue.contains(modelValueId);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (checkedGetValueContainsModelValueId) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }


                    java.lang.Object checkedGetValueContainsModelValueIdCheckedJavaLangObjectCheckedIcCheckItemChecked = null;
                    java.lang.Object checkedGetValueContainsModelValueIdCheckedJavaLangObjectCheckedIcCheckItemUnchecked = null;

                    if (checkedGetValueContainsModelValueId) {
                        checkedGetValueContainsModelValueIdCheckedJavaLangObjectCheckedIcCheckItemChecked = AppCompatResources.getDrawable(checkboxScene.getContext(), R.drawable.ic_check_item_checked);
                    }
                    else {
                        checkedGetValueContainsModelValueIdCheckedJavaLangObjectCheckedIcCheckItemUnchecked = AppCompatResources.getDrawable(checkboxScene.getContext(), R.drawable.ic_check_item_unchecked);
                    }
                if ((dirtyFlags & 0xbL) != 0) {
                        this.checkboxScene.setImageDrawable((android.graphics.drawable.Drawable) ((checkedGetValueContainsModelValueId) ? (checkedGetValueContainsModelValueIdCheckedJavaLangObjectCheckedIcCheckItemChecked) : (checkedGetValueContainsModelValueIdCheckedJavaLangObjectCheckedIcCheckItemUnchecked)));
                }
                if ((dirtyFlags & 0x9L) != 0) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSceneName, modelGetValueName);
                }
        }
        // Runs only on a full rebind, which the constructor guarantees for the first pass; later
        // variable changes never reattach the listener.
        if ((dirtyFlags & 0x8L) != 0) {
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.tvSceneName, this.mSceneNameClickCallback);
        }
    }

    /**
     * The callback fires only when the callback, the model, its value, checked and its value are
     * all non-null; otherwise the tap is dropped. It receives the id and whether the set holds it
     * at tap time, e.g. id "b" with set {"b"} gives ("b", true).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // callback != null && model != null
        boolean callbackJavaLangObjectNullModelJavaLangObjectNull = false;
        com.selretix.chanjing.ext.itf.IDigitalAudioSceneItemView callback = mCallback;
        // checked != null
        boolean checkedJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<com.selretix.chanjing.entity.editor.AudiomanCategoryItem> model = mModel;
        // model.getValue().getId()
        java.lang.String modelGetValueId = null;
        androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>> checked = mChecked;
        // model.getValue()
        com.selretix.chanjing.entity.editor.AudiomanCategoryItem modelGetValue = null;
        // checked.getValue()
        java.util.Set<java.lang.String> checkedGetValue = null;
        // checked.getValue().contains(model.getValue().getId())
        boolean checkedGetValueContainsModelGetValueId = false;


        callbackJavaLangObjectNullModelJavaLangObjectNull = (callback) != (null) && (model) != (null);
        if (callbackJavaLangObjectNullModelJavaLangObjectNull) {


            modelGetValue = model.getValue();
            if (modelGetValue != null) {
                // read model.getValue().getId()
                modelGetValueId = modelGetValue.getId();
                checkedJavaLangObjectNull = (checked) != (null);
                if (checkedJavaLangObjectNull) {


                    checkedGetValue = checked.getValue();
                    if (checkedGetValue != null) {
                        // read checked.getValue().contains(model.getValue().getId())
                        checkedGetValueContainsModelGetValueId = checkedGetValue.contains(modelGetValueId);
                        callback.onVoiceSceneItemClicked(modelGetValueId, checkedGetValueContainsModelGetValueId);
                    }
                }
            }
        }
    }
}
