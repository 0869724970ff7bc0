package com.selretix.chanjing.ui.towx

import android.os.Bundle

/**
 * The arguments of UserInviteVideo2WxComposeDialog, in the form of a navigation args class:
 * `success` says whether the invite step succeeded (true when the bundle does not hold it).
 */
data class WxInviteDialogFragmentArgs(val success: Boolean = true) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WxInviteDialogFragmentArgs =
            WxInviteDialogFragmentArgs(bundle.getBoolean("success", true))
    }
}
