/*
 * Declares mutable preference values that implementations store; the two nullable properties may
 * be unset.
 */
package com.selretix.chanjing.datastore

interface PreferenceStorage {

    var showFreeUseInHome: Boolean

    var showRegisterGiftTip: Boolean

    /** null=未设置；true=深度思考；false=快速模式 */
    var deepThinkWhenAIWrite: Boolean?

    /** 美颜资源版本 */
    var beautyResourceRevision: String?

}
