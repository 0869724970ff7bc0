/*
 * Plain singleton with no Serializable annotation or NavGraphRoutes supertype, unlike the route
 * types beside it.
 */
package com.selretix.chanjing.nav

data object AigcAvatarInstructionConfirmed
