/*
 * Runs one of several small UI tasks chosen by caseIndex. Each task casts target, payload and
 * extra to the types its branch expects, so a caller must pair every index with matching arguments
 * or run fails with a ClassCastException. The constructor only stores the four values, and any
 * index not listed throws UnsupportedOperationException. Case 9 posts the view's tickTask again
 * one second later, and its Ref.IntRef counter carries the remaining count from one tick to the
 * next.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.CameraState
import androidx.camera.core.impl.CameraInfoInternal
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.selretix.chanjing.databinding.ItemScriptResultBinding
import com.selretix.chanjing.ext.LisDelegate
import com.selretix.chanjing.ui.clone.AuthImagesAdapter
import com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter

import java.util.ArrayList

import kotlin.jvm.internal.Ref


class DispatchRunnable2 : Runnable {

    val target: Any?
    val payload: Any?
    val extra: Any?
    val caseIndex: Int

    /**
     * The argument order differs from the field order: caseIndex is the second parameter, not the
     * first.
     */
    constructor(target: Any?, caseIndex: Int, payload: Any?, extra: Any?) {
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    override fun run() {
        when (caseIndex) {
            3 -> {
                val url = target as String
                val viewHolder = payload as AuthImagesAdapter.ViewHolder
                val bitmap = extra as Bitmap
                // The holder may have been rebound to another video while the bitmap was being
                // produced, so the url check keeps a stale frame off a recycled row.
                if (url == viewHolder.videoUrl) {
                    viewHolder.binding.ivAuthImage.setImageBitmap(bitmap)
                }
            }

            7 -> {
                // Stops observing the state of the camera that has the given id
                val cameraInfos = target as ArrayList<CameraInfoInternal>
                val observer = payload as Observer<CameraState>
                val cameraIdToRemove = extra as String
                try {
                    // When no camera matches the id, cameraInfo is null and the safe calls skip
                    // the removal without error; an IllegalArgumentException raised here is
                    // swallowed.
                    val cameraInfo = cameraInfos.firstOrNull { it.cameraId == cameraIdToRemove }
                    val cameraState: LiveData<CameraState>? = cameraInfo?.cameraState
                    cameraState?.removeObserver(observer)
                } catch (e: IllegalArgumentException) {
                }
            }

            9 -> {
                val counter = target as Ref.IntRef
                val countDownView = payload as com.selretix.chanjing.ui.clone.widget.CountDownView
                val onFinish = extra as () -> Unit

                // Example: with a counter starting at 3, successive ticks one second apart show 3,
                // 2 and 1, and the fourth tick sees 0, hides the view and calls onFinish.
                val remain = counter.element
                if (remain > 0) {
                    countDownView.setText(remain.toString())
                    countDownView.startAnimation(
                        android.view.animation.AnimationUtils.loadAnimation(
                            countDownView.context,
                            android.R.anim.fade_in
                        )
                    )
                    counter.element = counter.element - 1
                    // Without a ticker no further tick is posted, and the countdown stops
                    // without hiding the view or calling onFinish.
                    countDownView.tickTask?.let { countDownView.postDelayed(it, 1000L) }
                } else {
                    countDownView.visibility = View.GONE
                    onFinish.invoke()
                }
            }

            // Unsubscribes the listener when the flowable is disposed.
            15 -> (target as LisDelegate<Any?, Any?, Any>).unsubscribe(payload, extra)

            17 -> {
                val binding = target as ItemScriptResultBinding
                val adapter = payload as ScriptResultAdapter
                val holder = extra as ScriptResultAdapter.ViewHolder
                // Focus and the caret move to the end of the text before the keyboard is
                // requested, because showSoftInput acts on the view that has focus.
                binding.tvContent.requestFocus()
                binding.tvContent.setSelection(binding.tvContent.text.length)
                val imm =
                    adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.tvContent, InputMethodManager.SHOW_IMPLICIT)

                // The list scrolls to the holder's position only when the item root is a direct
                // child of a RecyclerView.
                val parent = binding.getRoot().parent
                val recyclerView = if (parent is RecyclerView) {
                    parent
                } else {
                    null
                }
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(holder.adapterPosition)
                }
            }

            else -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
        }
    }
}
