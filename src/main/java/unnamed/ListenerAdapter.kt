package unnamed

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.util.Range
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.camera2.internal.Camera2PresenceSource
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import androidx.camera.core.CameraX
import androidx.camera.core.ZoomState
import androidx.camera.core.impl.AdapterCameraInfo
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.view.CameraController
import androidx.camera.view.RotationProvider
import androidx.compose.runtime.State
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.cast.Cast
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackGroup
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.RankingDataComparator
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback
import com.chad.library.adapter4.BaseQuickAdapter
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.AppThemeActivity
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.lib.BaseActivity
import com.selretix.chanjing.ui.activity.bean.BeanDetailActivity
import com.selretix.chanjing.ui.activity.login.AuthControllerActivity
import com.selretix.chanjing.ui.activity.login.auth.AuthBusinessHandler
import com.selretix.chanjing.ui.activity.login.auth.AuthNavigationManager
import com.selretix.component.dh.databinding.ActivityCharacterBinding
import com.selretix.component.dh.entity.NewEditorAudioManModel
import com.selretix.component.dh.entity.RecentlyVoiceEntity
import com.selretix.component.dh.utils.avatar_create_b_click_show
import com.selretix.component.dh.v.activity.CharacterSetupActivity
import com.selretix.component.dh.v.fragment.DhDialogChooseVoiceFragment
import com.selretix.component.dh.v.opengl.BaseGLActivity
import com.selretix.lib_utils.ext.setEnabledWithBackground
import com.dorratro.labcv.core.imgsrc.video.TextureMovieEncoder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.hjq.toast.Toaster
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.CustomInterface
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Shared listener object; [kind] selects which behaviour is applied to [target].
 */
@Suppress("UNCHECKED_CAST")
class ListenerAdapter(
    val target: Any,
    val kind: Int,
) : TextureMovieEncoder.EncodeCallback, CallbackToFutureAdapter.Resolver<Any?>, ActivityResultCallback<Any?>,
    AuthUIControlClickListener, CustomInterface,
    RankingDataComparator.InvalidationListener, TabLayoutMediator.TabConfigurationStrategy, AccessibilityViewCommand,
    ByteArrayDataSource.UriResolver, DefaultTrackSelector.TrackInfo.Factory<Nothing>, CameraCharacteristicsProvider,
    RotationProvider.Listener,
    Function<Any?, Any?>, AudioCapabilitiesReceiver.Listener, OnApplyWindowInsetsListener, OnCompleteListener<Any?>,
    BaseQuickAdapter.OnItemClickListener<Any>, ObjectConstructor<Any?>,
    DrmSessionManagerProvider, RequirementsWatcher.Listener, StatisticsCallback, FFmpegSessionCompleteCallback {
    /**
     * Only the "700002" click is handled; every other control id is ignored.
     */
    override fun onClick(s: String?, context: Context?, s1: String?) {
        val authBusinessHandler = this@ListenerAdapter.target as AuthBusinessHandler
        if (s == "700002") {
            // The reported label depends on whether authType is 2.
            val str = if (authBusinessHandler.authType == 2) "绑定并登录" else "一键登录"
            val str2 = authBusinessHandler.reportSource
            // The click is reported only when a report source is set; the dialog check below runs
            // either way.
            if (str2 != null) {
                Report.getInstance().reportEvent(DBAttributes("登录页", "点击", str2, str))
            }
            val phoneNumberAuthHelper = authBusinessHandler.phoneNumberAuthHelper
            // The agreement dialog is shown when there is no auth helper or when its checkbox is
            // unticked.
            if (phoneNumberAuthHelper == null || !phoneNumberAuthHelper.queryCheckBoxIsChecked()) {
                AuthNavigationManager.showAgreementDialog(AuthNavigationCallback(authBusinessHandler, 1))
            }
        }
    }

    override fun onClick(context: Context?) {
        (this@ListenerAdapter.target as ClickCallback).invoke()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val context = this@ListenerAdapter.target as BeanDetailActivity
        // Position 0 is the info tab, 1 the effect tab, and any other position the voice tab.
        val string: String = if (position == 0) {
            context.getString(R.string.detail_vp_info)
        } else {
            if (position == 1) context.getString(R.string.detail_vp_effect) else context.getString(R.string.detail_vp_voice)
        }
        tab.b(string)
    }

    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        // Kind 20 serves the character setup voice list; every other kind serves the choose-voice
        // dialog.
        when (this.kind) {
            20 -> {
                val characterSetupActivity = this@ListenerAdapter.target as CharacterSetupActivity
                val recentlyVoiceEntity = characterSetupActivity.voiceAdapter.getItem(position) as RecentlyVoiceEntity?
                if (recentlyVoiceEntity != null && recentlyVoiceEntity.isAudio) {
                    // Tapping position 1 again while it is selected clears the selection; any
                    // other audio tap selects the item.
                    if (position == characterSetupActivity.selectedPosition && position == 1) {
                        characterSetupActivity.voiceAdapter.toggleCheck(position)
                        characterSetupActivity.resetSelection()
                        characterSetupActivity.refreshVoiceState()
                    } else {
                        characterSetupActivity.onVoiceSelected()
                        EventBus.getDefault().post(avatar_create_b_click_show)
                        characterSetupActivity.selectedPosition = position
                        // The item is checked only when it is not already checked.
                        if (!recentlyVoiceEntity.isCheck) {
                            characterSetupActivity.voiceAdapter.setChecked(position)
                        }
                    }
                    // The first item's state and the enabled next button are refreshed after every
                    // audio tap, selecting or clearing.
                    characterSetupActivity.updateFirstItemState(position == 0)
                    (characterSetupActivity.viewBinding as ActivityCharacterBinding).btnNextStep
                        .setEnabledWithBackground(true, characterSetupActivity.getDrawable(2131100719))
                } else {
                    // A null item and a non-audio item both take this path.
                    characterSetupActivity.onNonAudioItemClick()
                }
            }
            else -> {
                val dhDialogChooseVoiceFragment = this@ListenerAdapter.target as DhDialogChooseVoiceFragment
                // The position is recorded before the item is read, so it is set even when the
                // item is null.
                dhDialogChooseVoiceFragment.selectedPosition = position
                val newEditorAudioManModel =
                    dhDialogChooseVoiceFragment.voiceAdapter.getItem(position) as NewEditorAudioManModel?
                if (newEditorAudioManModel != null) {
                    // Tapping a checked item stops playback; tapping an unchecked one stops the
                    // current player before playing its audition, so two clips never overlap.
                    if (newEditorAudioManModel.isCheck) {
                        dhDialogChooseVoiceFragment.audioPlayerHelper?.stop()
                    } else {
                        val string = newEditorAudioManModel.audition
                        dhDialogChooseVoiceFragment.audioPlayerHelper?.mediaPlayer?.stop()
                        dhDialogChooseVoiceFragment.audioPlayerHelper?.play(string)
                    }
                    dhDialogChooseVoiceFragment.voiceAdapter.toggleCheck(position)
                }
            }
        }
    }

    override fun onAudioCapabilitiesChanged(audioCapabilities: AudioCapabilities) {
        (this@ListenerAdapter.target as AudioTrackAudioOutputProvider).onAudioCapabilitiesChanged(
            audioCapabilities
        )
    }

    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
        DownloadManager.a(
            this@ListenerAdapter.target as DownloadManager, requirementsWatcher, notMetRequirements
        )
    }

    override fun onRankingDataComparatorInvalidated() {
        (this@ListenerAdapter.target as BasePreloadManager<*, *>).invalidate()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The returned string only labels the resulting future for debugging; each kind supplies
        // its own label.
        when (this.kind) {
            3 -> {
                val audioSource = this@ListenerAdapter.target as AudioSource
                // The completer is handed to a task on the source's executor, which completes it
                // there.
                audioSource.a.execute(androidx.camera.video.internal.audio.b(audioSource, completer))
                return "AudioSource-release"
            }
            15 -> {
                val camera2PresenceSource = this@ListenerAdapter.target as Camera2PresenceSource
                camera2PresenceSource.g.execute(RunnableTask(camera2PresenceSource, completer, 14))
                return "FetchData for CameraAvailability"
            }
            17 -> {
                val cameraRepository = this@ListenerAdapter.target as CameraRepository
                // The completer is stored under the repository's lock so it pairs with the lock
                // used by the shutdown branch.
                synchronized(cameraRepository.a) {
                    cameraRepository.e = completer as CallbackToFutureAdapter.Completer<Void>
                }
                return "CameraRepository-deinit"
            }
            else -> {
                val cameraX = this@ListenerAdapter.target as CameraX
                cameraX.n.e()
                val cameraXConfigProviderCache = cameraX.a_5
                var listenableFuture: ListenableFuture<Void>?
                synchronized(cameraXConfigProviderCache.a) {
                    // Emptiness and the pending future are read under one lock, so two shutdowns
                    // see the same state.
                    val isEmpty = cameraXConfigProviderCache.b.isEmpty()
                    listenableFuture = cameraXConfigProviderCache.d
                    if (isEmpty) {
                        // Nothing to release: reuse a pending deinit future or finish at once.
                        if (listenableFuture == null) {
                            listenableFuture = Futures.g(null)
                        }
                    } else {
                        if (listenableFuture == null) {
                            // The kind 17 branch stores this future's completer on the cache, so
                            // the future stays pending until that completer is set.
                            listenableFuture = CallbackToFutureAdapter.getFuture(
                                ListenerAdapter(
                                    cameraXConfigProviderCache,
                                    17
                                )
                            ) as ListenableFuture<Void>
                            // Keeping the future lets a later shutdown reuse it instead of
                            // creating a second one.
                            cameraXConfigProviderCache.d = listenableFuture
                        }
                        // The cameras are copied into c before b is cleared; each release listener
                        // gets both the cache and its camera.
                        cameraXConfigProviderCache.c.addAll(cameraXConfigProviderCache.b.values)
                        for (cameraInternal in cameraXConfigProviderCache.b.values) {
                            cameraInternal.release().addListener(
                                RunnableTask(cameraXConfigProviderCache, cameraInternal, 18),
                                CameraXExecutors.a()
                            )
                        }
                        // With b cleared, a repeat call takes the empty path and reuses the stored
                        // future.
                        cameraXConfigProviderCache.b.clear()
                    }
                }
                // Every path above leaves the future non-null, so this assertion cannot throw.
                listenableFuture!!.addListener(
                    RunnableTask(cameraX, completer, 19),
                    cameraX.d
                )
                return "CameraX shutdownInternal"
            }
        }
    }

    override fun get(): Any? {
        // This reports whether the camera has a flash unit.
        val key: CameraCharacteristics.Key<Boolean> = CameraCharacteristics.FLASH_INFO_AVAILABLE
        return (this@ListenerAdapter.target as CameraCharacteristicsCompat).get(key)
    }

    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): List<Nothing> {
        return DefaultTrackSelector.b(
            this@ListenerAdapter.target as DefaultTrackSelector.Parameters, rendererIndex, trackGroup, formatSupports
        ) as List<Nothing>
    }

    override fun construct(): Any? {
        // Kind 21 allocates without running any constructor, so fields keep their default values;
        // other kinds call the no-args constructor.
        when (this.kind) {
            21 -> {
                val clazz = this@ListenerAdapter.target as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(clazz)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + clazz
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val constructor = this@ListenerAdapter.target as Constructor<*>
                var instance: Any? = null
                try {
                    instance = constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args", e
                    )
                } catch (e: InvocationTargetException) {
                    // The cause is reported rather than the InvocationTargetException wrapper, so
                    // the constructor's own failure is visible.
                    ErrorHelper.fail(
                        "Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    ErrorHelper.fail(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
                return instance
            }
        }
    }

    override fun d(view: View): Boolean {
        return (this@ListenerAdapter.target as BottomSheetDragHandleView).d()
    }

    override fun resolve(uri: Uri): ByteArray {
        return ByteArrayDataSource.b(this@ListenerAdapter.target as ByteArray, uri)
    }

    override fun onActivityResult(result: Any?) {
        // Kind 0 reads the State each time, so the latest callback held in it receives the result.
        when (this.kind) {
            0 -> {
                ((this@ListenerAdapter.target as State<*>).value as Function1<Any?, Any?>).invoke(result)
                return
            }
            else -> {
                val authControllerActivity = this@ListenerAdapter.target as AuthControllerActivity
                val activityResult = result as ActivityResult
                // Only RESULT_OK (-1) counts as a successful login; any other result leaves the
                // activity open.
                if (activityResult.resultCode == -1) {
                    val authNavigationManager = authControllerActivity.authNavigationManager
                    Toaster.show("登录成功")
                    val activity = authNavigationManager.activity
                    activity.setResult(1003)
                    activity.finish()
                }
            }
        }
    }

    override fun apply(session: FFmpegSession) {
        val function2 = this@ListenerAdapter.target as Function2<Boolean, String?, Any?>
        val allLogsAsString = session.getAllLogsAsString()
        val returnCode: ReturnCode = session.getReturnCode()
        val failStackTrace = session.getFailStackTrace()
        // On success no message is passed. On failure the stack trace is preferred, and the fixed
        // text plus all session logs are used only when there is no trace.
        if (ReturnCode.a(returnCode)) {
            function2.invoke(true, null)
        } else {
            var str = failStackTrace
            if (str == null) {
                str = StringUtil.concat("提取失败，请检查音频轨是否存在\n", allLogsAsString)
            }
            function2.invoke(false, str)
        }
    }

    override fun onRotationChanged(rotation: Int) {
        val cameraController = this@ListenerAdapter.target as CameraController
        // The rotation is stored and then pushed to k, f and n so that all three use the same
        // target rotation.
        cameraController.A = rotation
        cameraController.k.setTargetRotation(rotation)
        cameraController.f.setTargetRotation(rotation)
        cameraController.n.setTargetRotation(rotation)
    }

    override fun apply(statistics: Statistics) {
        val longRef = this@ListenerAdapter.target as Ref.LongRef
        val duration = longRef.element
        if (duration > 0L) {
            (statistics.time.toLong() * 100L / duration).coerceIn(0L, 100L)
        }
    }

    override fun apply(obj: Any?): Any? {
        // Any kind other than 1 passes obj to the encoder as a Long.
        if (this@ListenerAdapter.kind != 1) {
            return (this@ListenerAdapter.target as EncoderImpl).p(obj as Long)
        }
        val range = this@ListenerAdapter.target as Range<Float>
        val zoomState = obj as ZoomState
        val zoomRatio = zoomState.zoomRatio
        // Only the current ratio is taken from obj. Max and min come from range, in that argument
        // order, and the linear zoom is recomputed from those three values.
        return ImmutableZoomState.create(
            zoomRatio,
            range.upper,
            range.lower,
            AdapterCameraInfo.l(
                zoomRatio,
                range.lower,
                range.upper
            )
        )
    }

    override fun onComplete(task: Task<Any?>) {
        Cast.c(this@ListenerAdapter.target as Cast, task)
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        when (this.kind) {
            2 -> {
                val appThemeActivity = this@ListenerAdapter.target as AppThemeActivity
                // Type 2 is navigation bars and type 1 is status bars; the status bar values are
                // only logged.
                val insetsCompat1 = compat.d(2)
                val navigationBarsVisible = compat.k(2)
                val forest = Timber.Forest
                forest.b("navigationBarsInsets:" + insetsCompat1)
                forest.b("isNavigationBarsVisible:" + navigationBarsVisible)
                val insetsCompat2 = compat.d(1)
                val statusBarsVisible = compat.k(1)
                forest.b("statusBarsInsets:" + insetsCompat2)
                forest.b("isStatusBarsVisible:" + statusBarsVisible)
                appThemeActivity.binding.root
                    .setPadding(0, 0, 0, if (navigationBarsVisible) insetsCompat1.d else 34.dp.toInt())
                // The insets are returned unconsumed, so child views still receive them.
                return compat
            }
            else -> return BaseActivity.applyWindowInsets(this@ListenerAdapter.target as BaseActivity, view, compat)
        }
    }

    override fun c() {
        (this@ListenerAdapter.target as BaseGLActivity).onEncodeComplete()
    }

    override fun get(mediaItem: MediaItem): DrmSessionManager {
        return DownloadHelper.c(this@ListenerAdapter.target as DrmSessionManager, mediaItem)
    }
}
