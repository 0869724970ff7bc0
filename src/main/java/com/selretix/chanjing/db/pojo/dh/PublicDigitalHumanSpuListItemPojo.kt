/*
 * Pairs an SPU with its card presentation and exposes two presentation values as computed
 * properties.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanSpuListItemPojo(
    val spu: PublicDigitalHumanSpuPojo,
    val presentation: DigitalHumanCardPresentation,
) {
    val favoriteState: Boolean? get() = presentation.favoriteState
    /**
     * Reads presentation.variantCount on each access rather than storing a copy.
     */
    val skuCount: Int get() = presentation.variantCount
}
