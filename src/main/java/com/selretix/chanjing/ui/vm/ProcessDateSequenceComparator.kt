package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.project.VideoProject

/**
 * Sorts projects in descending order of make time.
 */
private class ProcessDateSequenceComparator<T> : Comparator<VideoProject> {
    /**
     * Arguments are swapped so later make times sort first; equal times give zero.
     */
    override fun compare(o: VideoProject, t1: VideoProject): Int {
        return t1.makeTime.compareTo(o.makeTime) // Descending order by time
    }
}
