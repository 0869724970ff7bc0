package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel

/**
 * 计算“最终 KeyAiModel”。优先级：
 * 1. 显式选中的模型
 * 2. 当前 tpl 自带的模型绑定
 * 3. 当前 app 的默认模型
 * 4. null
 */
internal fun finalKeyAiModel1(
    curApp: AigcApp?,
    curTpl: AigcTpl?,
    selectModel: KeyAiModel?,
): KeyAiModel? = selectModel
    ?: curTpl?.let { KeyAiModel(it.modelId, it.modelCode, it.modelType.takeIf { s -> s.isNotEmpty() }) }
    ?: curApp?.let { KeyAiModel(null, it.modelCode, null) }
