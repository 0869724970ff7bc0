/*
 * Binds the four views of the item_novice_guide_task layout: one image and three text views.
 * inflate always routes through bind, which finds each child by id in order. bind builds the
 * binding only when all four are present, and otherwise reports the resource name of the first
 * absent id to MissingViewReporter.reportMissing.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class ItemNoviceGuideTaskBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivTask;
    public final TextView tvBeanReward;
    public final TextView tvStatus;
    public final TextView tvTaskName;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ItemNoviceGuideTaskBinding(ConstraintLayout rootView, ImageView ivTask,
            TextView tvBeanReward, TextView tvStatus, TextView tvTaskName) {
        this.rootView = rootView;
        this.ivTask = ivTask;
        this.tvBeanReward = tvBeanReward;
        this.tvStatus = tvStatus;
        this.tvTaskName = tvTaskName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoviceGuideTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoviceGuideTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the returned view as the layout root rather than parent. The
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_novice_guide_task, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            ((ViewGroup)parent).addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoviceGuideTaskBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block, past the return, into the reporting code.
        missingId:
        {
            // Lookups run in the order iv_task, tv_bean_reward, tv_status, tv_task_name. id keeps
            // the last attempted one, so a missing tv_status leaves id at R.id.tv_status.
            id = R.id.iv_task;
            ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
            if (ivTask == null) {
                break missingId;
            }

            id = R.id.tv_bean_reward;
            TextView tvBeanReward = ViewBindings.findChildViewById(rootView, id);
            if (tvBeanReward == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new ItemNoviceGuideTaskBinding((ConstraintLayout) rootView, ivTask, tvBeanReward,
                    tvStatus, tvTaskName);
        }
        // getResourceName turns the numeric id back into a readable name for the report.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.reportMissing("Missing required view with ID: ".concat(missingId));
        // Returned only when reportMissing does not throw, in spite of the @NonNull annotation.
        return null;
    }
}
