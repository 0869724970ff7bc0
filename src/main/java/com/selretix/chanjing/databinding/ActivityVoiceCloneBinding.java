/*
 * Declares the data-binding class for the voice clone screen: typed view fields plus two bindable
 * variables, a view controller and a view model. The class is abstract, so setControl and setVm
 * are implemented by a concrete subclass that writes the variables and updates the bound views.
 * Each inflate and bind overload lands in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the voice clone layout id, using the default binding component unless one is given.
 * getControl and getVm read back the stored variables.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.IVoiceCloneView;
import com.selretix.chanjing.ext.rp.AudioCloneRp;
import com.selretix.chanjing.ui.widget.editor.WaveformView;
import com.google.android.material.card.MaterialCardView;

/**
 * Extends ViewDataBinding, so besides holding views it can run binding expressions and observe the
 * variables set through setControl and setVm.
 */
public abstract class ActivityVoiceCloneBinding extends ViewDataBinding {
  @NonNull
  public final View bgChangeText;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChangeText;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final TextView btnCount;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView btnIc;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnPlayBase;

  @NonNull
  public final ImageView btnPlayHigh;

  @NonNull
  public final ImageView btnPlaySmooth;

  @NonNull
  public final ConstraintLayout btnSynthesize;

  @NonNull
  public final TextView btnTxt;

  @NonNull
  public final MaterialCardView cardBase;

  /**
   * cardHigh is a plain CardView, while cardBase and cardSmooth are MaterialCardView, so code that
   * treats the three cards alike can rely only on the CardView API.
   */
  @NonNull
  public final CardView cardHigh;

  @NonNull
  public final MaterialCardView cardSmooth;

  @NonNull
  public final ImageView cbAgreement;

  @NonNull
  public final View fragmentContainer;

  @NonNull
  public final ImageView icReload;

  @NonNull
  public final ImageView imgCloneSuccess;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final ConstraintLayout layoutResult;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Space spacerBot;

  @NonNull
  public final Space spacerEdit;

  @NonNull
  public final Space spacerTop;

  @NonNull
  public final TextView tvBaseDesc;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvCloneSuccess;

  @NonNull
  public final AppCompatTextView tvFooter;

  @NonNull
  public final TextView tvFreeRecord;

  @NonNull
  public final TextView tvHighDesc;

  @NonNull
  public final TextView tvHighPrice;

  @NonNull
  public final TextView tvHighTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvScript;

  @NonNull
  public final TextView tvSmoothDesc;

  @NonNull
  public final TextView tvSmoothPrice;

  @NonNull
  public final TextView tvSmoothPriceTip;

  @NonNull
  public final TextView tvSmoothTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both waveform fields use the same WaveformView class; they are separate views in the layout
   * and are driven independently.
   */
  @NonNull
  public final WaveformView waveformView;

  @NonNull
  public final WaveformView waveformViewRt;

  /**
   * Annotated with Bindable so binding expressions can depend on it; only the abstract setter
   * updates it, and getControl reads it directly.
   */
  @Bindable
  protected IVoiceCloneView mControl;

  /**
   * The view model variable, written by setVm and read by getVm; it is null until setVm is called.
   */
  @Bindable
  protected AudioCloneRp mVm;

  /**
   * Public so the concrete subclass can call it; each view argument is stored once and never
   * reassigned, since every field is final.
   */
  public ActivityVoiceCloneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgChangeText, ImageView btnBack, TextView btnChangeText, ImageView btnConfirm,
      TextView btnCount, ImageView btnDelete, TextView btnExit, ImageView btnIc, ImageView btnPause,
      ImageView btnPlayBase, ImageView btnPlayHigh, ImageView btnPlaySmooth,
      ConstraintLayout btnSynthesize, TextView btnTxt, MaterialCardView cardBase, CardView cardHigh,
      MaterialCardView cardSmooth, ImageView cbAgreement, View fragmentContainer, ImageView icReload,
      ImageView imgCloneSuccess, ImageView ivInfo, LinearLayout layoutAgreement,
      ConstraintLayout layoutResult, LinearLayout llLoading, ProgressBar progress, Space spacerBot,
      Space spacerEdit, Space spacerTop, TextView tvBaseDesc, TextView tvBasePrice,
      TextView tvBaseTitle, TextView tvCloneSuccess, AppCompatTextView tvFooter,
      TextView tvFreeRecord, TextView tvHighDesc, TextView tvHighPrice, TextView tvHighTitle,
      TextView tvHint, TextView tvNotice, TextView tvNoticeContent, TextView tvRecordTime,
      TextView tvRecordTip, TextView tvScript, TextView tvSmoothDesc, TextView tvSmoothPrice,
      TextView tvSmoothPriceTip, TextView tvSmoothTitle, TextView tvTitle, WaveformView waveformView,
      WaveformView waveformViewRt) {
    // The binding component, root view and local field count go to ViewDataBinding, which uses the
    // count to track observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgChangeText = bgChangeText;
    this.btnBack = btnBack;
    this.btnChangeText = btnChangeText;
    this.btnConfirm = btnConfirm;
    this.btnCount = btnCount;
    this.btnDelete = btnDelete;
    this.btnExit = btnExit;
    this.btnIc = btnIc;
    this.btnPause = btnPause;
    this.btnPlayBase = btnPlayBase;
    this.btnPlayHigh = btnPlayHigh;
    this.btnPlaySmooth = btnPlaySmooth;
    this.btnSynthesize = btnSynthesize;
    this.btnTxt = btnTxt;
    this.cardBase = cardBase;
    this.cardHigh = cardHigh;
    this.cardSmooth = cardSmooth;
    this.cbAgreement = cbAgreement;
    this.fragmentContainer = fragmentContainer;
    this.icReload = icReload;
    this.imgCloneSuccess = imgCloneSuccess;
    this.ivInfo = ivInfo;
    this.layoutAgreement = layoutAgreement;
    this.layoutResult = layoutResult;
    this.llLoading = llLoading;
    this.progress = progress;
    this.spacerBot = spacerBot;
    this.spacerEdit = spacerEdit;
    this.spacerTop = spacerTop;
    this.tvBaseDesc = tvBaseDesc;
    this.tvBasePrice = tvBasePrice;
    this.tvBaseTitle = tvBaseTitle;
    this.tvCloneSuccess = tvCloneSuccess;
    this.tvFooter = tvFooter;
    this.tvFreeRecord = tvFreeRecord;
    this.tvHighDesc = tvHighDesc;
    this.tvHighPrice = tvHighPrice;
    this.tvHighTitle = tvHighTitle;
    this.tvHint = tvHint;
    this.tvNotice = tvNotice;
    this.tvNoticeContent = tvNoticeContent;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTip = tvRecordTip;
    this.tvScript = tvScript;
    this.tvSmoothDesc = tvSmoothDesc;
    this.tvSmoothPrice = tvSmoothPrice;
    this.tvSmoothPriceTip = tvSmoothPriceTip;
    this.tvSmoothTitle = tvSmoothTitle;
    this.tvTitle = tvTitle;
    this.waveformView = waveformView;
    this.waveformViewRt = waveformViewRt;
  }

  /**
   * Implemented by the concrete subclass, which stores the controller in mControl and schedules
   * the layout's expressions to be rebound.
   */
  public abstract void setControl(@Nullable IVoiceCloneView control);

  @Nullable
  public IVoiceCloneView getControl() {
    return mControl;
  }

  /**
   * Same pattern as setControl: the subclass stores the value in mVm and schedules the views that
   * depend on it to be rebound.
   */
  public abstract void setVm(@Nullable AudioCloneRp vm);

  @Nullable
  public AudioCloneRp getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVoiceCloneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, passing DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise passes parent and attach flag through unchanged
    // to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the voice clone layout and returns the binding created for it,
    // attached to root when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_voice_clone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout attributes are not resolved and
    // nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_voice_clone, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityVoiceCloneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceCloneBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind is given the layout id so it can create the binding that
    // matches the view, and the result is cast to this type.
    return (ActivityVoiceCloneBinding)bind(component, view, R.layout.activity_voice_clone);
  }
}
