/*
 * Sets selectModelJob to null only while it still holds the given job, so a newer job stays
 * referenced.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import kotlinx.coroutines.Job

internal fun ImageCustomPersonConfigRp.clearSelectModelJob(activeJob: Job?) {
    if (selectModelJob === activeJob) {
        selectModelJob = null
    }
}
