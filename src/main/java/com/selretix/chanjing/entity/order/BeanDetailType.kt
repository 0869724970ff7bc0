/*
 * Empty interface; its companion object gives a receiver that extension members can attach to.
 */
package com.selretix.chanjing.entity.order

interface BeanDetailType {
    companion object
}
