/*
 * Records which person and figure an owner last picked, stored as Moshi-generated JSON.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralRecentPerson(
    val owner: OralOwner,
    val personId: String,
    val figureId: String,
    val sourceTab: String,
    val spuId: String? = null,
    val skuId: String? = null,
) {
    init {
        // Throws IllegalArgumentException for blank ids or a sourceTab matching no MediaTab entry
        // name, so a decoded bad file fails too.
        require(personId.isNotBlank() && figureId.isNotBlank() && MediaTab.entries.any { it.name == sourceTab })
    }
}
