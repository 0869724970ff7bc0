package com.selretix.widget.trim2

/** The listener and move modes of the crop timeline (VideoTimelineView2). */
class VideoTimelineView private constructor() {

    /** Which part of the timeline a finished drag moved. */
    enum class MoveMode { LEFT, RIGHT, CURSOR, NONE }

    interface OnCropRangeChangedListener {
        /** The crop edges moved: their x positions and the times they stand for. */
        fun onCropRangeChanged(leftPosition: Float, rightPosition: Float, leftTimeUs: Long, rightTimeUs: Long)

        /** A move was undone because the range would have become shorter than the minimum. */
        fun onCropRangeReset()

        /** The timeline was configured; the left handle sits at initialPosition. */
        fun onCropStarted(initialPosition: Float)

        /** A drag began on a handle or the crop area. */
        fun onPauseRequested()

        /** The crop area is being dragged to position. */
        fun onCursorMoved(position: Float)

        fun onMoveFinished(moveMode: MoveMode)
    }
}
