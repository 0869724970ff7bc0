/*
 * Passes a local image path and the uploaded image's check session to checkCompliance, returning
 * its nullable UrlMediaInfo.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.checkCompliance
import com.selretix.chanjing.ui.common.proto.UrlMediaInfo

private suspend fun AigcDialogRp.checkComplianceInfo(
    localPath: String, uploaded: AigcDialogRp.UploadedImage
): UrlMediaInfo? {
    return localPath.checkCompliance(imageCheckSession = uploaded.checks)
}
