/*
 * Empty marker interface; its companion object lets code attach extension members to the type.
 */
package com.selretix.chanjing.entity.user

interface ActivityType {

    companion object
}
