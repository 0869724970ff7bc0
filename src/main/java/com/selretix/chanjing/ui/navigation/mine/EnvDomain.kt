package com.selretix.chanjing.ui.navigation.mine

import com.selretix.lib_base.environment.EnvironmentManager

/**
 * The web host of the current environment with a trailing slash: the host the app's web pages
 * (agreements, contact) are served from, the local server when api.base.url is set.
 */
internal fun getCurrentEnvDomain(): String =
    EnvironmentManager.instance.contactUrl.substringBeforeLast('/') + "/"
