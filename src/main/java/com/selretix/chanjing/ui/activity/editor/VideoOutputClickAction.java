/*
 * Handles the output-video click on VideoEditorActivity. When the view model allows output, it
 * launches the output coroutine in the activity's lifecycle scope and then logs the click twice,
 * once as a MobclickAgent event and once through the app's own Report instance.
 */
package com.selretix.chanjing.ui.activity.editor;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel;
import com.umeng.analytics.MobclickAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class VideoOutputClickAction implements Function0 {
    public final VideoEditorActivity activity;

    public VideoOutputClickAction(VideoEditorActivity videoEditorActivity) {
        this.activity = videoEditorActivity;
    }

    @Override
    public final Object invoke() {
        VideoEditorActivity videoEditorActivity = this.activity;
        VideoEditorViewModel videoEditorViewModel = videoEditorActivity.viewModel;
        if (videoEditorViewModel == null) {
            videoEditorViewModel = null;
        }
        // If canOutputVideo returns false, nothing is launched and neither event is logged.
        if (!videoEditorViewModel.canOutputVideo()) {
            return Unit.INSTANCE;
        }
        // The launch returns without waiting, so the two logging calls below run right after the
        // coroutine starts, not after the video is made.
        BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(videoEditorActivity), null, null, new VideoEditorActivity$setupViews$1$3$1(videoEditorActivity, null), 3);
        MobclickAgent.onEvent(videoEditorActivity, "edit-outputvideo");
        // Report is a shared singleton taken from its companion; the attributes passed are the
        // page, action and target labels, with the last two left empty.
        Report.Companion.getInstance().reportEvent(new DBAttributes("编辑页", "点击", "生成视频", "", ""));
        return Unit.INSTANCE;
    }
}
