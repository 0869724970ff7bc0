/*
 * A file-private suspend wrapper that passes a path to checkCompliance and returns its nullable
 * result.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.checkCompliance
import com.selretix.chanjing.ui.common.proto.UrlMediaInfo

private suspend fun checkComplianceInfo(fullPath: String): UrlMediaInfo? {
    return fullPath.checkCompliance()
}
