/*
 * A callable wrapper that reports whether an AI binding needs replacement, answered entirely by
 * OralCreationRp.requiresAiReplacement.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.script.oral.proto.OralAiBinding

internal class OralCreationRpLoadReplacementCheck(private val rp: OralCreationRp) {
    operator fun invoke(binding: OralAiBinding): Boolean = rp.requiresAiReplacement(binding)
}
