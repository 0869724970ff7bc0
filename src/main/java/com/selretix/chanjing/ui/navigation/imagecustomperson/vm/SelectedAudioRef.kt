/*
 * Returns the DAO's audioByIdFlow as a function reference that maps an audio id to a nullable
 * audio flow.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import kotlinx.coroutines.flow.Flow

internal fun selectedAudioFlowOf(dao: MediaDao): (String) -> Flow<AudioPojo?> {
    return dao::audioByIdFlow
}
