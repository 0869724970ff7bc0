/*
 * Runs on a Timer thread: while recording is not paused it stores the elapsed milliseconds since
 * recordStartTime and posts SwitchRunnable to the UI thread.
 */
package com.selretix.chanjing.ui.activity.editor

import java.util.TimerTask
import unnamed.SwitchRunnable

class EditorTimerTask(val activity: ScriptEditorActivity) : TimerTask() {
    companion object {
        private const val DEFAULT_FLAG = 19

    }
    override fun run() {
        // 暂停的时候就不统计秒数
        if (!activity.recordingPaused) {
            activity.recordElapsed = System.currentTimeMillis() - activity.recordStartTime
            activity.runOnUiThread(SwitchRunnable(activity, DEFAULT_FLAG))
        }
    }

}
