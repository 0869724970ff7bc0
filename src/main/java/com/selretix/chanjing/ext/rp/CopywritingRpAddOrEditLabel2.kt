/*
 * Logs each add-or-edit label response at debug level through Timber and does nothing else.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.ResponseDto
import timber.log.Timber

internal class CopywritingRpAddOrEditLabel2 {
    suspend operator fun invoke(addOrEditLabel: ResponseDto<Any>) {
        Timber.d("addOrEditLabel: $addOrEditLabel")
    }
}
