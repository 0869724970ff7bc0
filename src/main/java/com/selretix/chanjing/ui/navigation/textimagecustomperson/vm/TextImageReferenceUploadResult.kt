/*
 * Pairs an upload input with the TextImageReference produced for it, so both travel together.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference

data class TextImageReferenceUploadResult(
    val input: TextImageReferenceUploadInput,
    val reference: TextImageReference,
)
