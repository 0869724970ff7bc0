/*
 * Marker interface with no members; its empty companion lets extension functions be declared on
 * GoodType.Companion.
 */
package com.selretix.chanjing.entity.order

interface GoodType {
    companion object
}
