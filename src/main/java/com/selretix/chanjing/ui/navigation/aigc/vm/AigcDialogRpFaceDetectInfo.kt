/*
 * Runs faceDetect on a local image path and returns its nullable UrlMediaInfo unchanged.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.faceDetect
import com.selretix.chanjing.ui.common.proto.UrlMediaInfo

private suspend fun AigcDialogRp.faceDetectInfo(
    localPath: String
): UrlMediaInfo? {
    return localPath.faceDetect()
}
