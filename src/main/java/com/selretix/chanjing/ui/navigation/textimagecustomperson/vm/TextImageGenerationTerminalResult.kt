package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageTaskSlot

/** How a task this screen submitted ended: status 2 succeeded, status 3 failed. */
internal enum class TextImageGenerationTerminalResult { SUCCESS, FAILURE }

/** A copy of the ids, so a later change of the source list leaves it as it was. */
internal fun List<String>.copyIds(): List<String> = toList()

/**
 * The results of the slots whose task was submitted here and has ended; each such id leaves
 * [submitted], so every submitted task is reported once.
 */
internal fun List<TextImageTaskSlot>.terminalResults(submitted: MutableSet<String>): List<TextImageGenerationTerminalResult> =
    mapNotNull { slot ->
        val result = when (slot.task?.status) {
            2 -> TextImageGenerationTerminalResult.SUCCESS
            3 -> TextImageGenerationTerminalResult.FAILURE
            else -> null
        }
        result?.takeIf { submitted.remove(slot.taskId) }
    }
