/*
 * Packages the decision on how to open one draft as a Kotlin no-argument function that returns
 * Unit, so it can be passed wherever a lambda is expected. Every input is captured in final fields
 * at construction. Each invoke call reads the stored flag again and then takes one path: show the
 * dialog, handle the draft directly, or hand the draft to an asynchronous policy request whose
 * outcome is left to a callback.
 */
package com.selretix.chanjing.utils.helper;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.R;
import com.selretix.chanjing.databinding.DialogRatingActivityBinding;
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager;
import com.selretix.chanjing.entity.project.VideoDraftProject;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.api.MaterialApi;
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp;
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel;
import com.selretix.chanjing.ui.vm.water.WaterViewModel;
import com.selretix.lib_base.util.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import unnamed.DialogSetupCallback;

/**
 * Opens a draft project. While the "first_rating" flag is set the rating dialog is shown instead;
 * drafts with status 1 or 2 are handled by the handleDraft coroutine, all others go through the
 * unshelve policy check first.
 */
public final class OpenDraftAction implements Function0<Unit> {
    public final FragmentActivity $activity;
    public final VideoDraftProject $project;
    public final MaterialApi $materialApi;
    public final UnshelvePolicyViewModel $unshelveModel;
    public final LoadingEditVideoRp $loadingRp;
    public final WaterViewModel $waterModel;

    public OpenDraftAction(FragmentActivity activity, FetchFileManager fetchFileManager, VideoDraftProject videoDraftProject, MaterialApi materialApi, LoadingEditVideoRp loadingEditVideoRp, UnshelvePolicyViewModel unshelvePolicyViewModel, WaterViewModel waterViewModel) {
        this.$activity = activity;
        this.$project = videoDraftProject;
        this.$materialApi = materialApi;
        this.$unshelveModel = unshelvePolicyViewModel;
        this.$loadingRp = loadingEditVideoRp;
        this.$waterModel = waterViewModel;
    }

    @Override
    public final Unit invoke() {
        // The default of TRUE means a device that has never stored "first_rating" counts as
        // flagged, so it gets the rating dialog.
        boolean firstRating = (Boolean) MMKVUtils.INSTANCE.decodeValue(Boolean.TRUE, "first_rating");
        FragmentActivity activity = $activity;
        if (firstRating) {
            ExtensionKt.dialog(activity, DialogRatingActivityBinding.inflate(LayoutInflater.from(activity)), R.style.RatingDialog,
                    new DialogSetupCallback(activity, 3)).show();
            // Returning here skips the draft entirely, so the project's status is never read on
            // this path.
            return Unit.INSTANCE;
        }
        VideoDraftProject project = $project;
        int status = project.getStatus();
        // Example: status 1 or 2 goes straight to handleDraft with no policy request, while status
        // 0 or 3 sends the project id to protocolJudge and leaves any further step to the
        // UnshelvePolicyCheck callback built from the captured activity, project and view models.
        if (status != 1 && status != 2) {
            String id = project.getId();
            UnshelvePolicyCheck callback = new UnshelvePolicyCheck(activity, project, $loadingRp, $waterModel);
            $unshelveModel.protocolJudge(id, callback);
        } else {
            DownLoadHelper.INSTANCE.handleDraft(activity, project);
        }
        return Unit.INSTANCE;
    }
}
