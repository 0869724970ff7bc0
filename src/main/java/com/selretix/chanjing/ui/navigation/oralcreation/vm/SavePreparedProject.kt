package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionRecord
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import java.util.UUID

/** Persists a prepared submission record for the draft. */
internal suspend fun OralVideoController.savePreparedProject(
    draft: OralDraftSnapshot,
    content: String,
    projectId: String
): OralSubmissionRecord = store.persist(
    OralSubmissionRecord(
        owner = draft.owner,
        draftId = draft.draftId,
        revision = draft.revision,
        requestId = UUID.randomUUID().toString(),
        content = content,
        status = "prepared",
        projectId = projectId,
        protocol = "project_id"
    )
)
