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
     * Kind 2 passes its arguments by position. Afterwards the field names no longer match their
     * contents: enabledState lands in _firstState, view in _comfy, and state, state1 and state2
     * land in _text, _subText and _pager. invoke casts each field by that position, so reordering
     * these arguments fails at the cast.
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
     * Kind 1 takes text and subText before scope, but they end up in the same slots as kind 0.
     * invoke reads both kinds from identical fields.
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
     * Kind 0 only reacts to a true argument. Kind 1 handles both true and false.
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
     * For kinds 0 and 1 the argument must be a non-null Boolean, or the cast throws. Those kinds
     * return Unit. Kind 2 ignores the argument and returns the handle built at the end.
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
                // A false argument does nothing here. A true one either forces EMBEDDED_LABEL when
                // a watermark choice exists or runs launchAction directly.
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
                // With a watermark choice, true maps to ORIGINAL and false to ADD_LABEL. Without
                // one, true runs launchAction directly and false still goes through handleMedia
                // with the fallback action.
                val keepOriginal = encrypted as Boolean
                if (rp.hasWatermarkChoice) {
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
                    launchAction.invoke()
                } else {
                    // AigcMediaFallbackAction is defined nowhere.
                    throw IllegalStateException("AigcMediaFallbackAction is defined nowhere ($activity, $text, $subText)")
                }
                return Unit
            }
            else -> {
                // Kind 2 was the face-authorization recorder's camera effect; FaceAuthorizationRecorder
                // (com/selretix/chanjing/ui/navigation/faceauthorization/components/FaceAuthorizationRecorder.kt)
                // builds that DisposableEffect itself, and nothing constructs this kind.
                throw IllegalStateException("kind 2 is built in FaceAuthorizationRecorder (${this._host}, ${this._itf})")
            }
        }
    }
}
