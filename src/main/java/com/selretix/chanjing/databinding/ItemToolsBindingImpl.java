/*
 * Implements the item_tools binding: it shows an app item's icon and name, and forwards clicks on
 * the row, with the item's id and name, to the control handler. State changes flow through a bit
 * set of dirty flags. setModel, setControl, invalidateAll and emissions of the observed model flow
 * each set a bit under the object lock and ask for a rebind. executeBindings later takes and
 * clears the bits and updates only the views those bits affect. Click handling reads the current
 * model and control at click time, so neither needs to be set before the listener is installed.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.selretix.chanjing.BR;
import com.selretix.chanjing.R;

public class ItemToolsBindingImpl extends ItemToolsBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds maps views found by id to slots in the bindings array; card_base goes to
        // slot 3, after the root and the two other views in slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_base, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback83;

    public ItemToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into an array of 4 views using the id map above, and the
        // private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields, here only the model flow at local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on the bound views are cleared after mapBindings, while the root gets a tag
        // from setRootTag so the binding can be found from its view.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtEmpty.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        // Starts with every view pending, so the first executeBindings sets the text, the image
        // and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It overwrites the flags rather than adding to them,
                // which is enough because executeBindings refreshes the model views on 0x5 and the
                // click listener on 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the initial 0x4 before the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 and 10 are the variable ids this binding answers for the model and the control; any
        // other id returns false.
        if (23 == variableId) {
            setModel((kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem>) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IClickIdNameView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem> Model) {
        // Registers the new flow, or null, as local field 0 so its emissions arrive in
        // onFieldChange.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.IClickIdNameView Control) {
        this.mControl = Control;
        synchronized(this) {
            // Bit 0x2 alone refreshes no view, because executeBindings checks only 0x5 and 0x4; a
            // new control takes effect at the next click, which reads mControl then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model flow, is observed; other ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem> Model, int fieldId) {
        // Only a BR._all change marks the model bit; returning true tells the base class the
        // binding is dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the update set
        // fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelValueIcon = null;
        java.lang.String modelValueName = null;
        kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem> model = mModel;
        com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem modelValue = null;

        // 0x5 is the model bit 0x1 plus the full-refresh bit 0x4. For example, after only
        // setControl the flags are 0x2, and 0x2 & 0x5 is 0, so the icon and name stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null flow or a null current item leaves the icon and name null.
                if (model != null) {
                    // read kotlinx.coroutines.flow.MutableStateFlow.value
                    modelValue = model.getValue();
                }


                if (modelValue != null) {
                    // read model.icon
                    modelValueIcon = modelValue.getIcon();
                    // read model.name
                    modelValueName = modelValue.getName();
                }
        }
        // This runs on a model change or a full refresh even when the item is null, so a stale
        // icon and name are replaced by null values.
        if ((dirtyFlags & 0x5L) != 0) {

            com.selretix.chanjing.ext.lib.BindingAdapterKt.bindImageView(this.ivCover, modelValueIcon, null, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmpty, modelValueName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is installed only on a full refresh, since the listener object never
            // changes; it reads the model and control when the click happens.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView0, this.mCallback83);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        kotlinx.coroutines.flow.MutableStateFlow<com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem> model = mModel;
        // control
        com.selretix.chanjing.ext.itf.IClickIdNameView control = mControl;
        // control != null
        boolean controlJavaLangObjectNull = false;
        // model.id
        long modelId = 0;
        // String.valueOf(model.id)
        java.lang.String modelIdString = null;
        // model.getValue()
        com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem modelValue = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.name
        java.lang.String modelName = null;



        // The click does nothing unless the control, the model flow and its current item are all
        // present.
        controlJavaLangObjectNull = (control) != (null);
        if (controlJavaLangObjectNull) {


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelValue = model.getValue();

                if (modelValue != null) {
                    // read model.id
                    modelId = modelValue.getId();
                    // read String.valueOf(model.id)
                    modelIdString = java.lang.String.valueOf(modelId);
                    // read model.name
                    modelName = modelValue.getName();

                    control.onClick(modelIdString, modelName);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): control
        flag 2 (0x4L): null
    flag mapping end*/
}
