/*
 * Runs togglePersonMattingWork with the requested flag inside attemptTask.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

internal suspend fun OralCreationRp.togglePersonMattingTask(enabled: Boolean): Unit = attemptTask {
            togglePersonMattingWork(enabled)
        }
