/*
 * Implements a one-argument callback for ExportEffectVideoActivity, with the branch fixed at
 * construction by caseIndex. Index 0 sends an Int progress to the activity, 1 shows a String as a
 * short toast, and every other index takes a BeautyViewState and passes each key and intensity of
 * each child node to effectManager.f. Every index except 0, 1 and 2 first hands the view model's
 * enabled composer node paths to effectManager.d. Every branch returns Unit.
 */
package unnamed

import android.util.Log
import android.widget.Toast
import com.selretix.component.dh.v.beauty.BeautyViewState
import com.selretix.component.dh.v.export.ExportEffectVideoActivity
import kotlin.jvm.functions.Function1

class BeautyEffectAdapter(
    val activity: ExportEffectVideoActivity,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> return Unit.also {
                // A null or non-Int argument makes this cast throw before anything is posted.
                val progress = p1 as Int
                // runOnUiThread runs the block at once when already on the UI thread and posts it
                // otherwise, so updateProgress always runs on that thread.
                activity.runOnUiThread {
                    activity.updateProgress(progress)
                }
            }
            1 -> return Unit.also {
                val message = p1 as String
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            2 -> return Unit.also {
                val viewState = p1 as BeautyViewState
                // Keys and intensities pair up by position: a node with keys [a, b] sends
                // intensityArray[0] with a and intensityArray[1] with b, so intensityArray must be
                // at least as long as keyArray. A null effectManager skips every call.
                viewState.beautyEffectList.forEach { effect ->
                    effect.childNodeList.forEach { node ->
                        node.keyArray.forEachIndexed { index, key ->
                            activity.effectManager?.f(node.path, key, node.intensityArray[index])
                        }
                    }
                }
            }
            3 -> return Unit.also {
                val viewState = p1 as BeautyViewState
                // d is called before the per-key loop, so the path array is handed over before any
                // intensity is passed to f.
                activity.effectManager?.d(activity.beautyViewModel.allEnableComposerNodePathArray)
                viewState.beautyEffectList.forEach { effect ->
                    effect.childNodeList.forEach { node ->
                        node.keyArray.forEachIndexed { index, key ->
                            activity.effectManager?.f(node.path, key, node.intensityArray[index])
                        }
                    }
                }
            }
            else -> return Unit.also {
                val viewState = p1 as BeautyViewState
                activity.effectManager?.d(activity.beautyViewModel.allEnableComposerNodePathArray)
                viewState.beautyEffectList.forEach { effect ->
                    effect.childNodeList.forEach { node ->
                        node.keyArray.forEachIndexed { index, key ->
                            if (activity.effectManager?.f(node.path, key, node.intensityArray[index]) == true) {
                                Log.e("123-->", key)
                            }
                        }
                    }
                }
            }
        }
    }
}
