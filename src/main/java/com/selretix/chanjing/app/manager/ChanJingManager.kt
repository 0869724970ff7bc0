/*
 * Runs onSuccess only when a token exists; otherwise it opens the auth screen with the
 * custom-person extra.
 */
package com.selretix.chanjing.app.manager

import androidx.appcompat.app.AppCompatActivity
import com.selretix.component.dh.service.ChanJingService

class ChanJingManager : ChanJingService {
    override fun requestPermission(activity: AppCompatActivity, onSuccess: () -> Unit) {
        if (!UserManager.hasToken()) {
            LoginManager.startAuthActivityWithExtra(activity, "定制数字人")
        } else onSuccess()
    }
}
