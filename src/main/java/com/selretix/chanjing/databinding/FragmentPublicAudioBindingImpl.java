/*
 * Binds a public-audio screen to a HumanRp view model and an IPublicAudioView controller. It
 * watches three LiveData values from the model: a set of checked scene strings, an Integer gender
 * code and a list response. From them it sets visibility, label text, text color and background
 * tint on the filter row and on the empty-state views. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock and updates only the views whose bits are set. Four small click listener classes
 * forward taps to the controller; each is created once and reused across rebinds.
 */
package com.selretix.chanjing.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IPublicAudioView;
import com.selretix.chanjing.ext.lib.BindingAdapterKt;
import com.selretix.chanjing.ext.net.AudiomanListDto;
import com.selretix.chanjing.ext.rp.HumanRp;

import java.util.List;
import java.util.Set;

/**
 * The superclass holds the list, the selectors, the spacers and the mVm and mControl fields; this
 * subclass holds the remaining views and the reusable listeners.
 */
public class FragmentPublicAudioBindingImpl extends FragmentPublicAudioBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two spacer view ids to slots 12 and 13 of the bindings array; the constructor hands
     * those slots to the superclass as Space views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.spacerEmpty, 12);
        sViewsWithIds.put(R.id.spacer, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.ImageView emptyIcon;
    private final android.widget.ImageView sceneClearIcon;
    private final android.widget.TextView emptyText;
    private final android.widget.TextView genderLabel;
    private final android.widget.ImageView genderClearIcon;
    private final android.widget.ImageView genderIconView;
    private final android.widget.ImageView sceneIconView;
    // listeners
    private GenderClearListener genderClearListener;

    private SceneClearListener sceneClearListener;

    private GenderSelectListener genderSelectListener;

    private SceneSelectListener sceneSelectListener;

    // control flag bits: 0x1 checked scenes, 0x2 genders, 0x4 public audio list, 0x8 vm, 0x10 control, 0x20 all
    private long mDirtyFlags = -1L;

    /**
     * The 3 passed to the superclass is the number of observed local fields, matching slots 0 to 2
     * used by onFieldChange and updateLiveDataRegistration.
     */
    private FragmentPublicAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[12]
            );
        // Each view's tag is cleared once the view has been found, because mapBindings has
        // finished reading the tags by this point.
        this.list.setTag(null);
        this.emptyIcon = (android.widget.ImageView) bindings[1];
        this.emptyIcon.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[2];
        this.emptyText.setTag(null);
        this.genderClearIcon = (android.widget.ImageView) bindings[5];
        this.genderClearIcon.setTag(null);
        this.genderIconView = (android.widget.ImageView) bindings[6];
        this.genderIconView.setTag(null);
        this.genderLabel = (android.widget.TextView) bindings[4];
        this.genderLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sceneClearIcon = (android.widget.ImageView) bindings[10];
        this.sceneClearIcon.setTag(null);
        this.sceneIconView = (android.widget.ImageView) bindings[9];
        this.sceneIconView.setTag(null);
        this.selectorGender.setTag(null);
        this.selectorScene.setTag(null);
        this.selectorSceneTxt.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings fills all views and also
        // runs the one-time bounce setup on the list.
        invalidateAll();
    }

    public FragmentPublicAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 14-slot array, indices 0 to 13, which
        // the private constructor casts into view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x20 alone is enough because every top-level mask tested in
        // executeBindings includes it: 0x2f, 0x29, 0x2a, 0x2c and 0x30.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in setVm and setControl. Any other
        // id changes nothing and returns false.
        if (35 == variableId) {
            setVm((com.selretix.chanjing.ext.rp.HumanRp) variable);
        }
        else if (10 == variableId) {
            setControl((com.selretix.chanjing.ext.itf.IPublicAudioView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.selretix.chanjing.ext.rp.HumanRp Vm) {
        // Bit 0x8 makes the next pass re-read all three LiveData from the new model and move the
        // observer registrations to them; a null model clears all three registrations.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setControl(com.selretix.chanjing.ext.itf.IPublicAudioView Control) {
        // Bit 0x10 reaches only the listener block, whose mask is 0x30. The LiveData block, whose
        // mask is 0x2f, is skipped, so setting only the controller leaves colors, texts and
        // visibilities as they were.
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for checked scenes, 1
        // for genders, 2 for the list response. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCheckedScenes((androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeVmGenders((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmListPubAudios((androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCheckedScenes(androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.String>> VmCheckedScenes, int fieldId) {
        // A fieldId of 0 signals that the LiveData value itself changed. Returning true lets the
        // base class schedule a rebind for the bit just set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGenders(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmGenders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListPubAudios(androidx.lifecycle.LiveData<com.selretix.chanjing.ext.net.AudiomanListDto.Response> VmListPubAudios, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means changes arriving during this pass
        // set fresh bits and trigger another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model and controller are read once, so the whole pass works on one pair even if a
        // setter runs meanwhile.
        HumanRp vm = mVm;
        IPublicAudioView control = mControl;
        // View.GONE
        int goneVisibility = 8;
        int sceneIconViewVisibility;
        int sceneTextColor;
        LiveData<Integer> vmGenders;
        Integer vmGendersValue;
        int gender;
        boolean genderUnset;
        int genderClearIconVisibility;
        int genderLabelColor;
        int genderIconViewVisibility;
        int sceneClearIconVisibility;
        boolean listPubAudiosNull;
        AudiomanListDto.Response vmListPubAudiosValue;
        int genderTint;
        int sceneTint;
        // Mask 0x2f covers the three LiveData bits, the model bit and the full-invalidation bit. A
        // controller-only change falls through to the zero defaults in the else branch.
        if ((dirtyFlags & 0x2fL) != 0L) {
            long scenesDirty = dirtyFlags & 0x29L;
            if (scenesDirty != 0L) {
                LiveData<Set<String>> vmCheckedScenes;
                if (vm != null) {
                    vmCheckedScenes = vm.getCheckedScenes();
                } else {
                    vmCheckedScenes = null;
                }
                // Registering slot 0 against the current model's LiveData replaces any earlier
                // registration, so a swapped model stops feeding this binding; a null LiveData
                // unregisters the slot.
                updateLiveDataRegistration(0, vmCheckedScenes);
                Set<String> vmCheckedScenesValue;
                if (vmCheckedScenes != null) {
                    vmCheckedScenesValue = vmCheckedScenes.getValue();
                } else {
                    vmCheckedScenesValue = null;
                }
                boolean scenesEmpty;
                // A null model, LiveData or set counts as not empty, so the scene row takes its
                // brand-colored look rather than the hint look.
                if (vmCheckedScenesValue != null) {
                    scenesEmpty = vmCheckedScenesValue.isEmpty();
                } else {
                    scenesEmpty = false;
                }
                if (scenesDirty != 0L) {
                    // These extra bits go into the local copy only; they are never written back to
                    // mDirtyFlags.
                    dirtyFlags |= scenesEmpty ? 9044096L : 4522048L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. With no scenes checked the scene icon
                // shows and the clear icon hides; with any scene checked the reverse applies.
                sceneIconViewVisibility = scenesEmpty ? 0 : 8;
                sceneClearIconVisibility = scenesEmpty ? 8 : 0;
                // An empty selection gets the hint text color and neutral tint, and any other
                // selection gets brand colors. Each color is resolved through the resources of the
                // view it is applied to.
                sceneTextColor = scenesEmpty ? getColorFromResource(selectorSceneTxt, R.color.text_hint)
                        : getColorFromResource(selectorSceneTxt, R.color.brand_primary);
                sceneTint = scenesEmpty ? getColorFromResource(selectorScene, R.color.neutral_tint)
                        : getColorFromResource(selectorScene, R.color.brand_primary_tint);
            } else {
                // These zero defaults never reach the views, since the writes at the end test the
                // same mask that guards this branch.
                sceneIconViewVisibility = 0;
                sceneTextColor = 0;
                sceneTint = 0;
                sceneClearIconVisibility = 0;
            }
            long gendersDirtyBits = dirtyFlags & 0x2aL;
            if (gendersDirtyBits != 0L) {
                if (vm != null) {
                    vmGenders = vm.getGenders();
                } else {
                    vmGenders = null;
                }
                // Slot 1 follows the same registration rule as the scenes in slot 0.
                updateLiveDataRegistration(1, vmGenders);
                if (vmGenders != null) {
                    vmGendersValue = vmGenders.getValue();
                } else {
                    vmGendersValue = null;
                }
                // safeUnbox turns a null Integer into 0, so a missing model or value reads as
                // gender 0, not as the unset marker -1.
                gender = safeUnbox(vmGendersValue);
                // Only -1 is treated as unset. For -1 the gender clear icon shows and the gender
                // icon view hides; any other code, 0 included, flips both.
                genderUnset = gender == -1;
                boolean genderSet = gender != -1;
                if (gendersDirtyBits != 0L) {
                    dirtyFlags |= genderUnset ? 2686453760L : 1343226880L;
                }
                if ((dirtyFlags & 0x2aL) != 0L) {
                    dirtyFlags |= genderSet ? 134217728L : 67108864L;
                }
                genderClearIconVisibility = genderUnset ? 0 : 8;
                genderLabelColor = genderUnset ? getColorFromResource(genderLabel, R.color.text_hint)
                        : getColorFromResource(genderLabel, R.color.brand_primary);
                // Tint follows the same rule as the label color: neutral and hint colors for -1,
                // brand colors for any other code.
                genderTint = getColorFromResource(selectorGender, genderUnset ? R.color.neutral_tint : R.color.brand_primary_tint);
                genderIconViewVisibility = genderSet ? 0 : 8;
            } else {
                genderIconViewVisibility = 0;
                gender = 0;
                genderLabelColor = 0;
                genderTint = 0;
                genderClearIconVisibility = 0;
                vmGenders = null;
                vmGendersValue = null;
                genderUnset = false;
            }
            long listDirty = dirtyFlags & 0x2cL;
            if (listDirty != 0L) {
                LiveData<AudiomanListDto.Response> vmListPubAudios;
                if (vm != null) {
                    vmListPubAudios = vm.getListPubAudios();
                } else {
                    vmListPubAudios = null;
                }
                updateLiveDataRegistration(2, vmListPubAudios);
                if (vmListPubAudios != null) {
                    vmListPubAudiosValue = vmListPubAudios.getValue();
                } else {
                    vmListPubAudiosValue = null;
                }
                // Only whether the response is null is recorded here; whether its inner list is
                // empty is checked after the listener block.
                listPubAudiosNull = vmListPubAudiosValue == null;
                if (listDirty != 0L) {
                    if (listPubAudiosNull) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                vmListPubAudiosValue = null;
                listPubAudiosNull = false;
            }
        } else {
            vmListPubAudiosValue = null;
            genderIconViewVisibility = 0;
            gender = 0;
            sceneIconViewVisibility = 0;
            sceneTextColor = 0;
            genderLabelColor = 0;
            genderTint = 0;
            sceneClearIconVisibility = 0;
            listPubAudiosNull = false;
            sceneTint = 0;
            genderClearIconVisibility = 0;
            vmGenders = null;
            vmGendersValue = null;
            genderUnset = false;
        }

        SceneSelectListener sceneSelectClick;
        GenderClearListener genderClearClick;
        GenderSelectListener genderSelectClick;
        SceneClearListener sceneClearClick;
        // Listeners are rebuilt only when the controller bit or full invalidation is set. With a
        // null controller all four stay null, and the views below lose their click handlers.
        if ((dirtyFlags & 0x30L) != 0L && control != null) {
            GenderSelectListener genderSelectListener = this.genderSelectListener;
            // Each listener is created on first use and kept in its field, so later passes only
            // swap the controller inside the same object.
            if (genderSelectListener == null) {
                genderSelectListener = new GenderSelectListener();
                this.genderSelectListener = genderSelectListener;
            }
            // setValue returns null for a null controller; the controller is non-null here, so the
            // listener itself comes back.
            genderSelectClick = genderSelectListener.setValue(control);
            SceneClearListener sceneClearListener = this.sceneClearListener;
            if (sceneClearListener == null) {
                sceneClearListener = new SceneClearListener();
                this.sceneClearListener = sceneClearListener;
            }
            sceneClearClick = sceneClearListener.setValue(control);
            GenderClearListener genderClearListener = this.genderClearListener;
            if (genderClearListener == null) {
                genderClearListener = new GenderClearListener();
                this.genderClearListener = genderClearListener;
            }
            genderClearClick = genderClearListener.setValue(control);
            SceneSelectListener sceneSelectListener = this.sceneSelectListener;
            if (sceneSelectListener == null) {
                sceneSelectListener = new SceneSelectListener();
                this.sceneSelectListener = sceneSelectListener;
            }
            sceneSelectClick = sceneSelectListener.setValue(control);
        } else {
            genderClearClick = null;
            genderSelectClick = null;
            sceneClearClick = null;
            sceneSelectClick = null;
        }

        boolean listEmpty;
        // Bit 0x1000000 is set above only for a non-null response, so getList is called only on a
        // real response.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            List<AudiomanListDto.Response.AudiomanItem> items;
            if (vmListPubAudiosValue != null) {
                items = vmListPubAudiosValue.getList();
            } else {
                items = null;
            }
            // A null inner list counts as not empty; only a present, empty list sets listEmpty.
            if (items != null) {
                listEmpty = items.isEmpty();
            } else {
                listEmpty = false;
            }
        } else {
            listEmpty = false;
        }

        // When bit 0x400 is present, the gender is read again from the model's LiveData. It falls
        // back to the value captured earlier if that LiveData is null. Bit 0x200 is then set for
        // code 0 and bit 0x100 for any other code.
        long genderZeroDirty = dirtyFlags & 0x400L;
        boolean genderIsZero;
        if (genderZeroDirty != 0L) {
            if (vm != null) {
                vmGenders = vm.getGenders();
            }
            updateLiveDataRegistration(1, vmGenders);
            gender = safeUnbox(vmGenders != null ? vmGenders.getValue() : vmGendersValue);
            genderIsZero = gender == 0;
            if (genderZeroDirty != 0L) {
                if (genderIsZero) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            genderIsZero = false;
        }

        long emptyViewDirty = dirtyFlags & 0x2cL;
        int emptyViewVisibility;
        if (emptyViewDirty != 0L) {
            // A null response forces the empty state, so the empty icon and text show both while
            // there is no response and when its list is empty. Example: a response holding three
            // items leaves listEmpty false and gives visibility 8, hiding both views.
            if (listPubAudiosNull) {
                listEmpty = true;
            }
            if (emptyViewDirty != 0L) {
                dirtyFlags |= listEmpty ? 32768L : 16384L;
            }
            emptyViewVisibility = listEmpty ? 0 : goneVisibility;
        } else {
            emptyViewVisibility = 0;
        }

        // The label text is chosen in three steps, each able to override the one before. With bit
        // 0x100 it is the text for code 1 or the other text. With bit 0x400 and code 0 it becomes
        // the zero text. With mask 0x2a and code -1 it becomes the unset text.
        long genderTextDirty = dirtyFlags & 0x100L;
        String genderText;
        if (genderTextDirty != 0L) {
            boolean genderIsOne = gender == 1;
            if (genderTextDirty != 0L) {
                dirtyFlags |= genderIsOne ? 8192L : 4096L;
            }
            genderText = this.genderLabel.getResources().getString(genderIsOne ? R.string.public_audio_gender_one : R.string.public_audio_gender_other);
        } else {
            genderText = null;
        }
        // Without bit 0x400 the text from the step above is set to null.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (genderIsZero) {
                genderText = this.genderLabel.getResources().getString(R.string.public_audio_gender_zero);
            }
        } else {
            genderText = null;
        }
        // The label is written only when this mask is set, so a null text from a skipped branch
        // reaches the view only in that case.
        boolean gendersDirty = (dirtyFlags & 0x2aL) != 0L;
        if (gendersDirty) {
            if (genderUnset) {
                genderText = this.genderLabel.getResources().getString(R.string.public_audio_gender_unset);
            }
        } else {
            genderText = null;
        }

        // Bounce setup on the list runs only on full invalidation, that is, from the constructor
        // or a later invalidateAll call.
        if ((dirtyFlags & 0x20L) != 0L) {
            BindingAdapterKt.setBounceEnabled(this.list, true, null);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            this.emptyIcon.setVisibility(emptyViewVisibility);
            this.emptyText.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // The icon beside each selector gets the same clear action as that selector's clear
            // icon, so tapping either one clears that filter.
            BindingAdapterKt.setDebouncedClick(this.sceneClearIcon, sceneClearClick);
            BindingAdapterKt.setDebouncedClick(this.genderClearIcon, genderClearClick);
            BindingAdapterKt.setDebouncedClick(this.genderIconView, genderClearClick);
            BindingAdapterKt.setDebouncedClick(this.sceneIconView, sceneClearClick);
            // The selector rows open their pickers through the controller; a null controller
            // passes null and removes the handler.
            BindingAdapterKt.setDebouncedClick(this.selectorGender, genderSelectClick);
            BindingAdapterKt.setDebouncedClick(this.selectorScene, sceneSelectClick);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            this.sceneClearIcon.setVisibility(sceneClearIconVisibility);
            this.sceneIconView.setVisibility(sceneIconViewVisibility);
            this.selectorSceneTxt.setTextColor(sceneTextColor);
            // setBackgroundTintList exists from API 21 on, so on older devices the selector keeps
            // the background set by the layout.
            if (getBuildSdkInt() >= 21) {
                this.selectorScene.setBackgroundTintList(ColorStateList.valueOf(sceneTint));
            }
        }
        if (gendersDirty) {
            TextViewBindingAdapter.setText(this.genderLabel, genderText);
            this.genderLabel.setTextColor(genderLabelColor);
            this.genderClearIcon.setVisibility(genderClearIconVisibility);
            this.genderIconView.setVisibility(genderIconViewVisibility);
            // The gender selector follows the same API 21 gate as the scene selector.
            if (getBuildSdkInt() >= 21) {
                this.selectorGender.setBackgroundTintList(ColorStateList.valueOf(genderTint));
            }
        }
    }
    // Listener Stub Implementations
    public static class GenderClearListener implements android.view.View.OnClickListener{
        /**
         * Holds the controller to call. executeBindings only sets it with a non-null controller,
         * so an attached listener always has a target.
         */
        private com.selretix.chanjing.ext.itf.IPublicAudioView value;
        /**
         * Returns null for a null controller, so the caller can pass the result straight to the
         * view and clear its click handler.
         */
        public GenderClearListener setValue(com.selretix.chanjing.ext.itf.IPublicAudioView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through to the controller's gender clear action.
            this.value.onGenderClearClicked(arg0);
        }
    }

    /**
     * Same pattern as GenderClearListener, but forwards taps to the controller's scene clear
     * action.
     */
    public static class SceneClearListener implements android.view.View.OnClickListener{
        private com.selretix.chanjing.ext.itf.IPublicAudioView value;
        public SceneClearListener setValue(com.selretix.chanjing.ext.itf.IPublicAudioView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSceneClearClicked(arg0);
        }
    }

    /**
     * Same pattern as GenderClearListener, but forwards taps on the gender selector to the
     * controller's gender select action.
     */
    public static class GenderSelectListener implements android.view.View.OnClickListener{
        private com.selretix.chanjing.ext.itf.IPublicAudioView value;
        public GenderSelectListener setValue(com.selretix.chanjing.ext.itf.IPublicAudioView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGenderSelectClicked(arg0);
        }
    }

    /**
     * Same pattern as GenderClearListener, but forwards taps on the scene selector to the
     * controller's scene select action.
     */
    public static class SceneSelectListener implements android.view.View.OnClickListener{
        private com.selretix.chanjing.ext.itf.IPublicAudioView value;
        public SceneSelectListener setValue(com.selretix.chanjing.ext.itf.IPublicAudioView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSceneSelectClicked(arg0);
        }
    }
}
