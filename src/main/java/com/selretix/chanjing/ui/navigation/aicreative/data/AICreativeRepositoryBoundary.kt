package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.lib_base.environment.EnvironmentManager

// Reads the current account identity; missing values fall back to 0 or an empty string.
internal fun AICreativeRepository.readIdentity(): CreativeAccountIdentity {
    // The state is read once, so all three user fields come from one snapshot.
    val user = UserManager.userInfoState.value
    return CreativeAccountIdentity(
        userId = user?.userId ?: 0L,
        epId = user?.epId.orEmpty(),
        token = user?.token.orEmpty(),
        environment = EnvironmentManager.getCurrentEnvironment().name
    )
}
