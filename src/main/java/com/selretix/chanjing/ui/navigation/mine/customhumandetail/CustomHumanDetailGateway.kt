/*
 * Suspending data access for the detail screen: disclaimer status and agreement, person detail by
 * ID, and background removal per task.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem

interface CustomHumanDetailGateway {
    /**
     * Failures are thrown, not returned.
     */
    suspend fun agreeDisclaimer()
    suspend fun loadPersonDetail(personId: String): CustomDigitalPersonItem
    suspend fun isDisclaimerAgreed(): Boolean
    suspend fun createBackgroundRemoval(taskId: String)
}
