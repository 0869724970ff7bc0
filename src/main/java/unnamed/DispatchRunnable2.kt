package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.CameraState
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.core.util.Preconditions
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.KeyRequestInfo
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource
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
import com.google.common.collect.ImmutableMap
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import org.libpag.PAGFile
import org.libpag.PAGView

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
            0 -> AudioRendererEventListener.EventDispatcher.i(
                target as AudioRendererEventListener.EventDispatcher,
                payload as Format,
                extra as androidx.media3.exoplayer.DecoderReuseEvaluation
            )

            1 -> {
                val audioSource = target as AudioSource
                val executor = payload as Executor
                val callback = extra as AudioSource.AudioSourceCallback

                // Depends on ordinal order. Only ordinal 0 accepts the executor and callback.
                // Ordinals 1 and 2 report an assertion and leave both unchanged. Any other ordinal
                // does nothing.
                when (audioSource.g.ordinal) {
                    0 -> {
                        audioSource.j = executor
                        audioSource.k = callback
                    }

                    1,
                    2 -> {
                        AssertionLog.report("The audio recording callback must be registered before the audio source is started.")
                    }
                }
            }

            2 -> AudioTrackAudioOutput.a(
                target as AudioTrack,
                payload as Handler,
                extra as ListenerSet<*>
            )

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

            11 -> {
                val surfaceProcessor = target as DefaultSurfaceProcessor
                val onSuccess = payload as Runnable
                val onFailure = extra as Runnable
                // Exactly one of the two runnables runs, chosen by the processor's flag at the
                // time of this call.
                if (surfaceProcessor.e0) {
                    onSuccess.run()
                } else {
                    onFailure.run()
                }
            }

            12 -> DrmSessionEventListener.EventDispatcher.d(
                target as DrmSessionEventListener.EventDispatcher,
                payload as DrmSessionEventListener,
                extra as Exception
            )

            13 -> DrmSessionEventListener.EventDispatcher.f(
                target as DrmSessionEventListener.EventDispatcher,
                payload as DrmSessionEventListener,
                extra as KeyRequestInfo
            )

            14 -> {
                val surfaceProcessor = target as DualSurfaceProcessor
                val onSuccess = payload as Runnable
                val onFailure = extra as Runnable
                // Same contract as case 11. Exactly one of onSuccess and onFailure runs.
                if (surfaceProcessor.a0) {
                    onSuccess.run()
                } else {
                    onFailure.run()
                }
            }

            15 -> deliverFlowableValue(target as LisDelegate, payload, extra)

            16 -> PAGView.a(
                target as PAGView,
                payload as String,
                extra as PAGFile.LoadListener
            )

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

            18 -> ServerSideAdInsertionMediaSource.a(
                target as ServerSideAdInsertionMediaSource,
                payload as ImmutableMap<Any, Any>,
                extra as Timeline
            )

            19 -> (target as SurfaceProcessorNode).a(
                payload as SurfaceEdge,
                extra as Map.Entry<*, *>
            )

            20 -> Util.c(
                target as ListenableFuture<*>,
                payload as SettableFuture<*>,
                extra as AsyncFunction<*, *>
            )

            21 -> Util.a(target as SettableFuture<*>, payload as Runnable, extra)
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
