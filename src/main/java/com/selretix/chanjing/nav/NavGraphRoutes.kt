/*
 * Sealed parent of this graph's route types; every subtype is also a NavRoute.
 */
package com.selretix.chanjing.nav

import com.selretix.chanjing.common.itf.NavRoute

sealed interface NavGraphRoutes : NavRoute
