/*
 * Declares no members; its empty companion object can still take extension members.
 */
package com.selretix.chanjing.entity.user

interface RewardStatus {
    companion object

}
