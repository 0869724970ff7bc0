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

    override fun getDeviceModel(): String {
        return getFullDeviceInfo()
    }

    override fun getToken(): String {
        return MMKVUtils.readValue("", "token")
    }

    override fun getUserAgent(): String {
        // The Context argument selects the imported getVersionName rather than this no-argument
        // override, so this does not recurse.
        return "chanjing-android/${getVersionName(AppContext.instance.context)}"
    }

    override fun getVersionName(): String {
        // Same overload as in getUserAgent, so the header version and the User-Agent suffix always
        // match.
        return getVersionName(AppContext.instance.context)
    }

}
