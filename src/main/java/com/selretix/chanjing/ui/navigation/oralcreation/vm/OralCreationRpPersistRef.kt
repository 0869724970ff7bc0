/*
 * Wraps persistProjectDraft as a suspend function value, passing on the snapshot and nullable id
 * unchanged.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot

private val OralCreationRp.persistProjectDraftRef: suspend (OralDraftSnapshot, Long?) -> Unit
    inline get() = { prepared, id ->
        persistProjectDraft(prepared, id)
    }
