/*
 * Provides one Function1 callback whose branch is fixed by the index given at construction. With
 * index 0 it receives a video file path, reads the video's size and duration and whether it has a
 * raw audio track, then either hands the video to a coroutine on the introduce activity's
 * lifecycle scope or shows a reminder dialog giving the reason for rejecting it. With any other
 * index it receives the clicked view, posts an exit report event, marks the transcribe activity as
 * exiting and launches a coroutine on its lifecycle scope. The activity passed in must be the type
 * that the chosen branch casts it to.
 */
package com.selretix.component.dh.v.activity;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.component.dh.event.DhReportEvent;
import com.selretix.component.dh.utils.DhReportKt;
import com.selretix.component.dh.v.dialog.RemindDialog;
import com.selretix.widget.trim.data.VideoInfo;
import com.selretix.widget.trim.utils.VideoSliceUtils;
import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import unnamed.LogStringUtils;

/**
 * Index 0 checks a picked video in DigitalHumanIntroduceActivity, any other index handles the exit click of TranscribeActivity.
 */
public final class ActivityActionHandler implements Function1 {

    /**
     * Zero selects the video check; every other value selects the exit click.
     */
    public final int index;
    /**
     * Cast in invoke to DigitalHumanIntroduceActivity or TranscribeActivity according to index, so
     * a mismatched pair fails with ClassCastException.
     */
    public final AppCompatActivity activity;

    public ActivityActionHandler(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object basePath) {
        int index = this.index;
        AppCompatActivity activity = this.activity;
        switch (index) {
            case 0: {
                Unit unit2;
                final String innerPath = (String) basePath;
                DigitalHumanIntroduceActivity digitalHumanIntroduceActivity = (DigitalHumanIntroduceActivity) activity;
                // Kotlin's Lazy creates the dialog on the first getValue and returns that same
                // instance on each later call, so all the setters below configure one dialog.
                final Lazy remindDialogLazy = digitalHumanIntroduceActivity.lazySecond;
                VideoSliceUtils.INSTANCE.getClass();
                VideoInfo videoInfo = VideoSliceUtils.extractVideoInfo(innerPath);
                boolean hasRawAudioTrack = VideoSliceUtils.hasRawAudioTrack(innerPath);
                // If no info can be read from the path, the callback returns without launching
                // work or showing a dialog.
                if (videoInfo == null) {
                    unit2 = Unit.a;
                } else {
                    Timber.a_5.b(LogStringUtils.concatStrings("videoInfo: ", new Gson().f(videoInfo)));
                    boolean is4k = true;
                    // The check counts 4K in either orientation. 3840x2160 and 2160x3840 both keep
                    // is4k true, while 1920x1080 fails both halves and clears it.
                    if ((videoInfo.getWidth() < 3840 || videoInfo.getHeight() < 2160) && (videoInfo.getHeight() < 3840 || videoInfo.getWidth() < 2160)) {
                        is4k = false;
                    }
                    // A video goes ahead only if it is longer than 15000 ms, below 4K and has no
                    // raw audio track, so exactly 15000 ms gets the dialog. The dialog texts give
                    // 4K first, then the audio track, then length, so a short 4K video is reported
                    // as 4K.
                    if (videoInfo.getDurationMs() > 15000L && !is4k && !hasRawAudioTrack) {
                        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(digitalHumanIntroduceActivity), null, null, new DigitalHumanIntroduceActivity$initObservers$1$1(videoInfo, digitalHumanIntroduceActivity, innerPath, null), 3);
                    } else {
                        ((RemindDialog) remindDialogLazy.getValue()).setTextColors(Color.parseColor("#75787E"));
                        ((RemindDialog) remindDialogLazy.getValue()).setTitle(is4k ? "暂不支持4K视频" : hasRawAudioTrack ? "视频包含暂不支持的音频格式" : "视频长度不符合要求");
                        ((RemindDialog) remindDialogLazy.getValue()).setDesc(is4k ? "请选择其他分辨率的视频" : hasRawAudioTrack ? "请更换其他的视频试试" : "请选择上传15秒~5分钟以内的视频");
                        ((RemindDialog) remindDialogLazy.getValue()).setBtnDesc("好的");
                        ((RemindDialog) remindDialogLazy.getValue()).G(digitalHumanIntroduceActivity.getSupportFragmentManager(), "RemindDialog");
                    }
                    unit2 = Unit.a;
                }
                return unit2;
            }
            default: {
                TranscribeActivity transcribeActivity = (TranscribeActivity) activity;
                View view = (View) basePath;
                EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_shoot_click_exit()));
                // The flag is set before the coroutine is launched, so it is already true when
                // that coroutine starts.
                transcribeActivity.isExiting = true;
                BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(transcribeActivity), null, null,
                        new TranscribeActivity$initListener$3$1(transcribeActivity, null), 3);
                return Unit.a;
            }
        }
    }
}
