/*
 * Holds the inputs for an oral creation: its owner, an optional draft id and an optional starting
 * person.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.nav.OralCreationPerson
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner

data class OralCreationArgs(
    val owner: OralOwner,
    val draftId: String? = null,
    val initialPerson: OralCreationPerson? = null,
)
