/*
 * Extension helpers that link views to the app's preference store. registerGiftTip runs
 * isShowRegisterGiftTip in the lifecycle scope of the given activity or the view's context, then
 * shows the entry (with a click listener and an exposure event) or hides it. hideRegisterGiftTip
 * and hideFreeUseInHome write false under their preference keys. getTrimmedText returns an
 * EditText's text with leading and trailing whitespace removed.
 */
package com.selretix.chanjing.utils.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.datastore.AppDataStore
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.注册页新手任务活动入口曝光
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifImageView

/**
 * 根据存储的状态显示或隐藏注册礼包入口
 */
fun FrameLayout.registerGiftTip(activity: Activity? = null) {
    // With no activity passed, the view's own context is used.
    val pActivity = activity ?: context
    val ivDisplay = this as? GifImageView
    // If neither value is a LifecycleOwner, nothing runs and the view keeps its current
    // visibility.
    if (pActivity is LifecycleOwner) {
        // The check suspends, so it runs in a coroutine that is cancelled when the owner is
        // destroyed.
        pActivity.lifecycleScope.launch {
            //控制显示
            val showTip = pActivity.isShowRegisterGiftTip()
            if (showTip) {
                visibility = View.VISIBLE
                // The exposure event is reported on every call that finds the flag true.
                reportEvent(注册页新手任务活动入口曝光)
                setOnClickListener(RegisterGiftTipListener(pActivity, this@registerGiftTip))
                if (ivDisplay != null) {
                    Glide.with(pActivity)
                        .load(R.drawable.ic_register_bookmark)
                        .into(ivDisplay)
                }
            } else {
                visibility = View.GONE
            }
        }
    }
}

/**
 * 隐藏注册页新手任务入口：the stored flag turns false, so the entry stays hidden from now on
 */
suspend fun Context.hideRegisterGiftTip() {
    // DataStore edit suspends until the new value has been written.
    this.getAppDataStore().edit {
        it[AppDataStore.PreferencesKeys.SHOW_REGISTER_GIFT_TIP] = false
    }
}

/**
 * 隐藏首页免费弹框
 */
suspend fun Context.hideFreeUseInHome() {
    this.getAppDataStore().edit {
        it[AppDataStore.PreferencesKeys.SHOW_FREE_USE_IN_HOME] = false
    }
}

/**
 * 去除首尾空白后的文本，为空时返回 ""
 */
fun EditText.getTrimmedText(): String {
    // Null text yields an empty string, and whitespace-only text also ends up as "".
    return this.text?.toString()?.trim() ?: ""
}
