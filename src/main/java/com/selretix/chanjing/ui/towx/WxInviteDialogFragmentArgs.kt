package com.selretix.chanjing.ui.towx

import android.os.Bundle

/** Arguments of the invite-to-WeChat dialog; a bundle without "success" counts as success. */
data class WxInviteDialogFragmentArgs(val success: Boolean = true) {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("success", success)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WxInviteDialogFragmentArgs {
            bundle.classLoader = WxInviteDialogFragmentArgs::class.java.classLoader
            val success = if (bundle.containsKey("success")) bundle.getBoolean("success") else true
            return WxInviteDialogFragmentArgs(success)
        }
    }
}
