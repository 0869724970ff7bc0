/*
 * Playback callback for a list row's player that keeps inline playback muted and turns sound on
 * only in fullscreen; it reaches the player through the owning holder.
 */
package com.selretix.chanjing.ui.navigation.home.video.holder;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

class RecyclerItemNormalHolder$1 extends GSYSampleCallBack {

    public final RecyclerItemNormalHolder holder;

    public RecyclerItemNormalHolder$1(RecyclerItemNormalHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onEnterFullscreen(String url, Object... objects) {
        GSYVideoManager.instance().setNeedMute(false);
        // Takes the first extra argument of the fullscreen event as a String title, so a
        // non-String value throws.
        this.holder.player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
    }

    @Override
    public final void onPrepared(String url, Object... objects) {
        // Mutes only when preparation ends outside fullscreen, so fullscreen keeps its sound.
        if (!this.holder.player.isIfCurrentIsFullscreen()) {
            GSYVideoManager.instance().setNeedMute(true);
        }
    }

    @Override
    public final void onQuitFullscreen(String url, Object... objects) {
        GSYVideoManager.instance().setNeedMute(true);
    }
}
