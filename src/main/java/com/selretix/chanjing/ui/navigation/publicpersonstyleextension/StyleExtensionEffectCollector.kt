/*
 * Turns one-off screen effects into Android actions: navigation, opening the reference picker, the
 * pre-submit balance check, the recharge dialog and toasts. emit handles each effect in the order
 * it arrives. For the balance check, a test of whether the effect's attemptId still owns the
 * submit in rp is passed on. For recharge, that test is run first and a stale attempt shows
 * nothing.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.nav.PopBackMatch
import com.selretix.chanjing.ext.checkUserCostWithSkip
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcClt
import com.selretix.chanjing.nav.AigcHistory
import com.selretix.chanjing.nav.PersonStyleExtension
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import kotlinx.coroutines.flow.FlowCollector
import unnamed.StyleExtensionBalanceCheck

internal class StyleExtensionEffectCollector(
    private val navigator: Navigator,
    private val openReferencePicker: () -> Unit,
    private val activity: FragmentActivity,
    private val extension: PersonStyleExtension,
    private val rp: StyleExtensionRp,
) : FlowCollector<StyleExtensionEffect> {
    override suspend fun emit(effect: StyleExtensionEffect) {
        // The when covers every effect type. For CheckBalance, cancel, skip and insufficient beans
        // each build a StyleExtensionBalanceCheck with the same rp and effect but a different
        // integer. Confirmation goes to ConfirmBalanceAction instead.
        when (effect) {
            StyleExtensionEffect.NavigateBack -> navigator.navigateBack()
            StyleExtensionEffect.OpenReferencePicker -> openReferencePicker()
            is StyleExtensionEffect.CheckBalance -> activity.checkUserCostWithSkip(
                cost = effect.beans,
                commercializationReportData = buildReportData(extension, effect.ability),
                cancelAction = { StyleExtensionBalanceCheck(rp, effect, 0).invoke() },
                onActionSkipped = { StyleExtensionBalanceCheck(rp, effect, 1).invoke() },
                onInsufficientCost = { StyleExtensionBalanceCheck(rp, effect, 2).invoke() },
                isRequestCurrent = { rp.isSubmitOwner(effect.attemptId) },
                action = ConfirmBalanceAction(rp, effect),
            )

            is StyleExtensionEffect.NavigateToAction -> navigator.navigateTo(effect.route)
            // Pops back to a PersonStyleExtension entry, then pushes AigcClt, the extension and
            // AigcHistory in that order. History ends up on top, with the extension and AigcClt
            // beneath it for back navigation.
            StyleExtensionEffect.NavigateToHistory -> {
                navigator.popBackStack(PersonStyleExtension::class, true, PopBackMatch.Last, null)
                navigator.navigate(AigcClt()) { launchSingleTop = true }
                navigator.navigate(extension) { launchSingleTop = true }
                navigator.navigate(AigcHistory) { launchSingleTop = true }
            }

            is StyleExtensionEffect.OpenCommercialization -> {
                // A recharge effect from an attempt that no longer owns the submit is dropped.
                if (!rp.isSubmitOwner(effect.attemptId)) return
                val fm = activity.supportFragmentManager
                // Once the manager has saved state, adding the dialog would commit a fragment
                // transaction too late, so it is skipped.
                if (fm.isStateSaved) return
                val existing = fm.findFragmentByTag("person_style_extension_recharge")
                // The fixed tag keeps repeated effects from stacking a second recharge dialog.
                if (existing != null) return
                NewBeanRechargeConfirmDialog.newInstance(
                    source = "蝉豆不足",
                    requiredBeanCount = effect.beans,
                    commercializationReportData = buildReportData(extension, effect.ability),
                ).show(fm, "person_style_extension_recharge")
            }

            is StyleExtensionEffect.Message -> toast(effect.text)
        }
    }
}
