/*
 * Turns one call into one of three behaviors, fixed by the kind number each public constructor
 * stores. The constructor's arguments go into untyped fields, and invoke casts them back according
 * to that kind. For the download kinds, a Boolean decides between two paths: calling the launch
 * action directly, or handing an AigcMediaLaunchAction2 or AigcMediaFallbackAction to
 * AigcMediaScreenItf.runIfTaskAccessible. For the camera kind, invoke shares Ref holders between a
 * CameraProviderListener and the returned dispose object, and hands that object the
 * RecorderLifecycleObserver it registers.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeMediaDownload
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWatermarkChoice
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenItf
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp
import com.selretix.chanjing.ui.navigation.faceauthorization.components.`FaceAuthorizationRecorderKt$FaceAuthorizationRecorder$lambda$35$0$$inlined$onDispose$1`
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Shared callback: kinds 0 and 1 handle the media download choice,
 * kind 2 sets up the face-authorization camera effect and returns its dispose handle.
 */
class AigcMediaActionLambda private constructor(
    private val _kind: Int,
    private val _host: Any,
    private val _itf: Any,
    private val _firstState: MutableState<*>,
    private val _comfy: KeyEvent.Callback,
    private val _secondState: MutableState<*>,
    private val _spList: Any,
    private val _mSrList: MutableState<*>,
    private val _aVm: Any,
    private val _text: Any,
    private val _subText: Any,
    private val _pager: Any
) : Function1<Any?, Any?> {

    /**
     * Stores kind 2, and the argument-to-field mapping is positional. In invoke, _firstState holds
     * enabledState, _mSrList holds thirdState, and the locals state1, state2 and state3 hold this
     * constructor's state, state1 and state2. Reordering either this list or the casts in invoke
     * breaks the camera setup without any compile error.
     */
    constructor(
        context: Context,
        owner: LifecycleOwner,
        enabledState: MutableState<*>,
        view: PreviewView,
        secondState: MutableState<*>,
        scopeState: MutableState<*>,
        thirdState: MutableState<*>,
        permissions: Array<String>,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>
    ) : this(2, context, owner, enabledState, view, secondState, scopeState, thirdState, permissions, state, state1, state2)

    /**
     * Stores kind 1 with exactly the same field mapping as the kind 0 constructor, so both
     * branches of invoke read the same fields.
     */
    constructor(
        rp: AigcMediaRp,
        launchAction: AigcMediaLaunchAction,
        activity: FragmentActivity,
        text: String,
        subText: String,
        scope: CoroutineScope,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        progress: MutableFloatState,
        download: CreativeMediaDownload,
        media: AigcMedia
    ) : this(1, rp, launchAction, firstState, activity, secondState, scope, progress, download, text, subText, media)

    /**
     * Stores kind 0. Here scope comes before the states and text and subText come last, yet they
     * land in the same fields as in the kind 1 constructor.
     */
    constructor(
        rp: AigcMediaRp,
        launchAction: AigcMediaLaunchAction,
        activity: FragmentActivity,
        scope: CoroutineScope,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        progress: MutableFloatState,
        download: CreativeMediaDownload,
        text: String,
        subText: String,
        media: AigcMedia
    ) : this(0, rp, launchAction, firstState, activity, secondState, scope, progress, download, text, subText, media)

    /**
     * For kinds 0 and 1 the argument must be a Boolean or the cast throws, and kind 2 ignores it.
     * Kinds 0 and 1 return Unit, while kind 2 returns the dispose object built from the same refs.
     */
    override fun invoke(encrypted: Any?): Any? {
        when (_kind) {
            0 -> {
                val rp = this._host as AigcMediaRp
                val launchAction = this._itf as AigcMediaLaunchAction
                val activity = this._comfy as FragmentActivity
                val scope = this._spList as CoroutineScope
                val progress = this._mSrList as MutableFloatState
                val download = this._aVm as CreativeMediaDownload
                val text = this._text as String
                val subText = this._subText as String
                val media = this._pager as AigcMedia
                // Kind 0 acts only on true, and false returns Unit with no effect. When a
                // watermark choice exists, EMBEDDED_LABEL is fixed here, so this path never passes
                // ORIGINAL.
                if (encrypted as Boolean) {
                    if (rp.hasWatermarkChoice) {
                        AigcMediaScreenItf.runIfTaskAccessible(
                            rp,
                            scope,
                            media,
                            AigcMediaLaunchAction2(
                                activity,
                                scope,
                                this._firstState,
                                this._secondState,
                                progress,
                                download,
                                text,
                                subText,
                                CreativeWatermarkChoice.EMBEDDED_LABEL,
                                media,
                                rp
                            )::invoke
                        )
                    } else {
                        // Without a watermark choice, the launch action runs directly and is not
                        // wrapped in runIfTaskAccessible.
                        launchAction.invoke()
                    }
                }
                return Unit
            }
            1 -> {
                val rp = this._host as AigcMediaRp
                val launchAction = this._itf as AigcMediaLaunchAction
                val activity = this._comfy as FragmentActivity
                val text = this._text as String
                val subText = this._subText as String
                val scope = this._spList as CoroutineScope
                val progress = this._mSrList as MutableFloatState
                val download = this._aVm as CreativeMediaDownload
                val media = this._pager as AigcMedia
                // Unlike kind 0, both true and false lead to an action here.
                val keepOriginal = encrypted as Boolean
                if (rp.hasWatermarkChoice) {
                    // Example: with a watermark choice, true gives ORIGINAL and false gives
                    // ADD_LABEL, and both go through runIfTaskAccessible.
                    val choice = if (keepOriginal) CreativeWatermarkChoice.ORIGINAL else CreativeWatermarkChoice.ADD_LABEL
                    AigcMediaScreenItf.runIfTaskAccessible(
                        rp,
                        scope,
                        media,
                        AigcMediaLaunchAction2(
                            activity,
                            scope,
                            this._firstState,
                            this._secondState,
                            progress,
                            download,
                            text,
                            subText,
                            choice,
                            media,
                            rp
                        )::invoke
                    )
                } else if (keepOriginal) {
                    // With no watermark choice, true runs the launch action directly. False
                    // instead goes through runIfTaskAccessible to AigcMediaFallbackAction, which
                    // receives only the activity and the two text strings.
                    launchAction.invoke()
                } else {
                    AigcMediaScreenItf.runIfTaskAccessible(
                        rp,
                        scope,
                        media,
                        AigcMediaFallbackAction(activity, text, subText)::invoke
                    )
                }
                return Unit
            }
            else -> {
                val context = this._host as Context
                val owner = this._itf as LifecycleOwner
                val previewView = this._comfy as PreviewView
                val scopeState = this._spList as MutableState<*>
                val permissions = this._aVm as Array<String>
                val state1 = this._text as MutableState<*>
                val state2 = this._subText as MutableState<*>
                val state3 = this._pager as MutableState<*>
                // These Ref holders are passed by reference to the listener and the dispose
                // object, so a value written by one is seen by the others. active starts true
                // before any callback can run.
                val active = Ref.BooleanRef()
                active.element = true
                val providerRef = Ref.ObjectRef<Any?>()
                val secondRef = Ref.ObjectRef<Any?>()
                val thirdRef = Ref.ObjectRef<Any?>()
                // Bind the camera only while the recorder is enabled
                if (this._firstState.value as Boolean) {
                    // getInstance is asynchronous. The listener is attached to the returned future
                    // and runs on the context's main executor, so nothing is bound during this
                    // call.
                    val future = ProcessCameraProvider.getInstance(context)
                    val listener = CameraProviderListener(
                        active,
                        future,
                        providerRef,
                        owner,
                        secondRef,
                        thirdRef,
                        previewView,
                        this._secondState,
                        scopeState,
                        this._mSrList
                    )
                    future.addListener(listener, context.mainExecutor)
                }
                // The observer is registered whether or not the recorder is enabled.
                val observer = RecorderLifecycleObserver(
                    permissions,
                    context,
                    this._firstState,
                    state1,
                    state2,
                    state3,
                    this._mSrList
                )
                owner.lifecycle.addObserver(observer)
                // The returned object gets the owner, the observer registered above, every shared
                // Ref and the states it needs after invoke has returned.
                return `FaceAuthorizationRecorderKt$FaceAuthorizationRecorder$lambda$35$0$$inlined$onDispose$1`(
                    active,
                    owner,
                    observer,
                    secondRef,
                    thirdRef,
                    state3,
                    state1,
                    providerRef,
                    scopeState
                )
            }
        }
    }
}
