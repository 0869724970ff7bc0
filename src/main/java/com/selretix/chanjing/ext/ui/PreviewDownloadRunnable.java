/*
 * A Runnable that passes the preview activity to one of three static handlers, chosen by the kind
 * fixed at construction.
 */
package com.selretix.chanjing.ext.ui;

public final class PreviewDownloadRunnable implements Runnable {
    public final int kind;
    public final PreviewEditVideoActivity activity;

    public PreviewDownloadRunnable(PreviewEditVideoActivity previewEditVideoActivity, int i) {
        this.kind = i;
        this.activity = previewEditVideoActivity;
    }

    @Override
    public final void run() {
        // Kind 0 runs the complete handler and kind 1 the failure handler. Every other value,
        // including negatives, runs the status-unknown handler.
        switch (kind) {
            case 0:
                PreviewEditVideoActivity$downLoad$2.showDownloadComplete(activity);
                return;
            case 1:
                PreviewEditVideoActivity$downLoad$2.showDownloadFailure(activity);
                return;
            default:
                PreviewEditVideoActivity$downLoad$2.showDownloadStatusUnknown(activity);
                return;
        }
    }
}
