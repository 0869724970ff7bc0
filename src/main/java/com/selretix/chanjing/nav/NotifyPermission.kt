/*
 * A route without arguments, serializable as a single object instance.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data object NotifyPermission : NavGraphRoutes
