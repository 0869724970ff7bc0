/*
 * Holds the immutable UI state of the face-authorization screen: consent, the chosen video and its
 * type, agreement, current record, dialog targets, and paged history. The two computed flags
 * derive which actions are enabled from the stored fields.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.proto

import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationConsent
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationRecord

import java.io.File

data class FaceAuthorizationState(
    val consent: FaceAuthorizationConsent? = null,
    val video: File? = null,
    val videoMime: String = "",
    val agreed: Boolean = false,
    val busy: Boolean = false,
    val message: String? = null,
    val record: FaceAuthorizationRecord? = null,
    val pendingApplication: Boolean = false,
    val recording: Boolean = false,
    val accountInvalid: Boolean = false,
    val confirmNewApplication: Boolean = false,
    val revokeTarget: FaceAuthorizationRecord? = null,
    val historyGroup: String = "usable",
    val history: List<FaceAuthorizationRecord> = emptyList(),
    val historyTotal: Int = 0,
    val historyPage: Int = 0,
    val historyLoading: Boolean = false,
    val historyError: String? = null
) {
    /**
     * A video may be chosen only while idle, with a valid account, no record yet and no pending
     * application.
     */
    val canChooseVideo: Boolean
        get() = !busy && !accountInvalid && record == null && !pendingApplication

    /**
     * The == true check makes a null record count as not ready, so finishing stays disabled.
     */
    val canFinish: Boolean
        get() = !accountInvalid && record?.isReady == true && !busy
}
