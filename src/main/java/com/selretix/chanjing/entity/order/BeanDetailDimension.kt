/*
 * Empty interface whose companion object gives a receiver that extension members can attach to.
 */
package com.selretix.chanjing.entity.order

interface BeanDetailDimension {
    companion object
}
