/*
 * Shows a loading indicator as a dialog fragment: a looping PAG animation from assets above a bold
 * message. It cannot be cancelled by default and is sized to 200dp wide when it starts. The
 * message field lets setMessage be called before the view exists, and onCreateView applies it. The
 * binding lives only between onCreateView and onDestroyView.
 */
package com.selretix.chanjing.ui.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.UiAssistant
import com.selretix.chanjing.databinding.DialogLoadingNewBinding
import org.libpag.PAGFile

class LoadingDialog : DialogFragment() {

    /**
     * Default text, replaced by any earlier setMessage call once the view is created.
     */
    private var message: String = "加载中..."

    /**
     * Non-null only while the view exists, so every access uses safe calls.
     */
    private var binding: DialogLoadingNewBinding? = null

    companion object {

        fun newInstance(): LoadingDialog {
            val loadingDialog = LoadingDialog()
            val bundle = Bundle()
            // Stored in arguments so the setting is restored when the fragment is recreated.
            bundle.putBoolean("isCancelable", false)
            loadingDialog.arguments = bundle

            return loadingDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        // If arguments are missing, this falls back to false, so the dialog stays non-cancelable.
        setCancelable(arguments?.getBoolean("isCancelable") ?: false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLoadingNewBinding.inflate(inflater, container, false)
        binding?.tvMessage?.text = message

        binding?.pagView?.setComposition(
            PAGFile.Load(
                requireContext().assets,
                "pag/white_loading_ball.pag"
            )
        )
        // Repeats until the view is destroyed.
        binding?.pagView?.setRepeatCount(ValueAnimator.INFINITE)

        binding?.pagView?.play()

        binding?.tvMessage?.paint?.isFakeBoldText = true

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so later setMessage calls only update the stored field.
        binding = null
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            val params = it.attributes
            // The width is fixed at 200dp converted to pixels and truncated; the height follows
            // the content.
            params.width = with(UiAssistant) { 200f.dpToPx(requireContext()) }.toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.setDimAmount(0.5f)
        }
    }

    /**
     * Before the view exists, this only stores the text for onCreateView.
     */
    fun setMessage(message: String) {
        this.message = message
        if (message.isEmpty()) {
            binding?.tvMessage?.visibility = View.GONE
        } else {
            binding?.tvMessage?.text = message
            binding?.tvMessage?.visibility = View.VISIBLE
        }
    }

}
