/*
 * Reads the shared result flag and path when complete runs, not when the object is constructed.
 */
package com.selretix.chanjing.ext

import kotlin.jvm.internal.Ref

internal class DownloadWavFileCompletion(
    private val onComplete: (Boolean, String?) -> Unit,
    private val success: Ref.BooleanRef,
    private val outputPath: Ref.ObjectRef<String>
) {
    fun complete() {
        onComplete.invoke(success.element, outputPath.element)
    }
}
