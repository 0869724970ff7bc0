/*
 * Binds the voice-selection dialog's views to two variables: a search-text LiveData and a control
 * object that receives clicks. Setting either variable, or a change in the observed LiveData, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose bits were set. The search field is two-way:
 * typed text is written back into the LiveData, and that change marks the text dirty again. Three
 * debounced click handlers are attached and forward to the control object by source id.
 */
package com.selretix.chanjing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.selretix.chanjing.R;

public class DialogSelectVoiceBindingImpl extends DialogSelectVoiceBinding implements com.selretix.chanjing.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no bound expression get their own slots after the bound ones,
        // here 5 and 6. The constructor casts these into the tab layout and the view pager.
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final View.OnClickListener mCallback77;
    private final View.OnClickListener mCallback78;
    private final View.OnClickListener mCallback76;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSearch.value
            //         is mSearch.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // mSearch
            androidx.lifecycle.MutableLiveData<java.lang.String> mSearch = DialogSelectVoiceBindingImpl.this.mSearch;
            // mSearch
            androidx.lifecycle.MutableLiveData<java.lang.String> androidxLifecycleMutableLiveDataJavaLangStringMSearch = mSearch;
            // mSearch != null
            boolean mSearchJavaLangObjectNull = false;

            mSearchJavaLangObjectNull = (androidxLifecycleMutableLiveDataJavaLangStringMSearch) != (null);
            if (mSearchJavaLangObjectNull) {
                // LiveData.setValue must run on the main thread. The change reaches onFieldChange
                // through observed slot 0 and sets bit 0x1, which schedules the text update.
                mSearch.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public DialogSelectVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills seven slots. Indexes 0 to 4 hold views with bound
        // expressions, and 5 and 6 hold the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSelectVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the search LiveData that
        // setSearch registers.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.etSearch.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 2);
        mCallback78 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 3);
        mCallback76 = new com.selretix.chanjing.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings both sets the text and attaches the watcher
        // and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this replaces the all-ones starting value. Bit 0x4
                // lies inside the 0x5 text mask and alone gates the listener setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 goes to setSearch and 10 to setControl. Any other id returns false and changes
        // nothing.
        if (30 == variableId) {
            setSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.ISelectVoiceView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearch(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Search) {
        // Moves the observer in slot 0 to the new LiveData before storing it, so later value
        // changes on that LiveData reach onFieldChange. Passing null leaves nothing observed.
        updateLiveDataRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setControl(@Nullable com.selretix.chanjing.ext.itf.ISelectVoiceView Control) {
        this.mControl = Control;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2. The click handlers read mControl at
            // click time, so a new control takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed; any other local field id returns false and marks
                // nothing dirty.
                return onChangeSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(androidx.lifecycle.MutableLiveData<java.lang.String> Search, int fieldId) {
        // Only fieldId 0 sets the text bit. The return value reports whether a rebind is needed.
        if (fieldId == 0) {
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
        // Copying and zeroing under the lock means a setter that runs during this pass sets its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> Search = mSearch;
        java.lang.String SearchValueJavaLangString = null;
        int mboundView4Visibility = 0;
        boolean SearchValueIsEmptyMboundView4AndroidStringEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> SearchValue = null;

        // Runs on bit 0x1 or 0x4. Worked cases: a value of "" is empty, so the clear icon is GONE.
        // A value of "ab" gives VISIBLE. A missing LiveData or a null value leaves the empty flag
        // false, which also gives VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read Search.value
                    SearchValue = Search;
                if (SearchValue != null) {
                    // read Search.value
                    SearchValueJavaLangString = SearchValue.getValue();
                }

                // read Search.value.isEmpty(); a null value counts as not empty
                if (SearchValueJavaLangString != null) {
                    SearchValueIsEmptyMboundView4AndroidStringEmpty = SearchValueJavaLangString.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(SearchValueIsEmptyMboundView4AndroidStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read Search.value.isEmpty() ? View.GONE : View.VISIBLE
                mboundView4Visibility = ((SearchValueIsEmptyMboundView4AndroidStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text becomes null when there is no LiveData or it holds no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, SearchValueJavaLangString);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        // Only invalidateAll sets 0x4, so the watcher and click listeners are attached in the
        // first pass and after each invalidateAll, not on every search change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change hook is supplied: the inverse listener that writes the text
            // back into mSearch.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.ivBack, mCallback76);
            // mboundView4 is the image whose visibility follows the search text. Its callback id 3
            // calls onNameClearClicked.
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.mboundView4, mCallback78);
            com.selretix.chanjing.ext.lib.BindingAdapterKt.setDebouncedClick(this.tvConfirm, mCallback77);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click while no control is set does nothing. A source id other than 1, 2 or 3 also does
        // nothing.
        switch(sourceId) {
            case 1: {
                com.selretix.chanjing.ext.itf.ISelectVoiceView control = mControl;
                // control != null
                boolean controlJavaLangObjectNull = false;

                controlJavaLangObjectNull = (control) != (null);
                if (controlJavaLangObjectNull) {
                    control.onBackClick();
                }
                break;
            }
            case 2: {
                com.selretix.chanjing.ext.itf.ISelectVoiceView control = mControl;
                // control != null
                boolean controlJavaLangObjectNull = false;

                controlJavaLangObjectNull = (control) != (null);
                if (controlJavaLangObjectNull) {
                    control.onConfirmClick();
                }
                break;
            }
            case 3: {
                com.selretix.chanjing.ext.itf.ISelectVoiceView control = mControl;
                // control != null
                boolean controlJavaLangObjectNull = false;

                controlJavaLangObjectNull = (control) != (null);
                if (controlJavaLangObjectNull) {
                    control.onNameClearClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
