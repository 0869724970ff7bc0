package com.selretix.component.dh.utils.http.provider

import com.selretix.chanjing.common.app.AppContext
import com.selretix.lib.network.v2.provider.HeaderProvider
import com.selretix.lib_utils.ext.getFullDeviceInfo
import com.selretix.lib_utils.ext.getVersionName
import com.selretix.lib_utils.sp.MMKVUtils

/**
 * description：公共请求头接口
 */
class AppHeaderProvider : HeaderProvider {

    override val deviceModel: String
        get() = getFullDeviceInfo()

    override fun getToken(): String? {
        return MMKVUtils.readValue("", "token") as String?
    }

    override val userAgent: String
        get() = "chanjing-android/${AppContext.context.getVersionName()}"

    override val versionName: String
        // Same call as in userAgent, so the header version and the User-Agent suffix always match.
        get() = AppContext.context.getVersionName()

}
