package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.app.manager.UserManager

@JvmInline
value class UserIdProvider(private val receiver: UserManager) : () -> Long? {
    /**
     * Passes on whatever userId gives, null included; no default is substituted.
     */
    override fun invoke(): Long? = receiver.userId
}
