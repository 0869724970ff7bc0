/*
 * Argument-free navigation route object.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * One shared instance; nothing to serialize.
 */
@Serializable
data object wxBindOrUnbindAction : NavGraphRoutes
