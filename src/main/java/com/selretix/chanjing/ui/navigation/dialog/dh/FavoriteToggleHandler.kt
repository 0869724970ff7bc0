/*
 * Toggles the favorite flag of one digital human card, sending either a SKU-based favorite intent
 * or a target request depending on the kind of list item. The card presentation supplies the
 * current favorite state and the preferred display SKU. Every request asks for the opposite of
 * that state, and an unknown state is treated as not favorite. Editor items use the EDITOR request
 * scene, while public and favorite-SKU items use DEFAULT. Runtime items send nothing.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation

/**
 * The item and presentation are fixed at construction, so a handler built for an older
 * presentation keeps toggling from that presentation's state.
 */
class FavoriteToggleHandler(
    private val digitalHumanRp: DigitalHumanRp,
    private val item: DigitalHumanListItem,
    private val presentation: DigitalHumanCardPresentation,
) : () -> Unit {
    /**
     * 有可用 SKU 时按 SKU 发起收藏切换，否则改用目标请求。
     */
    override fun invoke() {
        val bindingSnapshot = presentation
        // Worked toggle: a favoriteState of true sends isFavorite = false, while false or null
        // sends true.
        val bindingFavoriteState = bindingSnapshot.favoriteState
        // This is read once, apart from the per-branch SKU lookup, because target requests pass it
        // as the expected display SKU.
        val bindingDisplaySkuId = bindingSnapshot.displaySkuId
        val rp = digitalHumanRp
        // Without a current session, nothing is submitted for any item kind.
        val session = rp.currentSession() ?: return
        // Binding the item to a local lets each branch use its narrowed subtype's fields.
        // Aggregate and public items prefer the card presentation's displaySkuId over the item's
        // own. For example, a card SKU of null and an item SKU of "b" gives "b".
        when (val item = item) {
            is DigitalHumanListItem.EditorAggregate -> {
                (bindingSnapshot.displaySkuId
                    ?: item.presentation.displaySkuId)
                    ?.let { skuId ->
                        rp.submitFavorite(
                            DigitalHumanRp.FavoriteIntent(
                                session = session,
                                scope = DigitalHumanRequestScene.EDITOR,
                                skuId = skuId,
                                isFavorite = bindingFavoriteState != true,
                                enableHttpRequest = true,
                            ),
                        )
                    } ?: rp.submitFavoriteTarget(
                    DigitalHumanRp.FavoriteTargetRequest.EditorAggregate(
                        session = session,
                        aggregateKey = item.aggregate.aggregateKey,
                        expectedCanonicalPublicSpuId = item.aggregate.canonicalSpuId,
                        defaultPersonId = item.defaultPersonId,
                        expectedDisplaySkuId = bindingDisplaySkuId,
                        isFavorite = bindingFavoriteState != true,
                        enableHttpRequest = true,
                    ),
                )
            }

            is DigitalHumanListItem.EditorFavorite -> {
                // Unlike the aggregate and public branches, this uses the favorite's own skuId and
                // ignores the presentation's display SKU. With no skuId, it targets the person by
                // personId and the favorite's spuId.
                item.value.skuId
                    ?.let { skuId ->
                        rp.submitFavorite(
                            DigitalHumanRp.FavoriteIntent(
                                session = session,
                                scope = DigitalHumanRequestScene.EDITOR,
                                skuId = skuId,
                                isFavorite = bindingFavoriteState != true,
                                enableHttpRequest = true,
                            ),
                        )
                    }
                    ?: rp.submitFavoriteTarget(
                        DigitalHumanRp.FavoriteTargetRequest.EditorPerson(
                            session = session,
                            personId = item.value.personId,
                            expectedPublicSpuId = item.value.spuId,
                            isFavorite = bindingFavoriteState != true,
                            enableHttpRequest = true,
                        ),
                    )
            }

            is DigitalHumanListItem.Public -> {
                (bindingSnapshot.displaySkuId
                    ?: item.presentation.displaySkuId)
                    ?.let { skuId ->
                        rp.submitFavorite(
                            DigitalHumanRp.FavoriteIntent(
                                session = session,
                                scope = DigitalHumanRequestScene.DEFAULT,
                                skuId = skuId,
                                isFavorite = bindingFavoriteState != true,
                                enableHttpRequest = true,
                            ),
                        )
                    }
                    ?: rp.submitFavoriteTarget(
                        DigitalHumanRp.FavoriteTargetRequest.Spu(
                            session = session,
                            spuId = item.spuId,
                            expectedDisplaySkuId = bindingDisplaySkuId,
                            isFavorite = bindingFavoriteState != true,
                            enableHttpRequest = true,
                        ),
                    )
            }

            is DigitalHumanListItem.Runtime ->
                Unit

            is DigitalHumanListItem.FavoriteSku ->
                rp.submitFavorite(
                    DigitalHumanRp.FavoriteIntent(
                        session = session,
                        scope = DigitalHumanRequestScene.DEFAULT,
                        skuId = item.skuId,
                        isFavorite = bindingFavoriteState != true,
                        enableHttpRequest = true,
                    ),
                )
        }
    }

}
