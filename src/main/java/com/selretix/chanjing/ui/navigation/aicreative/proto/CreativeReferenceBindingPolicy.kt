/*
 * Reconciles a prompt's mentions with the available references. References that share an identity
 * collapse to one preferred entry, and each mention is repointed to that entry. The result keeps
 * every unslotted preferred reference plus each one that a mention reached.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

fun bindReferences(
    prompt: CreativePrompt,
    available: List<CreativeReference>,
): CreativeReferenceBindings {
    val byId = available.associateBy { it.id }
    // Per identity, an unslotted reference replaces an earlier slotted one; otherwise the first one wins.
    val preferredByIdentity = buildMap<String, CreativeReference> {
        for (reference in available) {
            val existing = this[reference.identity]
            if (existing != null && (existing.isUnslotted() || !reference.isUnslotted())) continue
            put(reference.identity, reference)
        }
    }
    // Unslotted winners are bound even when no mention names them.
    val referencesToBind = preferredByIdentity.values.filter(CreativeReference::isUnslotted)
            .mapTo(mutableSetOf(), CreativeReference::identity)
    val rebound = prompt.copy(
        mentions = prompt.mentions.map { mention ->
            val originalId = mention.referenceId
            if (originalId == null) return@map mention
            // A mention whose id matches no available reference loses its id rather than keeping a
            // dangling one.
            val reference = byId[originalId] ?: return@map mention.copy(referenceId = null)
            // getValue cannot fail, because every available identity was added to the map;
            // mentions of ids a and b that share url x both get the winner's id.
            preferredByIdentity.getValue(reference.identity).also {
                referencesToBind += it.identity
            }.let { mention.copy(referenceId = it.id) }
        },
    )
    // Gathers the distinct non-blank slot keys for each rebound id, in mention order.
    val slotKeysByReference = rebound.mentions
        .mapNotNullTo(mutableSetOf()) { mention ->
            val id = mention.referenceId ?: return@mapNotNullTo null
            val slot = mention.slotKey?.takeIf(String::isNotBlank) ?: return@mapNotNullTo null
            id to slot
        }
        .groupBy({ it.first }, { it.second })
        .mapValues { (_, slots) -> slots.toCollection(LinkedHashSet()) }
    val boundReferences = preferredByIdentity.values
        .filter { it.identity in referencesToBind }
        .map { reference ->
            if (reference.isUnslotted()) return@map reference
            // A slotted reference keeps a slot that a mention used, else takes the first mentioned
            // slot.
            val boundSlots = slotKeysByReference[reference.id] ?: return@map reference
            reference.copy(
                slotKey = reference.slotKey
                    ?.takeIf { it in boundSlots }
                    ?: boundSlots.first(),
            )
        }
    return CreativeReferenceBindings(rebound, boundReferences)
}

internal fun CreativeReference.isUnslotted(): Boolean = slotKey.isNullOrBlank()
