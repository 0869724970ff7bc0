/*
 * Packs one of several deferred callbacks into a single Runnable. The constructor stores an owner,
 * three arguments and a caseIndex, and run later casts those four objects to the types that case
 * expects and passes them on. Cases 0–2, 5 and 6 forward straight to library or widget helpers.
 * Cases 3 and 4 drive a surface processor and report the result through a future completer, and
 * every other caseIndex runs a picture-in-picture sequence. If caseIndex does not match the real
 * types of the stored objects, the error shows up as a ClassCastException when run executes, not
 * at construction.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.compose.runtime.MutableState
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.ui.PlayerView
import com.selretix.widget.textview.CountDownView
import com.google.common.base.Predicate
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.fetch.`ListenerCoordinator$mainListener$1`
import com.tonyodev.fetch2.model.FetchGroupInfo
import com.tonyodev.fetch2core.Reason
import io.sanghun.compose.video.pip.a
import kotlin.jvm.internal.Ref

class CallbackRunnable : Runnable {
    /**
     * Selects the branch in run. Values outside 0–6 all reach the final branch.
     */
    val caseIndex: Int
    val owner: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    constructor(owner: Any?, arg1: Any?, arg2: Any?, arg3: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.owner = owner
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    override fun run() {
        when (this.caseIndex) {
            0 -> {
                BasePreloadManager.i(
                    this.owner as BasePreloadManager,
                    this.arg1 as MediaItem,
                    this.arg2 as Predicate<*>,
                    this.arg3 as PreloadException
                )
            }

            1 -> {
                BasePreloadManager.j(
                    this.owner as BasePreloadManager,
                    this.arg1 as MediaSource,
                    this.arg2 as Predicate<*>,
                    this.arg3 as PreloadException
                )
            }

            2 -> {
                CountDownView.timeCountDownTick(
                    this.owner as Ref.IntRef,
                    this.arg1 as Function1<*, *>,
                    this.arg2 as CountDownView,
                    this.arg3 as Function0<*>
                )
            }

            3 -> {
                val processor = this.owner as DefaultSurfaceProcessor
                val dynamicRange = this.arg1 as DynamicRange
                val surfaceOutputs = this.arg2 as Map<*, *>
                val completer = this.arg3 as CallbackToFutureAdapter.Completer<Any?>

                // The completer gets null when the call returns normally, or the RuntimeException
                // it throws. Either way, whoever waits on the adapted future sees the outcome.
                try {
                    processor.V.e(dynamicRange, surfaceOutputs)
                    completer.set(null)
                } catch (exception: RuntimeException) {
                    completer.setException(exception)
                }
            }

            4 -> {
                val processor = this.owner as DualSurfaceProcessor
                val dynamicRange = this.arg1 as DynamicRange
                val surfaceOutputs = this.arg2 as Map<*, *>
                val completer = this.arg3 as CallbackToFutureAdapter.Completer<Any?>

                // Same completion pattern as case 3, applied to a DualSurfaceProcessor.
                try {
                    processor.V.e(dynamicRange, surfaceOutputs)
                    completer.set(null)
                } catch (exception: RuntimeException) {
                    completer.setException(exception)
                }
            }

            5 -> {
                FetchGroupInfo.b(
                    this.owner as FetchGroupInfo,
                    this.arg1 as List<*>,
                    this.arg2 as Reason,
                    this.arg3 as Download
                )
            }

            6 -> {
                `ListenerCoordinator$mainListener$1`.H(
                    this.owner as FetchListener,
                    this.arg1 as Download,
                    this.arg2 as com.tonyodev.fetch2.Error,
                    this.arg3 as Throwable
                )
            }

            else -> {
                // Reached by caseIndex 7 or any other unmatched value, including negatives.
                val context = this.owner as Context
                val playerView = this.arg1 as PlayerView
                val onPip = this.arg2 as Function0<*>
                val isPipActive = this.arg3 as MutableState<*>
                a(context, playerView)
                // The caller's callback runs on this same thread, right after a returns.
                onPip.invoke()
                // The isPipActive update is wrapped in a DelayedStateSetter and posted to the main
                // looper with a 500 ms delay. It therefore runs on the main thread after the calls
                // above, not inside this run.
                Handler(Looper.getMainLooper()).postDelayed(DelayedStateSetter(isPipActive, 8), 500L)
            }
        }
    }
}
