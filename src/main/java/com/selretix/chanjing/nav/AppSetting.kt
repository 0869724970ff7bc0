/*
 * Defines a serializable, argument-free singleton that implements NavGraphRoutes.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * As a data object, it has exactly one instance and no fields to serialize.
 */
@Serializable
data object AppSetting : NavGraphRoutes
