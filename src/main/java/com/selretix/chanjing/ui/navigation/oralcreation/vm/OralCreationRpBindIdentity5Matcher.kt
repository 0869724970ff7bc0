/*
 * Decides whether the stored login still owns the creation: the user must be logged in and match
 * the owner's user id and space, and the generation must equal the creation's.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.user.UserInfoData

internal class OralCreationRpBindIdentity5Matcher(
    private val rp: OralCreationRp,
) {
    suspend operator fun invoke(
        info: UserInfoData?,
        generation: Long,
    ): Boolean = info != null &&
        info.isLogin &&
        info.userId.toString() == rp.creationArgs.owner.userId &&
        (info.epId ?: "") == rp.creationArgs.owner.spaceId &&
        generation == rp.identityGeneration
}
