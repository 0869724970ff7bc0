/*
 * Gets upload signatures and multipart merges for OSS uploads from the backend through
 * CommonController, and turns each reply into a result or an exception. sign returns either a
 * single presigned URL with its final path, or an upload id with one URL per part. Callers then
 * upload the parts and call merge with that uploadId to get the final path. A failed reply makes
 * either call throw.
 */
package com.selretix.chanjing.net.oss

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.oss.OssSignRequest
import com.selretix.chanjing.common.oss.OssSignResult
import com.selretix.chanjing.common.oss.OssUploadGateway
import com.selretix.chanjing.net.controller.CommonController

class AppOssUploadGateway(
    private val commonController: CommonController
) : OssUploadGateway {

    override suspend fun sign(request: OssSignRequest, headers: Map<String, String>?): OssSignResult {
        val response = commonController.getOssSignV3(
            // Without explicit headers, send the device model and the user's token
            headers = headers ?: mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            service = request.service,
            name = request.fileName,
            chunk = request.chunk,
            bizName = request.bizName
        )
        val payload = response.data
        // A failed reply or missing data becomes an IllegalStateException with the server message,
        // or a default text when that message is blank.
        if (!response.success || payload == null) {
            throw IllegalStateException(response.msg.ifBlank { "OSS upload signing failed" })
        }

        // Parts whose signed URL is blank are dropped before counting, so a blank entry makes the
        // multipart size check fail.
        val parts = payload.tempInfos
            .filter { it.signUrl.isNotBlank() }
        if (request.chunk == 1) {
            val signPart = parts.firstOrNull()
            // The top-level values win, and the first part fills in only the blank ones, e.g. an
            // empty top-level signUrl and a first part "u1" gives "u1".
            val signUrl = payload.signUrl.ifBlank { signPart?.signUrl.orEmpty() }
            val fullPath = payload.fullPath.ifBlank { signPart?.fullPath.orEmpty() }
            require(signUrl.isNotBlank() && fullPath.isNotBlank()) {
                "Invalid single-part OSS signature"
            }
            return OssSignResult.Single(
                signUrl = signUrl,
                fullPath = fullPath,
                requiredPutHeaders = payload.requiredPutHeaders,
                mimeType = payload.mimeType
            )
        }

        // Each requested chunk needs one signed URL, in reply order: chunk 3 needs exactly three
        // non-blank parts and a non-blank uploadId.
        require(parts.size == request.chunk && payload.uploadId.isNotBlank()) {
            "Invalid multipart OSS signature"
        }
        return OssSignResult.Multipart(
            uploadId = payload.uploadId,
            partUrls = parts.map { it.signUrl },
            mimeType = payload.mimeType
        )
    }

    override suspend fun merge(uploadId: String, headers: Map<String, String>?): String {
        val response = commonController.mergeOssUpload(
            // Without explicit headers, send the device model and the user's token
            headers = headers ?: mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            uploadId = uploadId
        )
        val fullPath = response.data
        // A successful reply with a blank path still counts as a failed merge.
        if (!response.success || fullPath.isNullOrBlank()) {
            throw IllegalStateException(response.msg.ifBlank { "OSS multipart merge failed" })
        }
        return fullPath
    }
}
