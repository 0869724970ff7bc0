/*
 * Handles a click on the image authorization screen according to an integer action code fixed at
 * construction. Code 0 checks authorization history, code 1 opens a bottom sheet listing earlier
 * authorization images, and any other code fetches a share code. Each branch hands the actual work
 * to a launch method on the activity.
 */
package com.selretix.chanjing.ui.clone;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;


import com.selretix.chanjing.databinding.DialogPreviousAuthImagesBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;


import unnamed.CallbackDispatcher;
import unnamed.DismissDialogClickListener;

public final class PreviousAuthImagesClickListener implements View.OnClickListener {
    public final int action;
    public final ImageAuthorizationActivity activity;

    public PreviousAuthImagesClickListener(ImageAuthorizationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ImageAuthorizationActivity activity = this.activity;
        switch (action) {
            case 0:
                // If there is no share code yet, the click does nothing.
                if (activity.shareCode != null) {
                    activity.launchCheckAuthHistory();
                    break;
                }
                break;
            case 1:
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                DialogPreviousAuthImagesBinding binding = DialogPreviousAuthImagesBinding.inflate(activity.getLayoutInflater());
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int screenHeight = displayMetrics.heightPixels;
                // This is two thirds of the screen height, truncated by integer division; for
                // example, 2400 pixels gives 1600.
                int desiredHeight = (screenHeight * 2) / 3;
                // The width is MATCH_PARENT. These params are set on the root before
                // setContentView, so the sheet takes this fixed height.
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, desiredHeight));
                dialog.setContentView(binding.getRoot());
                // The adapter is built with a dispatcher that holds both the activity and this
                // dialog.
                AuthImagesAdapter adapter = new AuthImagesAdapter(new CallbackDispatcher(activity, dialog, 16));
                binding.rvImages.setAdapter(adapter);
                // The adapter passed to the loader is the same instance already attached to the
                // sheet's list.
                activity.launchLoadPreviousAuthImages(adapter);
                // The close icon only dismisses the sheet.
                binding.ivClose.setOnClickListener(new DismissDialogClickListener(dialog, 1));
                dialog.show();
                break;
            default:
                activity.launchFetchShareCode();
                break;
        }
    }
}
