/*
 * Declares the typed views and bindable variables of the video edit preview screen on top of the
 * data binding library's ViewDataBinding. The static inflate and bind methods delegate to
 * ViewDataBinding with R.layout.activity_video_edit_preview and either the default or a given
 * binding component. Because this class is abstract, the object they return is a concrete subclass
 * of it. Callers supply state through six setters: StateFlows for project, beautifulShot and
 * canCreateFromCurrentVideo, a MutableLiveData for playing, a PreviewEditVideoItf control and an
 * isFirst flag. The getters read the matching protected m fields.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import androidx.lifecycle.MutableLiveData;
import androidx.media3.ui.PlayerView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.db.pojo.VideoProjectPojo;
import com.selretix.chanjing.ext.itf.PreviewEditVideoItf;
import com.selretix.widget.layout.card.LinearCard;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Abstract, because the six setters have no body here; the subclass returned by inflateInternal or
 * bind supplies them.
 */
public abstract class ActivityVideoEditPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout btnCreate;

  @NonNull
  public final ConstraintLayout btnDownload;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnEdit2;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView imgBtnCreate;

  @NonNull
  public final ImageView imgBtnDownload;

  @NonNull
  public final ImageView imgSuperscene;

  @NonNull
  public final ImageView item0;

  @NonNull
  public final ImageView item1;

  @NonNull
  public final ImageView item2;

  @NonNull
  public final LinearCard llTips;

  @NonNull
  public final CardView playerCard;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceDivice;

  @NonNull
  public final Space spaceDown;

  @NonNull
  public final Space spaceList;

  @NonNull
  public final Space spaceSuperscene;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView txtBtnCreate;

  @NonNull
  public final TextView txtBtnDownload;

  @NonNull
  public final TextView txtDivice;

  @NonNull
  public final TextView txtSuperscene;

  @Bindable
  protected StateFlow<Boolean> mBeautifulShot;

  @Bindable
  protected StateFlow<Boolean> mCanCreateFromCurrentVideo;

  @Bindable
  protected PreviewEditVideoItf mControl;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mIsFirst;

  /**
   * Unlike the StateFlow variables, playing is a MutableLiveData, so whoever holds it can also
   * write a new value.
   */
  @Bindable
  protected MutableLiveData<Boolean> mPlaying;

  @Bindable
  protected StateFlow<VideoProjectPojo> mProject;

  /**
   * Public so that a subclass can call it. _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding unchanged, and the 25 views are stored exactly as given.
   */
  public ActivityVideoEditPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ConstraintLayout btnCreate, ConstraintLayout btnDownload, TextView btnEdit,
      TextView btnEdit2, ImageView btnPlay, ImageView imgBtnCreate, ImageView imgBtnDownload,
      ImageView imgSuperscene, ImageView item0, ImageView item1, ImageView item2, LinearCard llTips,
      CardView playerCard, PlayerView playerView, Space space, Space spaceDivice, Space spaceDown,
      Space spaceList, Space spaceSuperscene, AppCompatTextView tvDesc, TextView txtBtnCreate,
      TextView txtBtnDownload, TextView txtDivice, TextView txtSuperscene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.btnDownload = btnDownload;
    this.btnEdit = btnEdit;
    this.btnEdit2 = btnEdit2;
    this.btnPlay = btnPlay;
    this.imgBtnCreate = imgBtnCreate;
    this.imgBtnDownload = imgBtnDownload;
    this.imgSuperscene = imgSuperscene;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.llTips = llTips;
    this.playerCard = playerCard;
    this.playerView = playerView;
    this.space = space;
    this.spaceDivice = spaceDivice;
    this.spaceDown = spaceDown;
    this.spaceList = spaceList;
    this.spaceSuperscene = spaceSuperscene;
    this.tvDesc = tvDesc;
    this.txtBtnCreate = txtBtnCreate;
    this.txtBtnDownload = txtBtnDownload;
    this.txtDivice = txtDivice;
    this.txtSuperscene = txtSuperscene;
  }

  public abstract void setBeautifulShot(@Nullable StateFlow<Boolean> beautifulShot);

  @Nullable
  public StateFlow<Boolean> getBeautifulShot() {
    return mBeautifulShot;
  }

  public abstract void setCanCreateFromCurrentVideo(@Nullable StateFlow<Boolean> canCreateFromCurrentVideo);

  @Nullable
  public StateFlow<Boolean> getCanCreateFromCurrentVideo() {
    return mCanCreateFromCurrentVideo;
  }

  public abstract void setControl(@Nullable PreviewEditVideoItf control);

  @Nullable
  public PreviewEditVideoItf getControl() {
    return mControl;
  }

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  public abstract void setPlaying(@Nullable MutableLiveData<Boolean> playing);

  @Nullable
  public MutableLiveData<Boolean> getPlaying() {
    return mPlaying;
  }

  public abstract void setProject(@Nullable StateFlow<VideoProjectPojo> project);

  @Nullable
  public StateFlow<VideoProjectPojo> getProject() {
    return mProject;
  }

  @NonNull
  public static ActivityVideoEditPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and, through the overload below, no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it when attachToRoot is true, and
    // returns the binding built for it. The cast narrows that result to this type.
    return (ActivityVideoEditPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_edit_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return (ActivityVideoEditPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_edit_preview, null, false, component);
  }

  public static ActivityVideoEditPreviewBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoEditPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id to build the binding for an existing
    // view. The cast narrows the result to this type.
    return (ActivityVideoEditPreviewBinding)bind(component, view, R.layout.activity_video_edit_preview);
  }
}
