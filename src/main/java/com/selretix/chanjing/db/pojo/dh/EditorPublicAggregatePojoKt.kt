@file:JvmName("EditorPublicAggregatePojoKt")

package com.selretix.chanjing.db.pojo.dh

/**
 * True when the entry is only a placeholder for an aggregate that is unavailable:
 * it carries a reported id but no canonical SPU, members or persons.
 */
internal fun EditorPublicAggregateFeedEntryParams.isUnavailablePlaceholderAggregate(): Boolean {
    // All checks must hold: kind, a non-blank reported id, and a key of exactly "unavailable:"
    // followed by that id.
    return aggregate.kind == "unavailable" &&
        aggregate.reportedId.isNotBlank() &&
        aggregate.aggregateKey == "unavailable:${aggregate.reportedId}" &&
        aggregate.canonicalSpuId == null &&
        members.isEmpty() &&
        persons.isEmpty()
}
