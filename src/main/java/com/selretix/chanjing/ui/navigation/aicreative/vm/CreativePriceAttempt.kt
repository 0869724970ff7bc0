/*
 * Pairs a snapshot being priced with the account and view sessions it was requested under;
 * data-class equality compares all three.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeSession
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeViewSession
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot

internal data class CreativePriceAttempt(
    val snapshot: CreativeSnapshot,
    val account: CreativeSession,
    val viewSession: CreativeViewSession
)
