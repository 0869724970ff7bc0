package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

/** Values of a model's dynamic parameters, by parameter key. */
typealias TextImageParamValues = Map<String, AigcModel.ParamValue>
