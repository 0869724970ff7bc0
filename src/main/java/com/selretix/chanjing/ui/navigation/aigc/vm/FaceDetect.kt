/*
 * A file-private suspend wrapper that passes a path to faceDetect and returns its nullable
 * UrlMediaInfo.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.faceDetect
import com.selretix.chanjing.ui.common.proto.UrlMediaInfo

private suspend fun faceDetectInfo(fullPath: String): UrlMediaInfo? {
    return fullPath.faceDetect()
}
