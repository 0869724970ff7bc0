/*
 * Wraps five kinds of digital human rows behind one sealed type, so a single list can draw each of
 * them from a shared DigitalHumanCardPresentation. Each variant builds its stableId by putting a
 * distinct kind prefix before its own key, so ids from different kinds cannot collide even when
 * the raw keys match. Runtime builds its presentation from its model, and every other variant
 * takes the presentation straight from its wrapped pojo. name, previewUrl and favoriteState are
 * copied from the presentation once, when the item is constructed.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.db.pojo.dh.DigitalHumanListItemModel
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregateListItemPojo
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePojo
import com.selretix.chanjing.db.pojo.dh.EditorPublicFavoriteRuntimeListItemPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuListItemPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListItemPojo

sealed interface DigitalHumanListItem {
    val stableId: String
    val presentation: DigitalHumanCardPresentation

    val name: String

    val previewUrl: String?

    data class Runtime(
        val pojo: DigitalHumanListItemModel,
    ) : DigitalHumanListItem {
        // A model with id 42 gives "person:42".
        override val stableId: String = "person:${pojo.id}"

        // Built positionally from the model: pojo.id fills the first and fourth slots, then the
        // name and the preview URL, and the remaining slots get null, null, 0 and false.
        override val presentation: DigitalHumanCardPresentation =
            DigitalHumanCardPresentation(
                pojo.id,
                null,
                null,
                pojo.id,
                pojo.name,
                pojo.previewUrl,
                0,
                false,
            )

        // Must stay below presentation, because property initializers run top to bottom and this
        // line reads presentation, which would not yet be set if this line came first.
        override val name: String = presentation.name

        override val previewUrl: String? = presentation.previewUrl

        val favoriteState: Boolean? = presentation.favoriteState
    }

    data class Public(
        val value: PublicDigitalHumanSpuListItemPojo,
    ) : DigitalHumanListItem {
        /**
         * Keyed by SPU id, so two entries for the same SPU share one stable id.
         */
        override val stableId: String = "spu:${value.spu.spuId}"

        override val presentation: DigitalHumanCardPresentation = value.presentation

        override val name: String = presentation.name

        override val previewUrl: String? = presentation.previewUrl

        val favoriteState: Boolean? = presentation.favoriteState

        val spuId: String
            get() = value.spu.spuId

        /**
         * Null when the presentation names no display SKU.
         */
        val defaultSkuId: String?
            get() = presentation.displaySkuId

        val skuCount: Int
            get() = value.skuCount
    }

    data class FavoriteSku(
        val value: PublicDigitalHumanFavoriteSkuListItemPojo,
    ) : DigitalHumanListItem {
        /**
         * Keyed by SKU rather than SPU, so a favorite SKU never shares an id with its parent SPU
         * row.
         */
        override val stableId: String = "sku:${value.skuId}"

        override val presentation: DigitalHumanCardPresentation = value.presentation

        override val name: String = presentation.name

        override val previewUrl: String? = presentation.previewUrl

        val favoriteState: Boolean? = presentation.favoriteState

        val skuId: String
            get() = value.skuId

        /**
         * Nullable here, unlike Public.spuId, so callers must handle a favorite SKU that has no
         * SPU.
         */
        val spuId: String?
            get() = value.spuId

        val skuCount: Int
            get() = value.skuCount
    }

    data class EditorAggregate(
        val value: EditorPublicAggregateListItemPojo,
    ) : DigitalHumanListItem {
        val aggregate: EditorPublicAggregatePojo
            get() = value.aggregate

        /**
         * Reads aggregate through the getter above, which has no backing field, so it is already
         * usable during construction.
         */
        override val stableId: String = "editor-aggregate:${aggregate.aggregateKey}"

        override val presentation: DigitalHumanCardPresentation = value.presentation

        override val name: String = presentation.name

        override val previewUrl: String? = presentation.previewUrl

        val favoriteState: Boolean? = presentation.favoriteState

        /**
         * Returns an empty string, not null, when presentation.displayPersonId is null.
         */
        val defaultPersonId: String
            get() = presentation.displayPersonId ?: ""

        /**
         * Taken from the presentation's variantCount, not counted from any member list.
         */
        val memberCount: Int
            get() = presentation.variantCount
    }

    data class EditorFavorite(
        val value: EditorPublicFavoriteRuntimeListItemPojo,
    ) : DigitalHumanListItem {
        /**
         * Keyed by person id under its own prefix, so it never clashes with a Runtime row for the
         * same person, which uses "person:".
         */
        override val stableId: String = "editor-favorite:${value.personId}"

        override val presentation: DigitalHumanCardPresentation = value.presentation

        override val name: String = presentation.name

        override val previewUrl: String? = presentation.previewUrl

        val favoriteState: Boolean? = presentation.favoriteState
    }
}
