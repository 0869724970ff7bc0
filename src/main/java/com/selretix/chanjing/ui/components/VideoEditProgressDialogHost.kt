package com.selretix.chanjing.ui.components

import android.view.LayoutInflater

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.selretix.chanjing.databinding.DialogVideoEditProgressBinding
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ext.资源加载中弹窗曝光

import kotlinx.coroutines.flow.onEach

@Composable
internal fun VideoEditProgressDialogHost(rp: LoadingEditVideoRp, activity: FragmentActivity) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // 弹窗实例随 activity 和 rp 记住，任一变化时重建
    val progressDialog = remember(activity, rp) {
        with(DialogVideoEditProgressBinding.inflate(LayoutInflater.from(activity), null, false)) {
            activity.dialog(this, cancelable = false) { binding, _ ->
                // The owner and rp are captured on first composition and refreshed only when
                // activity or rp changes.
                binding.lifecycleOwner = lifecycleOwner
                binding.model = rp
            }
        }
    }

    // 通过 Effect 观察资源加载状态来显示/隐藏弹窗
    LaunchedEffect(rp) {
        // The isShowing checks keep a repeated true from showing again or reporting the exposure
        // twice.
        rp.doing.onEach { show ->
            if (show) {
                if (!progressDialog.isShowing) {
                    progressDialog.show()
                    reportEvent(资源加载中弹窗曝光)
                }
            } else {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }
        }.defCatch().collect { }

    }


    // Keyed on the dialog, so a showing dialog is dismissed when it is replaced or the host leaves
    // composition.
    DisposableEffect(progressDialog) {
        onDispose {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }
}
