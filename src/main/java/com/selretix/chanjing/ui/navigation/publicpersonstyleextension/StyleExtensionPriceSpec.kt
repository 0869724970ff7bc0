/*
 * Identifies a price lookup by model id, image count and optional clarity. Equality is by value,
 * so equal specs match as map keys.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

class StyleExtensionPriceSpec(
    val modelId: Long,
    val numberOfImages: Long,
    val clarity: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleExtensionPriceSpec) return false
        if (this.modelId != other.modelId) return false
        if (this.numberOfImages != other.numberOfImages) return false
        // Two null clarities count as equal; a null against any number does not.
        if (this.clarity != other.clarity) return false
        return true
    }

    override fun hashCode(): Int {
        var result = modelId.hashCode()
        result = 31 * result + numberOfImages.hashCode()
        // A null clarity contributes 0 to the hash.
        result = 31 * result + (clarity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StyleExtensionPriceSpec(" +
            "modelId=" + modelId + ", " +
            "numberOfImages=" + numberOfImages + ", " +
            "clarity=" + clarity + ")"
    }
}
