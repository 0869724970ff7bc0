/*
 * Serves as the validate callback and throws IllegalStateException once the captured account or
 * revision no longer matches.
 */
package com.selretix.chanjing.ui.navigation.home.v2.avatar

/** 确认回调触发时仍属于当前账号，且首页分身刷新版本没有被新刷新覆盖。 */
internal class HomeAvatarStaleCheck(
    private val rp: HomeAvatarRp,
    private val account: HomeAvatarRp.Account,
    private val revision: Long
) : () -> Unit {
    override fun invoke() {
        // A newer refresh that changes generation fails this even for the same account.
        check(HomeAvatarRp.loadCurrentAccount() == account && rp.generation == revision) {
            "首页分身请求身份已失效"
        }
    }
}
