/*
 * Maps a page index to the video file name of the page held as the first element of the Pair at
 * that position. An index outside the list makes get throw.
 */
package com.selretix.chanjing.ui.navigation.dialog.clone_audio;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class VideoFileNameAt implements Function1 {

    public final List $pages;

    public VideoFileNameAt(List pages) {
        this.$pages = pages;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = (Integer) obj;
        return ((VoiceCloneGuidePage) ((Pair) this.$pages.get(index)).getFirst()).getVideoFileName();
    }

}
