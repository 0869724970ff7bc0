/*
 * Returns each label's name as a CharSequence, so it can go wherever a label-to-text function is
 * expected.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.net.LabelsAddDto

// 取标签名称，为空时返回空字符串
internal object LabelNameSelector : (LabelsAddDto.Request.Label) -> CharSequence {
    override fun invoke(label: LabelsAddDto.Request.Label): CharSequence = label.name.orEmpty()
}
