package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.CameraState
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.Threads
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.core.util.Preconditions
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.recyclerview.widget.RecyclerView

import com.selretix.chanjing.databinding.ItemScriptResultBinding
import com.selretix.chanjing.ext.deliverFlowableValue
import com.selretix.chanjing.ext.LisDelegate
import com.selretix.chanjing.ui.clone.AuthImagesAdapter
import com.selretix.chanjing.ui.clone.RecordCountdownFinishedCallback
import com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter
import com.selretix.widget.textview.CountDownView
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.common.base.Predicate

import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref


/**
 * Runs one of several unrelated actions, picked by caseIndex. Each case casts target, payload and
 * extra to its own types, so a caseIndex paired with arguments of other types throws
 * ClassCastException when run() is called.
 */
class DispatchRunnable2 : Runnable {

    val target: Any?
    val payload: Any?
    val extra: Any?
    val caseIndex: Int

    constructor(target: Any?, caseIndex: Int, payload: Any?, extra: Any?) {
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    /**
     * Always builds case 10, with the scheduler as target, the context as payload and the event as
     * extra.
     */
    constructor(
        scheduler: DefaultScheduler,
        context: TransportContext,
        callback: ScheduleCallback,
        event: EventInternal
    ) {
        caseIndex = 10
        target = scheduler
        payload = context
        extra = event
    }

    override fun run() {
        when (caseIndex) {
            3 -> {
                val addr = target as String
                val viewHolder = payload as AuthImagesAdapter.ViewHolder
                val bitmap = extra as Bitmap
                // The bitmap is applied only if the holder still shows the same address. A holder
                // that was rebound to another URL while the bitmap loaded keeps its current image.
                if (addr == viewHolder.videoUrl) {
                    viewHolder.binding.ivAuthImage.setImageBitmap(bitmap)
                }
            }

            4 -> BasePreloadManager.e(
                target as BasePreloadManager<*>,
                payload as MediaItem,
                extra as MediaSource
            )

            5 -> BasePreloadManager.c(
                target as BasePreloadManager<*>,
                payload as MediaItem,
                extra as Predicate<Int>
            )

            6 -> {
                val bufferedAudioStream = target as BufferedAudioStream
                val callback = payload as AudioStream.AudioStreamCallback
                val executor = extra as Executor
                bufferedAudioStream.g.a(callback, executor)
            }

            7 -> {
                // Stops observing the state of the camera that has the given id
                val cameraInfos = target as ArrayList<CameraInfoInternal>
                val observer = payload as Observer<CameraState>
                val cameraIdToRemove = extra as String
                // No camera with a matching id means nothing is removed. An
                // IllegalArgumentException thrown during the lookup or the removal is swallowed.
                try {
                    val cameraInfo = cameraInfos.firstOrNull { it.cameraId == cameraIdToRemove }
                    val cameraState: LiveData<CameraState>? = cameraInfo?.cameraState
                    cameraState?.removeObserver(observer)
                } catch (e: IllegalArgumentException) {
                }
            }

            8 -> CountDownView.countDownTick(
                target as Ref.IntRef,
                payload as CountDownView,
                extra as Function0<Unit>
            )

            // Counts down once per second. With counter.element = 3 the view shows 3, 2 and 1, one
            // second apart. The next run sees 0, hides the view and calls onFinish exactly once.
            9 -> {
                val counter = target as Ref.IntRef
                val remainText = payload as com.selretix.chanjing.ui.clone.widget.CountDownView
                val onFinish = extra as RecordCountdownFinishedCallback

                val remain = counter.element
                if (remain > 0) {
                    remainText.setText(remain.toString())
                    remainText.startAnimation(
                        android.view.animation.AnimationUtils.loadAnimation(
                            remainText.context,
                            android.R.anim.fade_in
                        )
                    )
                    // Decremented only after the current value is shown, so the value shown first
                    // is the starting count itself.
                    counter.element = counter.element - 1
                    // Without a tickTask no further tick is posted, and the countdown stops
                    // without hiding the view or calling onFinish.
                    remainText.tickTask?.let { remainText.postDelayed(it, 1000L) }
                } else {
                    remainText.visibility = View.GONE
                    onFinish.invoke()
                }
            }

            10 -> {
                val scheduler = target as DefaultScheduler
                val backendName = payload as TransportContext
                val encodedEvent = extra as EventInternal
                val logger = DefaultScheduler.f
                // Any exception from the lookup or from decorate is logged and swallowed, so this
                // case never lets an exception escape run().
                try {
                    val backend = scheduler.c.get(backendName.getBackendName())
                    // With no backend registered under that name, a warning is logged and the
                    // event is never scheduled.
                    if (backend == null) {
                        val message =
                            "Transport backend '" + backendName.getBackendName() + "' is not registered"
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        val callback = backend.decorate(encodedEvent)
                        scheduler.e.b(
                            DispatchingCallback(
                                scheduler,
                                1,
                                backendName,
                                callback
                            )
                        )
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                }
            }

            15 -> deliverFlowableValue(target as LisDelegate, payload, extra)

            17 -> {
                val binding = target as ItemScriptResultBinding
                val adapter = payload as ScriptResultAdapter
                val holder = extra as ScriptResultAdapter.ViewHolder
                // Focus and the cursor at the end of the text are set before the soft keyboard is
                // requested, so the keyboard opens on the field with the caret after the last
                // character.
                binding.tvContent.requestFocus()
                binding.tvContent.setSelection(binding.tvContent.text.length)
                val imm =
                    adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.tvContent, InputMethodManager.SHOW_IMPLICIT)

                val parent = binding.getRoot().parent
                val recyclerView = if (parent is RecyclerView) {
                    parent
                } else {
                    null
                }
                // Scrolling happens only when the item root is attached directly to a
                // RecyclerView. Otherwise only focus and the keyboard are applied.
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(holder.adapterPosition)
                }
            }

            22 -> {
                val cancelled = target as AtomicBoolean
                val builder = payload as SessionConfig.Builder
                val callback = extra as CameraCaptureCallback
                // The check's message requires this to run on the main thread. The check comes
                // before the flag is set and before the builder is changed.
                Preconditions.i(
                    "Surface update cancellation should only occur on main thread.",
                    Threads.b()
                )
                cancelled.set(true)
                builder.n(callback)
            }

            else -> VideoRendererEventListener.EventDispatcher.h(
                target as VideoRendererEventListener.EventDispatcher,
                payload as Format,
                extra as DecoderReuseEvaluation
            )
        }
    }
}
