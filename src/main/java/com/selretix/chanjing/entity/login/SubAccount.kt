package com.selretix.chanjing.entity.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 登录后返回的子账号信息
@JsonClass(generateAdapter = true)
data class SubAccount(
    @Json(name = "token")
    val token: String,
    
    @Json(name = "expire")
    val expire: Long,
    
    @Json(name = "nickname")
    val nickname: String,
    
    @Json(name = "is_tenant")
    val isTenant: Boolean,
    
    @Json(name = "tenant_name")
    val tenantName: String,
    
    @Json(name = "avatar")
    val avatar: String,
    
    @Json(name = "tenant_admin")
    val tenantAdmin: Boolean,
    
    @Json(name = "mobile")
    val mobile: String,
    
    @Json(name = "ep_id")
    val epId: String,
    
    @Json(name = "ep_name")
    val epName: String,
    
    @Json(name = "vip_group_id")
    val vipGroupId: Int
)
