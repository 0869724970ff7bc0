/*
 * Screen state pairing the loaded template detail, null until loaded, with a sharing flag.
 */
package com.selretix.chanjing.ui.navigation.material.template

import com.selretix.chanjing.entity.editor.TemplateDetailV2Response

data class PubTemplateVideoDetailState(
    val detail: TemplateDetailV2Response? = null,
    val sharing: Boolean = false,
)
