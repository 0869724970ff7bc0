/*
 * Orders video projects newest first by comparing make times with the arguments swapped.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.project.VideoProject

private class ProcessDateSequenceLambda2Comparator<T> : Comparator<VideoProject> {
    override fun compare(o: VideoProject, t1: VideoProject): Int {
        return t1.makeTime.compareTo(o.makeTime)
    }
}
