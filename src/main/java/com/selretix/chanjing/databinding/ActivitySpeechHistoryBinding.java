/*
 * Defines the data-binding contract for activity_speech_history. It exposes the empty-state image,
 * the history RecyclerView, the search EditText and a Space named toolbar, plus two bindable
 * variables: a SpeechHistoryRp view model and an ISpeechHistoryView control. The static bind and
 * inflate helpers go through ViewDataBinding with the default DataBindingComponent, which creates
 * the concrete binding class generated for this layout. The setters are abstract and implemented
 * in that class.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.ISpeechHistoryView;
import com.selretix.chanjing.ext.rp.SpeechHistoryRp;

public abstract class ActivitySpeechHistoryBinding extends ViewDataBinding {
    public final ImageView imgEmpty;
    /**
     * Both variables are protected so that the implementing class can read them directly while
     * binding and when handling clicks.
     */
    @Bindable
    protected ISpeechHistoryView mControl;
    @Bindable
    protected SpeechHistoryRp mVm;
    public final RecyclerView rvHistory;
    public final EditText search;
    public final Space toolbar;

    @Deprecated
    public static ActivitySpeechHistoryBinding bind(View view, Object obj) {
        // obj is the DataBindingComponent passed through; the cast holds only for a view inflated
        // from activity_speech_history.
        return (ActivitySpeechHistoryBinding) ViewDataBinding.bind(obj, view, R.layout.activity_speech_history);
    }

    @Deprecated
    public static ActivitySpeechHistoryBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivitySpeechHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_speech_history, null, false, obj);
    }

    public static ActivitySpeechHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySpeechHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySpeechHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySpeechHistoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivitySpeechHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_speech_history, viewGroup, z, obj);
    }

    /**
     * i is the number of observable fields the subclass tracks, and it is handed unchanged to
     * ViewDataBinding.
     */
    public ActivitySpeechHistoryBinding(Object obj, View view, int i, ImageView imageView, RecyclerView recyclerView, EditText editText, Space space) {
        super(obj, view, i);
        this.imgEmpty = imageView;
        this.rvHistory = recyclerView;
        this.search = editText;
        this.toolbar = space;
    }

    public SpeechHistoryRp getVm() {
        return this.mVm;
    }

    public ISpeechHistoryView getControl() {
        return this.mControl;
    }

    public abstract void setControl(ISpeechHistoryView iSpeechHistoryView);

    public abstract void setVm(SpeechHistoryRp speechHistoryRp);
}
