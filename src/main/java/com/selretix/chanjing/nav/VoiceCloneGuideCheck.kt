/*
 * Serializable route with no arguments, declared as a data object with one instance.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data object VoiceCloneGuideCheck : NavGraphRoutes
