/*
 * Writes each held render result's bitmap to its own PNG file in the given directory and returns a
 * map from the same keys to those files.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import android.graphics.Bitmap
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextRenderResult
import java.io.File
import java.util.UUID

private class OralTextControllerExportPreviewPngs2(
    private val held: Map<String, OralTextRenderResult>,
    private val directory: File,
) : Function0<Map<String, File>> {
    override fun invoke(): Map<String, File> {
        return held.mapValues { (_, result) ->
            File(directory, "text-${UUID.randomUUID()}.png").apply {
                // A false result from compress fails the check and throws, so no key maps to an
                // unwritten file; the quality value has no effect on PNG output.
                outputStream().use { output -> check(result.bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) }
            }
        }
    }

}
