package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson
import com.selretix.chanjing.net.dto.AigcCreationVideoType
import com.selretix.chanjing.net.dto.AigcRefResource
import com.selretix.chanjing.net.dto.AigcRichPromptBlock

/** 团队模板转为创作草稿时使用的不可变数据。 */
data class AigcCreationDraft(
    val tpl: AigcTpl,
    val dynamicParams: Map<String, AigcModel.ParamValue>,
    val refResources: List<AigcRefResource>,
    val richPrompt: List<AigcRichPromptBlock>,
    val digitalPerson: AigcCreationDigitalPerson?,
    val videoType: AigcCreationVideoType?,
)
