/*
 * Implements many unrelated callback interfaces in one class and routes each callback to the
 * object held in target, which every implemented method casts to the type it expects. The integer
 * kind chooses the branch where one interface serves several callers: object construction,
 * activity results and window insets. A caller must pair each kind with a matching target type,
 * because a mismatch fails with a ClassCastException at call time rather than at construction.
 * Several other callbacks act directly on target: auth UI clicks, preload invalidation and FFmpeg
 * completion.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
import androidx.camera.view.RotationProvider
import androidx.compose.runtime.State
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.MediaItem
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.RankingDataComparator
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback
import com.chad.library.adapter4.BaseQuickAdapter
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ui.activity.login.AuthControllerActivity
import com.selretix.chanjing.ui.activity.login.auth.AuthBusinessHandler
import com.selretix.chanjing.ui.activity.login.auth.AuthNavigationManager
import com.dorratro.labcv.core.imgsrc.video.TextureMovieEncoder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.hjq.toast.Toaster
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.CustomInterface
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
    ByteArrayDataSource.UriResolver, CameraCharacteristicsProvider,
    RotationProvider.Listener,
    Function<Any?, Any?>, AudioCapabilitiesReceiver.Listener, OnApplyWindowInsetsListener, OnCompleteListener<Any?>,
    BaseQuickAdapter.OnItemClickListener<Any>, ObjectConstructor<Any?>,
    DrmSessionManagerProvider, RequirementsWatcher.Listener, StatisticsCallback, FFmpegSessionCompleteCallback {
    /**
     * Only the code "700002" is handled and any other code is ignored. The report label depends on
     * loginType being 2, and the event is sent only when extraParams is present.
     */
    override fun onClick(code: String?, context: Context?, jsonString: String?) {
        val authBusinessHandler = this@ListenerAdapter.target as AuthBusinessHandler
        if (code == "700002") {
            val label = if (authBusinessHandler.loginType == 2) "绑定并登录" else "一键登录"
            val extraParams = authBusinessHandler.extraParams
            if (extraParams != null) {
                Report.getInstance().reportEvent(DBAttributes("登录页", "点击", extraParams, label))
            }
            val phoneNumberAuthHelper = authBusinessHandler.phoneNumberAuthHelper
            // A null helper counts the same as an unchecked agreement box, so the agreement dialog
            // is shown in both cases. Confirming that dialog runs AuthProtocolAction with the
            // handler and 1.
            if (phoneNumberAuthHelper == null || !phoneNumberAuthHelper.queryCheckBoxIsChecked()) {
                AuthNavigationManager.showAgreementDialog { AuthProtocolAction(authBusinessHandler, 1).invoke() }
            }
        }
    }

    /**
     * The context is ignored, and target must be a no-argument function that returns Unit.
     */
    override fun onClick(context: Context?) {
        (this@ListenerAdapter.target as () -> Unit).invoke()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The bean detail tabs' labels; no file defines BeanDetailActivity and nothing builds this listener.
        throw UnsupportedOperationException("bean detail tabs: not dispatched by the app")
    }

    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        // The voice lists of CharacterSetupActivity and DhDialogChooseVoiceFragment now handle
        // their item clicks themselves; nothing builds this listener.
        throw UnsupportedOperationException("voice list click: not dispatched by the app")
    }

    override fun onAudioCapabilitiesChanged(audioCapabilities: AudioCapabilities) {
        throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }

    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
        throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }

    /**
     * Forwards the comparator invalidation to the preload manager stored in target by calling its
     * invalidate method.
     */
    override fun onRankingDataComparatorInvalidated() {
        (this@ListenerAdapter.target as BasePreloadManager<*, *>).invalidate()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }

    override fun <T : Any?> get(key: CameraCharacteristics.Key<T>): T? {
        throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }

    /**
     * Kind 21 treats target as a Class and allocates it through UnsafeAllocator, which runs no
     * constructor, so a class without a no-args constructor still yields an instance. Any other
     * kind treats target as a no-args Constructor and invokes it. Every failure is rethrown as an
     * exception that names the type or constructor.
     */
    override fun construct(): Any? {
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
                // Each catch branch throws, so reaching the return means newInstance succeeded.
                var instance: Any? = null
                try {
                    instance = constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e
                    )
                } catch (e: InvocationTargetException) {
                    // The InvocationTargetException is unwrapped here so that the exception thrown
                    // inside the constructor becomes the reported cause.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    // ReflectionHelper builds the exception for the illegal access, and this
                    // method throws it.
                    throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e)
                }
                return instance
            }
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }

    override fun resolve(uri: Uri): ByteArray {
        throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }

    /**
     * Kind 0 reads the State's value when the result arrives, so the function stored at that
     * moment receives the result. Any other kind expects target to be AuthControllerActivity and
     * result to be an ActivityResult.
     */
    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            0 -> {
                ((this@ListenerAdapter.target as State<*>).value as Function1<Any?, Any?>).invoke(result)
                return
            }
            else -> {
                val authControllerActivity = this@ListenerAdapter.target as AuthControllerActivity
                val activityResult = result as ActivityResult
                // A resultCode of -1 is Activity.RESULT_OK, and every other code, such as a
                // cancel, leaves the activity open without a toast.
                if (activityResult.resultCode == -1) {
                    val authNavigationManager = authControllerActivity.authNavigationManager
                    Toaster.show("登录成功")
                    val activity = authNavigationManager.activity
                    // The result must be set before finish, so that the caller that started this
                    // activity receives 1003.
                    activity.setResult(1003)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Target is a two-argument callback that takes a success flag and an optional message, and it
     * is invoked exactly once per session. The logs, return code and stack trace are all read
     * before the outcome is checked, including on success.
     */
    override fun apply(session: FFmpegSession) {
        val onResult = this@ListenerAdapter.target as Function2<Boolean, String?, Any?>
        val allLogsAsString = session.getAllLogsAsString()
        val returnCode: ReturnCode = session.getReturnCode()
        val failStackTrace = session.getFailStackTrace()
        // Success passes true with a null message, and anything else passes false with a
        // description of the failure.
        if (ReturnCode.isSuccess(returnCode)) {
            onResult.invoke(true, null)
        } else {
            var message = failStackTrace
            // If the session failed without a recorded exception, the stack trace is null, so the
            // message becomes the fixed prefix followed by the full session log.
            if (message == null) {
                message = "提取失败，请检查音频轨是否存在\n" + allLogsAsString
            }
            onResult.invoke(false, message)
        }
    }

    override fun onRotationChanged(rotation: Int) {
        throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }

    override fun apply(statistics: Statistics) {
        val longRef = this@ListenerAdapter.target as Ref.LongRef
        val duration = longRef.element
        if (duration > 0L) {
            (statistics.time.toLong() * 100L / duration).coerceIn(0L, 100L)
        }
    }

    override fun apply(obj: Any?): Any? {
        throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }

    override fun onComplete(task: Task<Any?>) {
        throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }

    /**
     * Only kind 2 handles insets, and every other kind throws. Kind 2 reads both the navigation
     * bar and status bar insets, but only the navigation bar result changes the layout.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        when (this.kind) {
            2 -> {
                // The status bar values are only logged.
                val navigationBarsInsets = compat.getInsets(WindowInsetsCompat.Type.navigationBars())
                val navigationBarsVisible = compat.isVisible(WindowInsetsCompat.Type.navigationBars())
                val forest = Timber.Forest
                forest.d("navigationBarsInsets:" + navigationBarsInsets)
                forest.d("isNavigationBarsVisible:" + navigationBarsVisible)
                val statusBarsInsets = compat.getInsets(WindowInsetsCompat.Type.statusBars())
                val statusBarsVisible = compat.isVisible(WindowInsetsCompat.Type.statusBars())
                forest.d("statusBarsInsets:" + statusBarsInsets)
                forest.d("isStatusBarsVisible:" + statusBarsVisible)
                // The listener sits on the activity's binding root, which is view.
                view.setPadding(0, 0, 0, if (navigationBarsVisible) navigationBarsInsets.bottom else 34.dp.toInt())
                // The insets are returned unconsumed, so child views still receive them.
                return compat
            }
            else -> throw UnsupportedOperationException("BaseActivity sets its own insets listener: not dispatched by the app")
        }
    }

    override fun c() {
        // BaseGLActivity's encoder callback only logs the start; nothing builds this listener.
        throw UnsupportedOperationException("encode complete: not dispatched by the app")
    }

    override fun get(mediaItem: MediaItem): DrmSessionManager {
        throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }
}
