package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowCreateReqConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptForm

/**
 * Overwrites the stored create-request config with this form's duration and options, discarding
 * the previous value.
 */
suspend fun HotFollowEntryRp.saveCreateReqConfigBody(form: ScriptForm) {
    preferenceStore.updateHotFollowCreateReqConfig { HotFollowCreateReqConfig(duration = form.duration, more = form.more) }
}
