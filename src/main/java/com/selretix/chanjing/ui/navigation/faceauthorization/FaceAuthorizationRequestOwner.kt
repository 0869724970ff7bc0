/*
 * Snapshot of page revision, identity revision and identity, plus whether presenting was allowed
 * when it was taken.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization

class FaceAuthorizationRequestOwner internal constructor(
    internal val pageRevision: Long,
    internal val identityRevision: Long,
    internal val identity: Pair<Long, String>,
    internal val canPresent: Boolean,
)
