/*
 * Declares an interface with no members and an empty companion object.
 */
package com.selretix.chanjing.entity.user

interface UserMessageAck {
    /**
     * Lets extension functions be declared on UserMessageAck.Companion and called on the interface
     * name.
     */
    companion object
}
