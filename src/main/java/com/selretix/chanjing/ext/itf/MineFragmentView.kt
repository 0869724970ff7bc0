/*
 * Click callbacks with no arguments for the avatar, real-name auth, settings, password, about,
 * identity switch, redeem code, beans help, digital human, scripts, works, drafts, VIP, recharge,
 * receive and team assets entries.
 */
package com.selretix.chanjing.ext.itf

interface MineFragmentView {
    fun onAvatarClick()
    fun onAuthRealNameClick()
    fun onSettingsClick()
    fun onChangePasswordClick()
    fun onAboutUsClick()

    fun onSwitchIdentityClick()
    fun onRedeemCodeClick()
    fun onToWxClick()
    fun onBeansQuestionClick()
    fun onCustomDigitalHumanClick()
    fun onMyScriptClick()
    fun onMyWorksClick()
    fun onMyDraftsClick()
    fun onRenewVipClick()
    fun onOpenVipClick()
    fun onRechargeClick()
    fun onReceiveClick()

    fun onTeamAssetClick()
}
