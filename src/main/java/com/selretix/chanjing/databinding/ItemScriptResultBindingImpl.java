/*
 * Concrete binding for item_script_result. A static table maps 41 view ids to slots 1 to 41,
 * mapBindings fills a 42-entry array from the inflated tree, and the constructor passes those
 * entries to the superclass in field order. Dirty bits are 0x1 for txt, 0x2 for step, 0x4 for
 * isGenerating and 0x8 for invalidateAll. The onChange handlers and invalidateAll set these bits.
 * The three setters only store their LiveData, and executeBindings writes no views; it only clears
 * the flags.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.script.view.AutoRotateImageView;

public class ItemScriptResultBindingImpl extends ItemScriptResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the mapped slots
    // run from 1 to 41.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.script, 1);
    sViewsWithIds.put(R.id.tv_script_tag, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.ll_structure, 4);
    sViewsWithIds.put(R.id.tv_content, 5);
    sViewsWithIds.put(R.id.ll_normal_actions, 6);
    sViewsWithIds.put(R.id.btn_save_todb, 7);
    sViewsWithIds.put(R.id.btn_copy, 8);
    sViewsWithIds.put(R.id.btn_edit, 9);
    sViewsWithIds.put(R.id.btn_create_video, 10);
    sViewsWithIds.put(R.id.ll_edit_actions, 11);
    sViewsWithIds.put(R.id.btn_cancel_edit, 12);
    sViewsWithIds.put(R.id.btn_save, 13);
    sViewsWithIds.put(R.id.frame19120, 14);
    sViewsWithIds.put(R.id.ivLoading, 15);
    sViewsWithIds.put(R.id.tvTitleThink, 16);
    sViewsWithIds.put(R.id.llProgressList, 17);
    sViewsWithIds.put(R.id.llTextContainer, 18);
    sViewsWithIds.put(R.id.llTopicAnalysisText, 19);
    sViewsWithIds.put(R.id.ivTopicAnalysisCheck, 20);
    sViewsWithIds.put(R.id.tvTopicAnalysis, 21);
    sViewsWithIds.put(R.id.llHotspotAnalysisText, 22);
    sViewsWithIds.put(R.id.ivHotspotAnalysisCheck, 23);
    sViewsWithIds.put(R.id.tvHotspotAnalysis, 24);
    sViewsWithIds.put(R.id.llContentStructureText, 25);
    sViewsWithIds.put(R.id.ivContentStructureCheck, 26);
    sViewsWithIds.put(R.id.tvContentStructure, 27);
    sViewsWithIds.put(R.id.thinking_text, 28);
    sViewsWithIds.put(R.id.ivThinkingText, 29);
    sViewsWithIds.put(R.id.tvThinkingText, 30);
    sViewsWithIds.put(R.id.tvThink, 31);
    sViewsWithIds.put(R.id.llScriptOutputText, 32);
    sViewsWithIds.put(R.id.ivScriptOutputCheck, 33);
    sViewsWithIds.put(R.id.tvScriptOutput, 34);
    sViewsWithIds.put(R.id.llSkeletonContainer, 35);
    sViewsWithIds.put(R.id.skeleton1, 36);
    sViewsWithIds.put(R.id.skeleton2, 37);
    sViewsWithIds.put(R.id.skeleton3, 38);
    sViewsWithIds.put(R.id.skeleton4, 39);
    sViewsWithIds.put(R.id.skeleton5, 40);
    // Same kind of id as the others, written with its fully qualified R class.
    sViewsWithIds.put(com.selretix.chanjing.R.id.scrollView6, 41);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemScriptResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 42 is the 41 mapped views plus the root; this count must grow along with sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
  }
  private ItemScriptResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 3 is the local field count, one observer slot per LiveData variable. The view arguments
      // follow the superclass's parameter order, not slot order. For example, btnCancelEdit is
      // bindings[12] and scrollView6 is bindings[41].
      super(bindingComponent, root, 3
      , (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[7], (ConstraintLayout) bindings[14], (ImageView) bindings[26], (ImageView) bindings[23], (AutoRotateImageView) bindings[15], (ImageView) bindings[33], (ImageView) bindings[29], (ImageView) bindings[20], (LinearLayout) bindings[25], (LinearLayout) bindings[11], (LinearLayout) bindings[22], (LinearLayout) bindings[6], (LinearLayout) bindings[17], (LinearLayout) bindings[32], (LinearLayout) bindings[35], (LinearLayout) bindings[4], (LinearLayout) bindings[18], (LinearLayout) bindings[19], (LinearLayout) bindings[1], (View) bindings[36], (View) bindings[37], (View) bindings[38], (View) bindings[39], (View) bindings[40], (LinearLayout) bindings[28], (EditText) bindings[5], (TextView) bindings[27], (TextView) bindings[24], (TextView) bindings[34], (TextView) bindings[2], (TextView) bindings[31], (TextView) bindings[30], (TextView) bindings[3], (TextView) bindings[16], (TextView) bindings[21], (ScrollView) bindings[41]
      );
      // Slot 0 holds the root LinearLayout. It has no id in the table, so it is kept here rather
      // than in a superclass field.
      this.mboundView0 = (android.widget.LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      // Replaces the all-ones starting flags with 0x8 and schedules the first pass.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // 0x8 is its own bit, above the three per-variable bits 0x1, 0x2 and 0x4.
              mDirtyFlags = 0x8L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // True until executeBindings clears the flags. No setter here sets a bit, so only
          // invalidateAll or an onChange handler makes this true again.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Each id routes to one typed setter. An unknown id returns false, telling the caller the
      // variable is not part of this layout.
      if (33 == variableId) {
          setTxt((MutableLiveData<java.lang.String>) variable);
      }
      else if (31 == variableId) {
          setStep((MutableLiveData<java.lang.Integer>) variable);
      }
      else if (21 == variableId) {
          setIsGenerating((LiveData<java.lang.Boolean>) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setTxt(@Nullable MutableLiveData<String> Txt) {
      // Stores the reference only: it registers no observer slot, sets no dirty bit and requests
      // no rebind.
      this.mTxt = Txt;
  }

  @Override
  public void setStep(@Nullable MutableLiveData<Integer> Step) {
      this.mStep = Step;
  }

  @Override
  public void setIsGenerating(@Nullable LiveData<Boolean> IsGenerating) {
      this.mIsGenerating = IsGenerating;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot numbers match the dirty bits: slot 0 sets 0x1, slot 1 sets 0x2 and slot 2 sets 0x4.
      // Any other slot returns false.
      switch (localFieldId) {
          case 0 :
              return onChangeTxt((MutableLiveData<java.lang.String>) object, fieldId);
          case 1 :
              return onChangeStep((MutableLiveData<java.lang.Integer>) object, fieldId);
          case 2 :
              return onChangeIsGenerating((LiveData<java.lang.Boolean>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeTxt(MutableLiveData<String> Txt, int fieldId) {
      // field id 0 stands for any change of the object
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeStep(MutableLiveData<Integer> Step, int fieldId) {
      // As in onChangeTxt, any fieldId other than 0 is ignored and returns false.
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeIsGenerating(LiveData<Boolean> IsGenerating, int fieldId) {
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
      // no expressions are bound in this layout
      synchronized(this) {
          // Zeroing every bit, including 0x8, makes hasPendingBindings report false until another
          // bit is set.
          mDirtyFlags = 0;
      }
  }
}
