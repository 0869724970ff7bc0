/*
 * Base dialog fragment that inflates a ViewBinding in onCreateView and styles the host activity's
 * system bars once the view exists. It drives the same binding hooks as the activity and fragment
 * bases, plus initDialogBinding. show is final, and each call first removes any instance already
 * attached to the manager.
 */
package com.selretix.lib_base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.selretix.lib_base.util.WindowInsetsHelper
import com.selretix.lib_base.v2.interfaces.ViewBindingFragment
import com.selretix.lib_base.v2.interfaces.ViewBindingsInit

import unnamed.DialogInit

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment(),
    ViewBindingFragment<VB>, DialogInit, ViewBindingsInit {

  open var marginHorizontal: Int = 0

  private var viewBinding: ViewBinding? = null

  private val container: FrameLayout by lazy { FrameLayout(requireContext()) }

  /**
   * commit is asynchronous, so the removal is only scheduled before super.show runs. Any
   * exception, such as a state-loss error, is printed and swallowed, and the dialog is left
   * unshown.
   */
  final override fun show(manager: FragmentManager, tag: String?) {

    try {
      // 先移除已添加的实例再显示
      manager.beginTransaction().run {
        remove(this@BaseDialogFragment)
        commit()
      }
      super.show(manager, tag)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  @Suppress("UNCHECKED_CAST")
  override val binding: VB
    get() = viewBinding as VB

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run in onCreate, before the dialog is built, for the theme to apply.
    setStyle(STYLE_NORMAL, R.style.Base_Theme_Dialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    viewBinding = inflateBinding(inflater, container)
    dialog?.window?.also { window ->
      window.requestFeature(Window.FEATURE_NO_TITLE)
    }

    return viewBinding?.root
  }

  /**
   * Clearing viewBinding makes binding unusable after this point, and the dialog is dismissed
   * along with the view.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    container.parent?.let { parent ->
      (parent as ViewGroup).removeView(container)
    }
    viewBinding = null
    dialog?.dismiss()
  }

  override fun onStart() {
    super.onStart()
    dialog?.window
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = binding

    // 应用边到边
    WindowInsetsHelper.applyEdgeToEdge(requireActivity(), false)
    val statusBarColor = Color.parseColor("#111317")
    WindowInsetsHelper.setSystemBarColors(requireActivity(), statusBarColor = statusBarColor)
    this.viewBinding?.let { WindowInsetsHelper.setInsetsListener(it.root, true) }
    onBindingDestroyed(binding)
    onBindingStarted(binding)
    initDialogBinding(binding)
    initBindingViews(binding)
    initBindingEvents(binding)
    onBindingPaused(binding)
  }


}
