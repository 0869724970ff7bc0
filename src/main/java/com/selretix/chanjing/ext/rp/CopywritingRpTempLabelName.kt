/*
 * Function object giving an add-request label's name as a string, fitting joinToString's transform
 * parameter.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.net.LabelsAddDto

internal object CopywritingRpTempLabelName : (LabelsAddDto.Request.Label) -> CharSequence {
    override fun invoke(it: LabelsAddDto.Request.Label) = it.name.toString()
}
