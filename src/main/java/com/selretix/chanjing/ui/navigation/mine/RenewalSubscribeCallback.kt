/*
 * Subscription callback whose success and cancel handlers are both empty, so either outcome
 * triggers nothing here.
 */
package com.selretix.chanjing.ui.navigation.mine

import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment

class RenewalSubscribeCallback : VipSubscribeFragment.SubscribeCallback {
    override fun onSuccess() {
    }

    override fun onCancel() {
    }
}
