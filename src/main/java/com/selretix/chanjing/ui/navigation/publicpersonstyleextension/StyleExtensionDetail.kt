/*
 * Bundles one person's style-extension data into a value object: route, identifiers, name, source
 * image URL, folder, gender, default audio id, width, height, and a map from each ability to its
 * capability. Hand-written equals, hashCode and toString cover the same ten properties in
 * declaration order. As a result, instances behave like data-class values when placed in sets or
 * used as map keys.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.nav.PersonStyleExtension

class StyleExtensionDetail(
    val route: PersonStyleExtension,
    val personId: String,
    val name: String,
    val sourceImageUrl: String,
    val folderId: String,
    val gender: String,
    val defaultAudioId: String,
    val width: Int,
    val height: Int,
    val capabilities: Map<StyleExtensionAbility, StyleExtensionCapability>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleExtensionDetail) return false
        // After the identity and type checks, every property must match. The capabilities map uses
        // Map equality, so two maps with the same entries match whatever their insertion order.
        return this.route == other.route
            && this.personId == other.personId
            && this.name == other.name
            && this.sourceImageUrl == other.sourceImageUrl
            && this.folderId == other.folderId
            && this.gender == other.gender
            && this.defaultAudioId == other.defaultAudioId
            && this.width == other.width
            && this.height == other.height
            && this.capabilities == other.capabilities
    }

    override fun hashCode(): Int {
        // Folds each property into the running value as 31 * result + hash, in the same order
        // equals checks them. This makes equal instances always yield equal hashes, and Int
        // overflow simply wraps.
        var result = route.hashCode()
        result = 31 * result + personId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + sourceImageUrl.hashCode()
        result = 31 * result + folderId.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + defaultAudioId.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + capabilities.hashCode()
        return result
    }

    override fun toString(): String {
        return "StyleExtensionDetail(" +
            "route=" + route + ", " +
            "personId=" + personId + ", " +
            "name=" + name + ", " +
            "sourceImageUrl=" + sourceImageUrl + ", " +
            "folderId=" + folderId + ", " +
            "gender=" + gender + ", " +
            "defaultAudioId=" + defaultAudioId + ", " +
            "width=" + width + ", " +
            "height=" + height + ", " +
            "capabilities=" + capabilities + ")"
    }
}
