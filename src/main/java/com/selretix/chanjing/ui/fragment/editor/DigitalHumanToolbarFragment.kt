/*
 * Shows the editing toolbar for a selected digital human and hands its four button taps (back,
 * change avatar, layer order, delete) to callbacks set by the host. The fragment does no work of
 * its own beyond logging each tap. Each property is read only at the moment of the click, so the
 * host may assign or replace callbacks at any time, even after the view is created. A callback
 * left null makes its button do nothing.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.LayoutDigitalHumanToolbarBinding

class DigitalHumanToolbarFragment : Fragment() {
    private var _binding: LayoutDigitalHumanToolbarBinding? = null
    private val binding get() = _binding!!

    /**
     * Nullable and public: the host sets these from outside, and a null value means the tap is
     * only logged.
     */
    var onChangeAvatarClick: (() -> Unit)? = null
    var onLayerOrderClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null
    var onBackClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        LogPrinter.logMessage("DigitalHumanToolbarFragment.onCreateView - Creating view")
        _binding = LayoutDigitalHumanToolbarBinding.inflate(inflater, container, false)
        // Reads _binding directly right after assigning it; the binding getter would give the same
        // non-null value here.
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not retained while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogPrinter.logMessage("DigitalHumanToolbarFragment.onViewCreated - Setting up click listeners")

        // Listeners are set in onViewCreated, once the binding is non-null; each one looks up its
        // callback at click time, not when the listener is set.
        binding.btnBack.setOnClickListener {
            LogPrinter.logMessage("DigitalHumanToolbarFragment.onViewCreated - Back button clicked")
            onBackClick?.invoke()
        }

        binding.btnChangeAvatar.setOnClickListener {
            LogPrinter.logMessage("DigitalHumanToolbarFragment.onViewCreated - Change avatar button clicked")
            onChangeAvatarClick?.invoke()
        }

        binding.btnLayerOrder.setOnClickListener {
            LogPrinter.logMessage("DigitalHumanToolbarFragment.onViewCreated - Layer order button clicked")
            onLayerOrderClick?.invoke()
        }

        binding.btnDelete.setOnClickListener {
            LogPrinter.logMessage("DigitalHumanToolbarFragment.onViewCreated - Delete button clicked")
            onDeleteClick?.invoke()
        }
    }

    companion object {
        const val UNSET_SELECTION = 0
    }
}
