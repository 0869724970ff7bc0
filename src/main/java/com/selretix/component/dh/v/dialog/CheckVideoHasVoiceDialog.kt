/*
 * Shows a short, undimmed notice about the voice in a chosen video, then closes itself after 1.5
 * seconds. The message comes from tipType, which setTipContent may set before or after the view
 * exists. If set before, initBindingViews picks it up; if set after, the text is replaced at once.
 * onStart shapes the window so it floats near the centre without blocking touches elsewhere.
 */
package com.selretix.component.dh.v.dialog

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.component.dh.databinding.DhDialogCheckVideoHasVoiceBinding
import com.selretix.lib_base.BaseDialogFragment
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_base.util.ext.getScreenWidth
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckVideoHasVoiceDialog : BaseDialogFragment<DhDialogCheckVideoHasVoiceBinding>() {

    private var tipType: Int = 0

    private var delayJob: Job? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DhDialogCheckVideoHasVoiceBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach so the style is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.CheckVideoHasVoiceDialog)
    }

    override fun initBindingViews(viewBinding: ViewBinding) {
        val binding = binding
        updateTipText()
        // Cancels any earlier job so a repeated setup cannot dismiss twice.
        delayJob?.cancel()
        // Tied to the view lifecycle, so the job is cancelled when the view is destroyed. After
        // 1500 ms, the dismiss is skipped if the fragment is no longer added or is leaving.
        delayJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(1500)
            if (isAdded.not() || isDetached || isRemoving) return@launch
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        delayJob?.cancel()
        delayJob = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setDimAmount(0f)
        // Because the window is not touch-modal, touches outside it reach the screen below while
        // the notice stays up.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.CheckVideoHasVoiceDialogAnimation)
        window.attributes = window.attributes.apply {
            gravity = Gravity.CENTER
            // Leaves a 52 dp margin on each side. On a 1080 px wide screen at density 3, that is
            // 1080 - 2 × 156 = 768 px.
            width = requireActivity().getScreenWidth() - 52.dpToPx() * 2
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // A negative y raises the centred window by the status bar height.
            y = -ImmersionBar.getStatusBarHeight(this@CheckVideoHasVoiceDialog)
        }
    }

    fun setTipContent(tipType: Int) {
        this.tipType = tipType
        if (binding != null) updateTipText()
    }

    fun updateTipText() {
        // tipType defaults to 0, so the first message shows unless setTipContent chose another.
        // Any value other than 0, 1 or 2 gives the last message.
        binding?.tvRemindInfo?.text = when (tipType) {
            0 -> "视频中说话声音不足10秒，请选择其他声音创建数字人"
            1 -> "未检测到视频中的人声，请选择其他声音"
            2 -> "该形象为图片，不含视频原声"
            else -> "音频检测异常，请重新选择视频"
        }
    }
}
