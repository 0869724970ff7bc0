/*
 * Tag value whose equality and hash both use id and name.
 */
package com.selretix.chanjing.db.pojo.comfy

class AudioTag(
    val id: String,
    val name: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AudioTag && id == other.id && name == other.name
    }
    /**
     * Combines the id and name hashes with the usual 31 multiplier, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
    override fun toString(): String {
        return "AudioTag(id=$id, name=$name)"
    }

    companion object
}
