/*
 * Holds an optional owner user id, a revision number, a reference kind and a local URI string.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind

data class TextImageReferenceUploadInput(
    val ownerUserId: Long?,
    val revision: Long,
    val kind: ReferenceKind,
    val localUri: String,
)
