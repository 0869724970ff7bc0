/*
 * Groups app-wide constants; in this file only Agreement and userAgreements have members.
 */
package com.selretix.chanjing.constant

import com.selretix.lib_base.environment.EnvironmentManager

object Constant {

    object AuthMethod

    /**
     * 本地存储对应的key
     */
    object MMKVCodes

    object Agreement {
        const val USER_AGREEMENT = "userAgreement"
        const val PRIVATE_POLICY = "privacyPolicy"
    }

    /**
     * Maps each agreement key to its URL, read from EnvironmentManager once, when Constant is
     * first initialized.
     */
    val userAgreements = mapOf(
        Agreement.USER_AGREEMENT to EnvironmentManager.serviceAgreementUrl,
        Agreement.PRIVATE_POLICY to EnvironmentManager.privacyAgreementUrl,
    )

    object BundleKeys

    object TimeOut

    object RequestCodes

    object LoginType

    object UiStateMode
}
