/*
 * Result of validating a snapshot, holding the snapshot or an error message, both null by default.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

data class SnapshotValidation(val snapshot: TextImageValidatedSnapshot? = null, val error: String? = null)
