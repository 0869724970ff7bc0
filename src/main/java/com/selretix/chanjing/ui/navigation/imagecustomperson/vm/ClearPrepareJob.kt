/*
 * Sets prepareJob to null only while it is still the given job, compared by identity.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import kotlinx.coroutines.Job

private fun ImageCustomPersonConfigRp.clearPrepareJob(activeJob: Job?) {
    if (prepareJob === activeJob) {
        prepareJob = null
    }
}
