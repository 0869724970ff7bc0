/*
 * Runs each frame through an EffectManager and keeps its settings in step with a Mavericks
 * BeautyViewModel. onCreate builds the manager, registers with MessageCenter, prepares the
 * BeautyFragment and subscribes to view-model state, forwarding parameter, filter, disable and
 * compare-button changes to the manager or to beautyEnabled. onSurfaceCreated sets
 * mEffectInitialized only when b() returns 0 and otherwise drops the manager. onDestroy releases
 * the manager on the GL thread only when that flag is set. processFrame applies effects only while
 * beautyEnabled is true and the manager accepts the frame.
 */
package com.selretix.component.dh.v.opengl

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.bef.effectsdk.message.MessageCenter
import com.selretix.component.dh.R
import com.selretix.component.dh.v.activity.CharacterSetupActivity
import com.selretix.component.dh.v.beauty.BeautyFragment
import com.selretix.component.dh.v.beauty.BeautyViewModel
import com.selretix.component.dh.v.beauty.BeautyViewState
import com.selretix.component.dh.v.beauty.DisableBeautyUIEffect
import com.selretix.component.dh.v.beauty.DisableFilterUIEffect
import com.selretix.component.dh.v.trim.TrimAndEditActivity
import com.selretix.lib_base.util.MMKVUtils
import com.selretix.lib_base.util.WindowInsetsHelper
import com.dorratro.labcv.core.effect.EffectManager
import com.dorratro.labcv.core.effect.EffectResourceHelper
import com.dorratro.labcv.core.license.EffectLicenseHelper
import com.dorratro.labcv.core.model.ProcessInput
import com.dorratro.labcv.core.model.ProcessOutput
import com.dorratro.labcv.core.util.ImageUtil
import com.dorratro.labcv.core.util.LogUtils
import com.dorratro.labcv.effectsdk.EffectsSDKEffectConstants
import timber.log.Timber
import unnamed.DismissCallback
import unnamed.EffectActivityAction
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * effect sdk使用类，实现了 使用特效SDK处理帧数据 的核心和默认实现
 */
@Suppress("DEPRECATION")
abstract class BaseEffectActivity<VB : ViewBinding> : BaseGLActivity<VB>(),
    EffectManager.OnEffectListener, MessageCenter.Listener, MavericksView {

    /**
     * Null before onCreate, after a failed init in onSurfaceCreated and after teardown in
     * onDestroy, so every use goes through a safe call.
     */
    var effectManager: EffectManager? = null

    /**
     * Written by the compare-button subscription and read on every frame by processFrame; volatile
     * so the new value is seen there.
     */
    @Volatile
    var beautyEnabled = true

    var beautyFragment: BeautyFragment? = null

    val beautyViewModel: BeautyViewModel by viewModel()

    /**
     * Set through setDisableBeauty and handed each distinct disableBeauty value before that value
     * is stored in MMKV.
     */
    var disableBeautyCallback: ((Boolean) -> Unit)? = null

    /**
     * When true, processFrame redraws the input with a rotation and flip transition before the
     * effect step; this class never sets it, so subclasses do.
     */
    var isVideoSource = false
    /**
     * Set only by a successful init in onSurfaceCreated; onDestroy queues the release only when it
     * is true.
     */
    var mEffectInitialized = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowInsetsHelper.applyEdgeToEdge(this, false)
        WindowInsetsHelper.setSystemBarColors(this, statusBarColor = Color.TRANSPARENT, navigationBarColor = Color.parseColor("#111317"))
        WindowInsetsHelper.setInsetsListener(viewBinding.root, false)

        effectManager = EffectManager(this, EffectResourceHelper(this), EffectLicenseHelper.b(this)).apply {
            setOnEffectListener(this@BaseEffectActivity)
        }
        //初始化，注册点测回调监听
        if (effectManager != null) {
            MessageCenter.addListener(this)
        }


        // False only for TrimAndEditActivity, where the sheet hides pickUp and is not dismissed by
        // touches outside it, though it stays cancelable.
        val isOpenAdjust = this !is TrimAndEditActivity
        beautyFragment = BeautyFragment().apply {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BeautyBottomSheetDialogTheme)
            pickUpVisible = isOpenAdjust
            pendingTouchCallback = EffectActivityAction(this@BaseEffectActivity, 1)
            // Dismissing the sheet calls onEffectSetupDone, an empty hook for subclasses.
            dismissCallback = DismissCallback(::onEffectSetupDone)
            touchCallback = EffectActivityAction(this@BaseEffectActivity, 1)
            cancelOnTouchOutside = isOpenAdjust
            isCancelable = true
        }

        // Setup and reset requests both end in onRenderStarted, which re-enables effects on the GL
        // thread and calls setupBeautyListAndApplyDefaultValue; uniqueOnly delivers each distinct
        // value once.
        beautyViewModel.onAsync(BeautyViewState::setupRequest, uniqueOnly()) {
            Timber.d("美颜参数初始化")
            withState(beautyViewModel) {
                onRenderStarted()
            }
        }

        beautyViewModel.onAsync(BeautyViewState::updateBeautyParamsRequest, uniqueOnly()) {
            Timber.d("美颜参数更新,参数：${it.path}, 值：${it.currentIntensity}}")
            effectManager?.f(it.path, it.currentKey, it.currentIntensity)
        }

        // Fires when either the node or the intensity changes. A none node passes an empty path to
        // e. A node with a null currentNode changes nothing.
        beautyViewModel.onEach(BeautyViewState::currentAdjustFilterEffectNode, BeautyViewState::currentFilterIntensity, uniqueOnly()){it,i->
            Timber.d("滤镜更新，滤镜：${it.title},强度：$i")
            if (it.isNoneNode){
                effectManager?.e("")
            }else{
                val currentNode = it.currentNode
                if (currentNode != null) {
                    effectManager?.e(currentNode.path)
                    effectManager?.g(i)
                }
            }
        }

        beautyViewModel.onAsync(BeautyViewState::resetBeautyParamsRequest, uniqueOnly()){
            Timber.d("美颜参数重置")
            withState(beautyViewModel) {
                onRenderStarted()
            }
        }

        beautyViewModel.onEach(BeautyViewState::disableBeauty, uniqueOnly()){
            Timber.d("是否禁用所有美颜参数调整：$it")

            disableBeautyCallback?.invoke(it)

            // The flag is stored under "isDisable_Beauty". True passes an empty array to d. False
            // replays onRenderStarted so the settings come back.
            MMKVUtils.encodeValue(it, "isDisable_Beauty")
            if (it) {
                //关闭所有特效工具类效果
                effectManager?.d(emptyArray())
            }else {
                withState(beautyViewModel) {
                    onRenderStarted()
                }
            }
        }

        beautyViewModel.onEach(BeautyViewState::isTouchCompareButton, uniqueOnly()){
            Timber.d("显示原像：$it")
            beautyEnabled = !it
        }

        beautyViewModel.onEach(BeautyViewState::pendingUIEffect, uniqueOnly()){
            // After the toast, pendingUIEffect is reset to null so it shows only once; this null
            // check makes that reset end the cycle.
            if (it == null) return@onEach
            when(it){
                DisableBeautyUIEffect -> {
                    Toast.makeText(this, "美颜效果已关闭", Toast.LENGTH_SHORT).show()
                }
                DisableFilterUIEffect -> {
                    Toast.makeText(this, "滤镜效果已关闭", Toast.LENGTH_SHORT).show()
                }
            }
            beautyViewModel.updateState{
                copy(pendingUIEffect = null)
            }
        }
    }

    override fun onDestroy() {
        // The listener is removed first. The try keeps an exception from skipping super.onDestroy.
        try {
            MessageCenter.removeListener(this)
            if (mEffectInitialized && effectManager != null) {
                // The release and the null assignment are queued on the GL thread, so they run
                // after frames already queued there.
                glSurfaceView?.queueEvent {
                    effectManager?.a()
                    effectManager = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun getLayoutResId(): Int = R.layout.activity_gl_base

    override fun processFrame(input: ProcessInput): ProcessOutput {
        // Without imageUtil the input texture and size are passed through unchanged in a new
        // output.
        val imageUtil = imageUtil ?: return ProcessOutput(input.texture, input.width, input.height)

        // currentSrcTex is the texture c writes into. effectPreviousTexture always holds the
        // latest result and starts as the input.
        var currentSrcTex = imageUtil.a(input.width, input.height)
        var effectPreviousTexture = input.texture
        val transition = ImageUtil.Transition()
        //convert video texture
        if (isVideoSource) {
            mediaSourceProvider?.orientation
            mediaSourceProvider?.width
            mediaSourceProvider?.height
            input.height
            input.width

            // A nonzero rotation is negated, so 90 becomes -90 and 0 stays 0.
            transition.b(if (mediaSourceConfig!!.videoRotation != 0f) -mediaSourceConfig!!.videoRotation else mediaSourceConfig!!.videoRotation,)
            transition.a(true, false,)

            // BaseGLActivity has already drawn the video frame into a 2D texture.
            effectPreviousTexture = imageUtil!!.b(input.texture, EffectsSDKEffectConstants.TextureFormat.Texure2D, EffectsSDKEffectConstants.TextureFormat.Texure2D, input.width, input.height, transition,)
        }

        //1.美颜Effect处理，input.texture为Oes格式，imageUtil.floatTexure为2D格式
        // While the compare button is held this is false and the input texture is returned
        // untouched, showing the original image.
        if (beautyEnabled) {
            effectManager?.setCameraPosition(mediaSourceProvider?.isMirrored ?: false)

            //1.美颜Effect处理，input.texture为Oes格式，imageUtil.floatTexure为2D格式
            val effectProcess = effectManager
                ?.c(effectPreviousTexture, currentSrcTex, input.width, input.height, input.sensorRotation, System.nanoTime(),)
            // A null result (no manager) or false keeps the previous texture, so the frame passes
            // through without effects.
            if (effectProcess == true) {
                effectPreviousTexture = currentSrcTex
            }
        }

        // Fills the processOutput inherited from the base class instead of allocating one per
        // frame.
        processOutput.texture = effectPreviousTexture
        processOutput.width = input.width
        processOutput.height = input.height
        return processOutput

    }


    // <editor-fold defaultstate="collapsed" desc="回调">
    override fun onRenderStarted() {
        // Queued with queueEvent so setDisableEffect runs on the GL thread.
        glSurfaceView?.queueEvent {
            effectManager?.setDisableEffect(false)
        }

        beautyViewModel.setupBeautyListAndApplyDefaultValue(this)
    }

    open fun onEffectSetupDone() {}

    open fun onBeautyTouch(event: MotionEvent) {}

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?,) {
        // A null result (no manager) or any nonzero code drops the manager. After that,
        // processFrame and every subscription skip their effect calls.
        super.onSurfaceCreated(gl, config)
        val result = effectManager?.b()
        if (result == null || result != 0) {
            LogUtils.b("mEffectManager.init() fail!! error code =$result")
            effectManager = null
        } else {
            LogUtils.b("mEffectManager.init() success")
            mEffectInitialized = true
        }
    }

    override fun onMessageReceived(msgID: Int, arg0: Int, arg1: Int, arg2: String?,) {
    }
    // </editor-fold>

    /**
     * 设置禁用美颜相关操作回调
     */
    fun setDisableBeauty(function: ((Boolean) -> Unit)?) {
        this.disableBeautyCallback = function

    }

    override fun onPause() {
        // Unless this is CharacterSetupActivity, the disable flags are reapplied to the manager on
        // pause. The updateState block returns this, so it only reads state and leaves it
        // unchanged.
        if (isNotCharacterSetup()){
            beautyViewModel.updateState{
                /**
                 * 禁用美颜时关闭所有美颜效果（美颜和美型）
                 */
                if (disableBeauty == true) effectManager?.d(emptyArray())
                /**
                 * 禁用滤镜时关闭滤镜效果
                 */
                if (disableFilter == true) effectManager?.e("")

                this
            }
        }

        super.onPause()
    }

    /**
     * Open so a subclass can change whether onPause reapplies the disable flags.
     */
    open fun isNotCharacterSetup() = this !is CharacterSetupActivity

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
