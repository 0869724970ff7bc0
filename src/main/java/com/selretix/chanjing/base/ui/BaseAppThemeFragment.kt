/*
 * Base fragment that inflates a ViewBinding in onCreateView and releases it in onDestroyView. Once
 * the view exists, it calls the setup hooks in order: view, data, listeners, observers. It has the
 * same single-dialog loading logic as the activity base, but attaches the dialog through the child
 * fragment manager.
 */
package com.selretix.chanjing.base.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.selretix.chanjing.base.ui.dialog.LoadingDialog

abstract class BaseAppThemeFragment<VB : ViewBinding> : Fragment() {

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected open fun initObservers() {}

    protected open fun initListener() {}

    private var loadingDialog: LoadingDialog? = null
    /**
     * Guards showLoading: true means a dialog was shown, and later calls only change its message.
     */
    private var isLoadingShowing = false

    fun showLoading(string: String) {
        try {
            var loadingDialog: LoadingDialog?
            if (!isLoadingShowing) {
                loadingDialog = this.loadingDialog
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog()
                    this.loadingDialog = loadingDialog
                }
                loadingDialog.message = string
                if (!loadingDialog.isAdded) {
                    // The child manager ties the dialog's lifecycle to this fragment rather than
                    // to the activity.
                    this.loadingDialog?.show(this.childFragmentManager, "loading")
                    isLoadingShowing = true
                }
            } else {
                loadingDialog = this.loadingDialog
                loadingDialog?.message = string
            }
        } catch (exception: Exception) {
            Log.e("显示加载对话框失败:", exception.toString())
        }

    }

    fun hideLoading() {
        try {
            if (isLoadingShowing) {
                val loadingDialog = this.loadingDialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                }

                // Cleared so that the next showLoading builds a new dialog.
                this.loadingDialog = null
                isLoadingShowing = false
            }
        } catch (exception: Exception) {
            Log.e("隐藏加载对话框失败:", exception.toString())
        }

    }

    protected open fun initData() {}

    protected open fun initView() {}
    /**
     * Null outside the view lifecycle, so callers must check it or use it only between
     * onCreateView and onDestroyView.
     */
    var binding: VB? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createViewBinding(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops a fragment kept on the back stack from holding its old view
        // tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
        initObservers()
    }


}
