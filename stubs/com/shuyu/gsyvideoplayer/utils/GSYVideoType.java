// Stand-in for GSYVideoPlayer (not served): how every player scales the picture (a process-wide setting:
// SCREEN_TYPE_DEFAULT fits the video inside the view, SCREEN_TYPE_FULL fills the view and crops,
// SCREEN_MATCH_FULL stretches) and the render view in use (always a TextureView here).
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_FULL = 4;
    public static final int SCREEN_MATCH_FULL = -4;

    public static final int TEXTURE = 0;
    public static final int SUFRACE = 1;
    public static final int GLSURFACE = 2;

    private static int showType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getRenderType() {
        return TEXTURE;
    }
}
