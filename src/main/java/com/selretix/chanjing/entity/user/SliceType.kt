/*
 * Holds nothing itself; its empty companion gives SliceType a place for extension members.
 */
package com.selretix.chanjing.entity.user

interface SliceType {
    companion object

}
