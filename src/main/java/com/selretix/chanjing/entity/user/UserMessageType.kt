/*
 * Declares an empty type whose empty companion object can carry extension members.
 */
package com.selretix.chanjing.entity.user

interface UserMessageType {
    companion object
}
