/*
 * Describes a draft list for one owner: its rows, loading and busy flags, and optional error and
 * message text.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner

/**
 * Defaults give an idle, empty list with no owner and binding 0L.
 */
data class OralDraftListState(
    val owner: OralOwner? = null,
    val rows: List<OralLocalDraftRow> = emptyList(),
    val binding: Long = 0L,
    val loading: Boolean = false,
    val busy: Boolean = false,
    val error: String? = null,
    val message: String? = null
)
