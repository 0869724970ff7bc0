/*
 * Uploads a reference media file chosen by URI and checks it before its remote URL is returned.
 * The upload result is cached in pendingRequests, keyed by the URI string and tagged with the user
 * id and token, so a repeat call in the same session skips the upload. The session is checked
 * again after each network step: the upload and the remote check. Images are checked with
 * checkCompliance using the cached ImageCheckSession. Any other kind goes through
 * commonCheckWithAuth and is rejected unless the response code is 0 and isLegal is true.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.ext.checkCompliance
import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import com.selretix.chanjing.ui.navigation.faceauthorization.data.throwIfAuthorizationRequired

internal suspend fun AigcVideoGenerateRp.uploadReferenceRemoteUrl(
    sourceUri: Uri,
    inspected: ReferenceResource,
    userId: Long?,
    token: String?,
    authorizationOwner: FaceAuthorizationRequestOwner,
): String {
    // The URI string is the cache key, so every call with the same content URI looks up the same
    // cached upload.
    val key = sourceUri.toString()
    // Reuse a previous upload only when it was made for the same session
    val reference = pendingRequests[key]
        ?.takeIf { cached -> cached.userId == userId && cached.token == token }
        ?: run {
            val url = ossUploader.upload(
                request = OssUploadRequest(
                    source = OssUploadSource.ContentUri(
                        uri = sourceUri,
                        fileName = inspected.fileName,
                    ),
                    service = "aigc_creation_photo",
                )
            )
            // This check runs before the result is written to pendingRequests, so the entry is
            // stored only after the check returns.
            ensureSessionValid(
                eventUserId = userId,
                eventToken = token,
                viewModel = this,
                authorizationOwner = authorizationOwner,
            )
            // A new ImageCheckSession is stored with the URL, so later image checks of this cached
            // upload share one check session.
            AigcVideoGenerateRp.UploadedReference(
                userId = userId,
                token = token,
                url = url,
                checks = ImageCheckSession(),
            ).also { pendingRequests[key] = it }
        }
    // This runs on both the cache-hit and fresh-upload paths, so a reused upload is also checked
    // against the current session.
    ensureSessionValid(
        eventUserId = userId,
        eventToken = token,
        viewModel = this,
        authorizationOwner = authorizationOwner,
    )
    // Images return straight after checkCompliance and never reach commonCheckWithAuth.
    if (inspected.kind == ReferenceMediaKind.IMAGE) {
        reference.url.checkCompliance(imageCheckSession = reference.checks)
        return reference.url
    }
    // The media kind's wireName picks the check type for non-image references.
    val checkResponse = commonController.commonCheckWithAuth(
        type = inspected.kind.wireName,
        request = CommonCheck.Request(url = reference.url),
    )
    ensureSessionValid(
        eventUserId = userId,
        eventToken = token,
        viewModel = this,
        authorizationOwner = authorizationOwner,
    )
    // The authorization case is handled before legality, so it takes precedence over the generic
    // rejection below.
    checkResponse.throwIfAuthorizationRequired()
    // A null data also fails, since null isLegal is not true; for example, code 0 with no data
    // throws using msg.
    if (checkResponse.code != 0 || checkResponse.data?.isLegal != true) {
        throw IllegalArgumentException(checkResponse.data?.errInfo ?: checkResponse.msg)
    }
    return reference.url
}
