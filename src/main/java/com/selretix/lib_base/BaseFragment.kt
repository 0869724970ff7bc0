/*
 * Base fragment that inflates its ViewBinding into a fresh FrameLayout and, when lazy loading is
 * on, defers the binding hooks to the first onResume. With lazy loading off, onViewCreated runs
 * the hooks and onLazyInit every time the view is created. With it on, onResume runs them once,
 * guarded by lazyInitFirst, which setLazyInitFirst can re-arm. The lazy choice is read once from
 * isLazyLoadEnabled and kept for the fragment's lifetime.
 */
package com.selretix.lib_base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.selretix.lib_base.v2.interfaces.FragmentIsLazyInit
import com.selretix.lib_base.v2.interfaces.ViewBindingFragment

/**
 * desc   : 懒加载的fragment
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), ViewBindingFragment<VB>,
  FragmentIsLazyInit {

  private var viewBinding: ViewBinding? = null

  /**
   * Caches the first isLazyLoadEnabled result, so an override that later changes its answer does
   * not switch modes.
   */
  private val isLazyInitLazy = lazy { isLazyLoadEnabled() }

  /**
   * 页面是否支持懒加载，子类可重写此方法来改变开关
   */
  open fun isLazyLoadEnabled(): Boolean {
    return true
  }

  @Suppress("UNCHECKED_CAST")
  override val binding: VB
    get() = viewBinding as VB

  final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // 使用ViewBinding进行布局的inflate
    viewBinding = inflateBinding(inflater, container)
    this.container = FrameLayout(requireContext())
    val getSystemBars = this.container.children.filter { it.id != View.NO_ID }
      .toList()
    this.container.removeAllViews()
    val root = viewBinding!!.root
    val als = this.container.children.filter { it.id == View.NO_ID }
      .toList()
    this.container.removeAllViews()
    // The binding root goes to index 0, beneath any views added after it.
    this.container.addView(root, 0)
    als.forEach {
      this.container.addView(it)
    }
    getSystemBars.forEach { this.container.addView(it) }
    return this.container
  }
  private lateinit var container: FrameLayout
  override fun onDestroyView() {
    super.onDestroyView()
    viewBinding = null
    // Detaches the old binding root from the wrapper as well as dropping the binding.
    container.removeAllViews()
  }

  override fun onResume() {
    super.onResume()
    // 检查页面是否需要懒加载 且只初始化一次，且必须是第一次进来才可以
    if (isLazyInitLazy.value && lazyInitFirst) {
      // 继续调用绑定生命周期的方法
      val binding: VB? = binding
      binding?.run {
        if (!isLazyLoadEnabled()) {
          onBindingDestroyed(this)
        }
        onBindingStarted(this)
      }
      // 懒加载初始化视图
      onLazyInit()
      // Cleared after the first run, so later resumes skip the hooks until setLazyInitFirst(true)
      // is called.
      lazyInitFirst = false
    }
  }

  @CallSuper  // 添加CallSuper提示 避免子类重写后未调父类方法
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val binding: VB? = binding

    if (!isLazyInitLazy.value) {
      binding?.run {
        if (!isLazyLoadEnabled()) {
          onBindingDestroyed(this)
        }
        onBindingStarted(this)
      }
      onLazyInit()
    }
  }

  /**
   * 标记是否为首次懒加载，懒加载模式下只在首次进入时加载
   */
  private var lazyInitFirst = true

  fun setLazyInitFirst(lazyInitFirst: Boolean) {
    this.lazyInitFirst = lazyInitFirst
  }

  /**
   * 懒加载核心方法
   */
  open fun onLazyInit() {
    // Returns without calling onBindingPaused when the view is gone, and overrides that skip super
    // lose that call.
    val binding: VB = this.binding as VB? ?: return

      // 只有当视图未销毁时才执行绑定操作
      binding.run {
        onBindingPaused(this)
      }
  }
}
