package com.selretix.chanjing.db.pojo.aigc

import com.selretix.chanjing.net.dto.AigcModelsList

/** The stored form of a server model: [toAigcModel] under the name the repositories call. */
fun buildAigcModel(model: AigcModelsList.Model): AigcModel = model.toAigcModel()
