package unnamed

import android.animation.ValueAnimator
import com.selretix.chanjing.manager.MattingResultManager
import com.selretix.lib_utils.sp.MMKVUtils
import kotlin.jvm.internal.Ref

/**
 * Pushes animated matting progress to the task, its stored value, its callbacks and its views.
 * Every [index] runs the same update.
 */
class MattingProgressListener(
    val lastProgress: Ref.IntRef,
    val taskInfo: MattingResultManager.TaskViewInfo,
    val taskId: String,
    val index: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires an Int-valued animator. A Float animator throws here.
        val progress = animation.animatedValue as Int
        // Animators can report the same Int on consecutive frames. Skipping repeats means storage,
        // callbacks and views only see changes.
        if (lastProgress.element == progress) return
        lastProgress.element = progress
        taskInfo.viewProgress = progress
        // The key includes taskId, so each task keeps its own last progress.
        MMKVUtils.mmkv.putInt(progress, "_matting_task2_$taskId")
        MattingResultManager.resultCache[taskId]?.forEach { callback ->
            callback(progress)
        }
        // Entries whose get() returns null are skipped.
        MattingResultManager.viewsByTaskId[taskId]?.forEach { ref ->
            ref.get()?.setProgress(progress)
        }
    }
}
