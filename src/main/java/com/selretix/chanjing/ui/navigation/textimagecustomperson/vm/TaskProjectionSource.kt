/*
 * Immutable pair of a submission phase and a list of model contracts; data-class equality compares
 * both fields, including the list contents.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageModelContract
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageSubmissionPhase

internal data class TaskProjectionSource(
    val phase: TextImageSubmissionPhase,
    val networkModels: List<TextImageModelContract>,
)
