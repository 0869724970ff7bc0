/*
 * Shows a loading popup for a background-removal task and closes it when the activity's
 * VideoEditorViewModel reports a result. The popup cannot be cancelled and does not dim the
 * screen. Two ValueAnimators drive the view: one spins the loading icon without end, and one moves
 * a fake progress figure from 0 to 90 percent while the task runs. onViewCreated collects
 * mattingOperationState. On success the fake animator is swapped for a short one that reaches 100
 * percent and then dismisses; on failure a toast is shown and the dialog dismisses at once. Every
 * animator is stopped in onDestroyView, because their listeners write into the binding that is
 * cleared there.
 */
package com.selretix.chanjing.ui.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogRemoveBackgroundLoadingBinding
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import kotlinx.coroutines.launch

class RemoveBackgroundTaskLoadingDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, including from any animator callback that fires late.
     */
    private var _binding: DialogRemoveBackgroundLoadingBinding? = null
    private val binding get() = _binding!!
    /**
     * Created in onCreateView, so onDestroyView relies on the view having been created first.
     */
    private lateinit var spinAnimator: ValueAnimator
    private var progressAnimator: ValueAnimator? = null
    /**
     * Last value shown by the 0–90 animator; the success animation starts from it so the number
     * never jumps back.
     */
    private var progress = 0
    /**
     * Set on the first Succeeded or Failed state; every later emission is ignored, so the closing
     * animation and dismiss run once, even when repeatOnLifecycle restarts the collect after the
     * view returns to STARTED.
     */
    private var isFinished = false // 任务是否已结束

    // 默认不可取消
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_ChanjingTranslucent)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DialogRemoveBackgroundLoadingBinding.inflate(inflater, container, false)
        // One full turn every 500 ms with a linear interpolator and infinite repeat, so the icon
        // spins at a constant speed.
        spinAnimator = ValueAnimator.ofInt(0, 360).apply {
            duration = 500
            addUpdateListener { animator ->
                binding.vLoading.rotation = (animator.animatedValue as Int).toFloat()
            }
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        // Linear 0 to 90 over 10 s, about 9 percent per second: after 5 s the label reads 45%. It
        // then holds at 90, since only a Succeeded state moves it on to 100.
        progressAnimator = ValueAnimator.ofInt(0, 90).apply {
            duration = 10_000
            addUpdateListener { animator ->
                progress = animator.animatedValue as Int
                binding.tvProgress.text = "$progress%"
            }
            interpolator = LinearInterpolator()
            start()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Animators are cancelled and stripped of listeners before _binding is set to null;
        // otherwise a pending frame would read binding while it is null and throw.
        spinAnimator.cancel()
        spinAnimator.removeAllListeners()
        spinAnimator.removeAllUpdateListeners()
        progressAnimator?.cancel()
        progressAnimator?.removeAllListeners()
        progressAnimator?.removeAllUpdateListeners()
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            // Zero dim leaves the screen behind the small wrap-content popup undarkened.
            window.setDimAmount(0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same instance the editor screen uses to run the
        // task.
        val editorViewModel = ViewModelProvider(requireActivity())[VideoEditorViewModel::class.java]
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                editorViewModel.mattingOperationState.collect { state ->
                    if (isFinished) {
                        return@collect
                    }
                    when (state) {
                        is VideoEditorViewModel.MattingOperationState.Succeeded -> {
                            // 任务成功：总是执行动画至100%，然后关闭
                            isFinished = true
                            progressAnimator?.cancel()
                            progressAnimator?.removeAllListeners()
                            progressAnimator?.removeAllUpdateListeners()

                            // Example: with progress at 63 when success arrives, the label counts
                            // from 63 to 100 in 500 ms, and dismiss runs in onAnimationEnd.
                            // Storing this animator in progressAnimator lets onDestroyView cancel
                            // it too.
                            val finalProgressAnimator = ValueAnimator.ofInt(progress, 100).apply {
                                duration = 500
                                addUpdateListener { animator ->
                                    binding.tvProgress.text =
                                        "${animator.animatedValue as Int}%"
                                }
                                addListener(object : android.animation.Animator.AnimatorListener {
                                    override fun onAnimationEnd(animator: android.animation.Animator) {
                                        dismiss() // 动画结束后关闭
                                    }

                                    override fun onAnimationStart(animator: android.animation.Animator) {}
                                    override fun onAnimationCancel(animator: android.animation.Animator) {}
                                    override fun onAnimationRepeat(animator: android.animation.Animator) {}
                                })
                                interpolator = LinearInterpolator()
                                start()
                            }
                            progressAnimator = finalProgressAnimator
                        }

                        is VideoEditorViewModel.MattingOperationState.Failed -> {
                            // 任务失败：提示后关闭
                            isFinished = true
                            toast(state.message)
                            dismiss() // 直接关闭
                        }

                        VideoEditorViewModel.MattingOperationState.Idle, is VideoEditorViewModel.MattingOperationState.Running -> {
                            // 运行中或空闲状态，弹窗保持显示，动画继续
                        }
                    }
                }
            }
        }
    }

    companion object {
    }
}
