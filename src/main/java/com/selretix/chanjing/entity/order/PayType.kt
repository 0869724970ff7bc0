/*
 * Declares an empty interface whose only member is an empty companion object.
 */
package com.selretix.chanjing.entity.order

interface PayType {

    companion object

}
