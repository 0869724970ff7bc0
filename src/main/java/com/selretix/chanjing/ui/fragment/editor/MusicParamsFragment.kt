/*
 * Shows a bottom-sheet dialog with a volume slider, a reset button and a confirm button. The
 * volume lives in a field of this fragment, starting at 70, and the slider's change listener keeps
 * that field and the number label in step. The sheet opens fully expanded, cannot be dragged, and
 * sits in a transparent window that spans the screen width.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.FragmentEditorMusicParamsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MusicParamsFragment : BottomSheetDialogFragment() {

    companion object {}

    private var _binding: FragmentEditorMusicParamsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    /**
     * A plain field, so a recreated fragment starts again at 70.
     */
    private var musicVolume: Int = 70
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditorMusicParamsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window and sheet background let the inflated layout supply the visible
        // shape.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // 设置BottomSheet的行为
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.apply {
            setBackgroundResource(android.R.color.transparent)
            layoutParams = layoutParams.apply {
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        // Throws if the dialog has no design_bottom_sheet view. skipCollapsed makes the sheet go
        // from expanded straight to hidden.
        BottomSheetBehavior.from(bottomSheet!!).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isDraggable = false
        }
        binding.sliderVolume.apply {
            value = musicVolume.toFloat()
            // Each slider move truncates the float, so 42.0 is stored as 42 and shown as "42".
            addOnChangeListener { _, value, _ ->
                musicVolume = value.toInt()
                binding.tvVolumeValue.text = value.toInt().toString()
            }
        }
        // 设置按钮点击事件
        binding.apply {
            // Restores 70 to the field, the slider and the label.
            btnReset.setOnClickListener {
                musicVolume = 70
                binding.sliderVolume.value = musicVolume.toFloat()
                binding.tvVolumeValue.text = musicVolume.toString()
            }
            btnConfirm.setOnClickListener {
                dismiss()
            }
        }
        // The value at 295 was set before the listener was added, so the label is filled in here
        // once.
        binding.sliderVolume.value = musicVolume.toFloat()
        binding.tvVolumeValue.text = musicVolume.toString()
    }
}
