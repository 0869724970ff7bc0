/*
 * Empty interface; the bare companion object allows extensions on SubscribeStatus.Companion to
 * exist.
 */
package com.selretix.chanjing.entity.user

interface SubscribeStatus {
    companion object
}
