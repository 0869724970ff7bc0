/*
 * Collects home entry events and turns each one into a UI action: opening the digital human
 * introduction activity, showing the VIP subscription sheet with commerce report data, or toasting
 * an error message. Events are checked with HomeEntryRp before their effect is examined, so the
 * collector depends on the Rp to say which event still counts.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.component.dh.v.activity.DigitalHumanIntroduceActivity
import kotlinx.coroutines.flow.FlowCollector

internal class HomeEffectCollector(
    private val rp: HomeEntryRp,
    private val activity: FragmentActivity
) : FlowCollector<HomeEntryRp.Event> {
    override suspend fun emit(value: HomeEntryRp.Event) {
        // An event that isCurrent rejects is dropped here, so its effect never opens a screen, a
        // sheet or a toast.
        if (!rp.isCurrent(value)) return
        when (val effect = value.effect) {
            HomeEntryRp.Effect.OpenVideo -> activity.startActivity(
                Intent(
                    activity,
                    DigitalHumanIntroduceActivity::class.java
                )
            )

            HomeEntryRp.Effect.OpenMembership -> VipSubscribeFragment.show(
                activity.supportFragmentManager,
                aiCreativeCommerceSource = CommercializationReportData("入口" to "定制数字人", "一级权益" to "真人数字人")
            )

            is HomeEntryRp.Effect.Error -> ToastUtil.showToast(effect.message)
        }
    }
}
