/*
 * Feeds reference-image upload results, derived from the state itself, back into that state. A
 * result is applied only when it is a forward status step for the same input and revision. A
 * compare-and-set loop keeps concurrent writers from being overwritten. Success or failure is
 * reported once for each accepted READY or ERROR step.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.参考图上传上报上传失败
import com.selretix.chanjing.ext.参考图上传上报上传成功
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReferenceStatus

/**
 * Results are applied one at a time, in the order they are collected, until the flow ends or the
 * coroutine is cancelled.
 */
internal suspend fun TextImageCustomPersonRp.observeReferenceUploads() {
    mutableState
        .textImageReferenceUploadResults { result -> referenceUploadFlow(result) }
        .collect { result -> applyReferenceUploadResult(result) }
}

internal fun TextImageCustomPersonRp.applyReferenceUploadResult(result: TextImageReferenceUploadResult) {
    // When another writer changes the state between the read and compareAndSet, the next state is
    // recomputed from a fresh snapshot, so no concurrent update is lost.
    while (true) {
        val current = mutableState.value
        val next = current.nextReferenceState(result)
        // Every rejected result returns the same instance, so a stale or illegal result writes
        // nothing and reports nothing.
        if (next === current) return
        if (!mutableState.compareAndSet(current, next)) continue
        // Events fire only after a successful write, so a retried iteration cannot report the same
        // step twice.
        when (result.reference.status) {
            TextImageReferenceStatus.READY -> reportEvent(参考图上传上报上传成功)
            TextImageReferenceStatus.ERROR -> reportEvent(参考图上传上报上传失败)
            TextImageReferenceStatus.INSPECTING,
            TextImageReferenceStatus.UPLOADING -> Unit
        }
        return
    }
}

private fun TextImageCustomPersonState.nextReferenceState(result: TextImageReferenceUploadResult): TextImageCustomPersonState {
    // A result that belongs to an input the state no longer holds is dropped.
    if (inputOf() != result.input) return this
    val currentReference = reference ?: return this
    val uploadedReference = result.reference
    // Only forward status transitions of the current reference are accepted.
    val legal = when (currentReference.status) {
        // INSPECTING cannot jump straight to READY; the reference must pass through UPLOADING
        // first.
        TextImageReferenceStatus.INSPECTING -> uploadedReference.status == TextImageReferenceStatus.UPLOADING ||
            uploadedReference.status == TextImageReferenceStatus.ERROR
        TextImageReferenceStatus.UPLOADING -> uploadedReference.status == TextImageReferenceStatus.READY ||
            uploadedReference.status == TextImageReferenceStatus.ERROR
        // Terminal statuses accept nothing more, so a late duplicate after READY or ERROR is
        // ignored.
        TextImageReferenceStatus.READY,
        TextImageReferenceStatus.ERROR -> false
    }
    // The result must also match its own input's revision, kind and local URI, and the current
    // revision. It must also differ from the current reference, because an identical result would
    // cause a redundant write and report.
    if (!legal ||
        uploadedReference.revision != result.input.revision ||
        uploadedReference.kind != result.input.kind ||
        uploadedReference.localUri != result.input.localUri ||
        currentReference.revision != uploadedReference.revision ||
        currentReference == uploadedReference ||
        reference?.revision != uploadedReference.revision
    ) return this
    return withReference(uploadedReference)
}
