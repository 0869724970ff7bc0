/*
 * Defines the data-binding contract for activity_speech_synthesis. It exposes the screen's views,
 * among them a MotionLayout, inputs for the text to synthesize and for the output file name, play,
 * download, like and tread buttons, a result panel, a loading row and four tip rows made of a
 * container, icon and text. Two bindable variables, a SpeechSynthesisRp view model and an
 * ISpeechSynthesisView control, are readable through getters, and their setters are abstract for
 * the generated subclass. The static bind and inflate helpers go through ViewDataBinding, either
 * with the default DataBindingComponent or with a component passed in.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.ISpeechSynthesisView;
import com.selretix.chanjing.ext.rp.SpeechSynthesisRp;

public abstract class ActivitySpeechSynthesisBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final TextView btnCount;
    public final ImageView btnDownload;
    public final TextView btnExit;
    public final TextView btnHistory;
    public final ImageView btnIc;
    public final AppCompatImageButton btnLike;
    public final ImageView btnPlay;
    public final ConstraintLayout btnSynthesize;
    public final AppCompatImageButton btnTread;
    public final TextView btnTxt;
    public final ConstraintLayout cvResult;
    public final EditText etOutputFileName;
    public final AppCompatEditText etSynthesisText;
    /**
     * Typed as a plain View, so the field accepts whatever view type the layout declares under
     * this id.
     */
    public final View fragmentContainer;
    public final LinearLayout layoutTxt;
    public final LinearLayout llLoading;
    public final RelativeLayout llOperate;
    public final ConstraintLayout llQuickActions;
    public final MotionLayout motionLayout;
    /**
     * Both variables are protected so that the generated subclass can read them directly while
     * binding.
     */
    @Bindable
    protected ISpeechSynthesisView mControl;
    @Bindable
    protected SpeechSynthesisRp mVm;
    public final Space spacerEdit;
    public final Space spacerTop;
    /**
     * The tip rows form four parallel groups, numbered 0 to 3, and the constructor assigns each
     * group in the order container, icon, text.
     */
    public final ConstraintLayout tip0Container;
    public final ImageView tip0Icon;
    public final TextView tip0Text;
    public final ConstraintLayout tip1Container;
    public final ImageView tip1Icon;
    public final TextView tip1Text;
    public final ConstraintLayout tip2Container;
    public final ImageView tip2Icon;
    public final TextView tip2Text;
    public final ConstraintLayout tip3Container;
    public final ImageView tip3Icon;
    public final TextView tip3Text;
    public final TextView tvDuration;
    public final TextView tvFileNameLabel;
    public final TextView tvFooterRemind;
    public final TextView tvInputLabel;
    public final TextView tvPreview;
    public final TextView tvTitle;

    /**
     * Uses the default component; the view must be the root of activity_speech_synthesis, or the
     * cast in the overload below fails.
     */
    public static ActivitySpeechSynthesisBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySpeechSynthesisBinding bind(View view, Object obj) {
        return (ActivitySpeechSynthesisBinding) ViewDataBinding.bind(obj, view, R.layout.activity_speech_synthesis);
    }

    public static ActivitySpeechSynthesisBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When z is true, inflateInternal attaches the inflated root to viewGroup.
     */
    public static ActivitySpeechSynthesisBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySpeechSynthesisBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivitySpeechSynthesisBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_speech_synthesis, viewGroup, z, obj);
    }

    @Deprecated
    public static ActivitySpeechSynthesisBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and does not attach the result.
        return (ActivitySpeechSynthesisBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_speech_synthesis, null, false, obj);
    }

    /**
     * Parameters are purely positional and must follow the order in which the subclass passes its
     * views; swapping two neighbours of the same type, such as two TextViews, still compiles but
     * binds the wrong views. i is the number of observed fields.
     */
    public ActivitySpeechSynthesisBinding(Object obj, View view, int i, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3, ImageView imageView3, AppCompatImageButton appCompatImageButton, ImageView imageView4, ConstraintLayout constraintLayout, AppCompatImageButton appCompatImageButton2, TextView textView4, ConstraintLayout constraintLayout2, EditText editText, AppCompatEditText appCompatEditText, View view2, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, ConstraintLayout constraintLayout3, MotionLayout motionLayout, Space space, Space space2, ConstraintLayout constraintLayout4, ImageView imageView5, TextView textView5, ConstraintLayout constraintLayout5, ImageView imageView6, TextView textView6, ConstraintLayout constraintLayout6, ImageView imageView7, TextView textView7, ConstraintLayout constraintLayout7, ImageView imageView8, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14) {
        super(obj, view, i);
        this.btnBack = imageView;
        this.btnCount = textView;
        this.btnDownload = imageView2;
        this.btnExit = textView2;
        this.btnHistory = textView3;
        this.btnIc = imageView3;
        this.btnLike = appCompatImageButton;
        this.btnPlay = imageView4;
        this.btnSynthesize = constraintLayout;
        this.btnTread = appCompatImageButton2;
        this.btnTxt = textView4;
        this.cvResult = constraintLayout2;
        this.etOutputFileName = editText;
        this.etSynthesisText = appCompatEditText;
        this.fragmentContainer = view2;
        this.layoutTxt = linearLayout;
        this.llLoading = linearLayout2;
        this.llOperate = relativeLayout;
        this.llQuickActions = constraintLayout3;
        this.motionLayout = motionLayout;
        this.spacerEdit = space;
        this.spacerTop = space2;
        this.tip0Container = constraintLayout4;
        this.tip0Icon = imageView5;
        this.tip0Text = textView5;
        this.tip1Container = constraintLayout5;
        this.tip1Icon = imageView6;
        this.tip1Text = textView6;
        this.tip2Container = constraintLayout6;
        this.tip2Icon = imageView7;
        this.tip2Text = textView7;
        this.tip3Container = constraintLayout7;
        this.tip3Icon = imageView8;
        this.tip3Text = textView8;
        this.tvDuration = textView9;
        this.tvFileNameLabel = textView10;
        this.tvFooterRemind = textView11;
        this.tvInputLabel = textView12;
        this.tvPreview = textView13;
        this.tvTitle = textView14;
    }

    /**
     * Returns the last control set, or null before any setControl call.
     */
    public ISpeechSynthesisView getControl() {
        return this.mControl;
    }

    public abstract void setControl(ISpeechSynthesisView iSpeechSynthesisView);

    /**
     * Returns the last view model set, or null before any setVm call.
     */
    public SpeechSynthesisRp getVm() {
        return this.mVm;
    }

    public abstract void setVm(SpeechSynthesisRp speechSynthesisRp);
}
