package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptForm

/**
 * Overwrites the stored create-request config with this form, discarding the previous value.
 */
suspend fun HotFollowEntryRp.saveCreateReqConfigBody(form: ScriptForm) {
    preferenceStore.updateHotFollowCreateReqConfig { form }
}
