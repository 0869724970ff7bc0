/*
 * Row holder that finds a cover video player in its item view and sets it up for each bound entry.
 * bindVideo sets full-screen scaling, pushes the entry's URL and list position through one reused
 * option builder, attaches the callback that switches mute on fullscreen, and loads the entry's
 * cover with a fallback error drawable.
 */
package com.selretix.chanjing.ui.navigation.home.video.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.navigation.home.video.SampleCoverVideo;
import com.selretix.component.dh.entity.Elements;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

/**
 * 正常的带封面Holder
 */
public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {

    public final SampleCoverVideo player;

    public final GSYVideoOptionBuilder optionBuilder;

    public RecyclerItemNormalHolder(Context context, View v) {
        super(v);
        player = v.findViewById(R.id.video_video_cover);
        new ImageView(context);
        optionBuilder = new GSYVideoOptionBuilder();
    }

    public final void bindVideo(int position, Elements entity) {
        // A static call, so this scaling mode is shared library state, not set per row.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);

        SampleCoverVideo gsyVideoPlayer = player;
        gsyVideoPlayer.setVisibility(View.VISIBLE);

        // The builder is kept across binds, so each bind overwrites URL, position and callback
        // before build applies them to this row's player.
        optionBuilder
                .setIsTouchWiget(false)
                .setUrl(entity.getUrl())
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag("RecyclerView2List")
                .setLooping(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setPlayPosition(position)
                .setAutoFullWithSize(false)
                .setShowPauseCover(false)
                .setEnlargeImageRes(0)
                .setShrinkImageRes(0)
                .setVideoAllCallBack(new RecyclerItemNormalHolder$1(this)).build(gsyVideoPlayer);

        gsyVideoPlayer.loadCover(R.drawable.home_image_error, entity.getCover());
    }

    public SampleCoverVideo getPlayer() {
        return player;
    }
}
