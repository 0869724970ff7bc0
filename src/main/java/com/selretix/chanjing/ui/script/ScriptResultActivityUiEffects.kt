/*
 * Collects the view model's UI effects and turns them into loading-dialog, toast and list-rebuild
 * actions. Each effect is cleared after handling so the same one is not handled twice.
 */
package com.selretix.chanjing.ui.script

import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.ui.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.collect

internal suspend fun ScriptResultActivity.observeUiEffects() {
  viewModel.uiEffect.collect { effect ->
    when (effect) {
      is ScriptResultViewModel.UIEffect.SaveLoading,
      ScriptResultViewModel.UIEffect.RemoveLoading -> {
        // The null check runs inside the main-thread block, so both loading effects share one
        // dialog and never stack a second one.
        AndroidSchedulers.mainThread().scheduleDirect {
          if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance().also { it.show(supportFragmentManager, "save_loading") }
          }
        }
      }

      is ScriptResultViewModel.UIEffect.SaveSuccess -> {
        postOnMainThread()
        // Dismissal is only scheduled, so the toast can appear before the dialog closes.
        AndroidSchedulers.mainThread().scheduleDirect { loadingDialog?.dismiss(); loadingDialog = null }
        ToastUtil.showToast("已保存至 个人中心-我的文案 中")
        // Rebuilds the list after a successful save.
        controller.requestModelBuild()
      }

      is ScriptResultViewModel.UIEffect.SaveFail -> {
        postOnMainThread()
        AndroidSchedulers.mainThread().scheduleDirect { loadingDialog?.dismiss(); loadingDialog = null }
        // A failure without a message dismisses the dialog silently.
        effect.msg?.let {
          ToastUtil.showToast(it)
        }
      }

      is ScriptResultViewModel.UIEffect.RemoveSuccess -> {
        postOnMainThread()
        AndroidSchedulers.mainThread().scheduleDirect { loadingDialog?.dismiss(); loadingDialog = null }
        ToastUtil.showToast("已取消保存")
        controller.requestModelBuild()
      }

      is ScriptResultViewModel.UIEffect.RemoveFail -> {
        postOnMainThread()
        AndroidSchedulers.mainThread().scheduleDirect { loadingDialog?.dismiss(); loadingDialog = null }
        ToastUtil.showToast("取消保存失败")
      }

      // No effect pending.
      null -> Unit
    }
    // Consume the effect so it is not handled again
    viewModel.mutableUiEffect.value = null
  }
}
