/*
 * Declares Retrofit calls for subscriptions: cancelling, redeeming an exchange code, duration log
 * records, the purchasable package list and payment status. Each call sends the fixed client
 * headers plus a default header map built at call time from the device description and the current
 * token. The package list also adds a package-source header taken from the install channel.
 * Results come wrapped in ResponseDto.
 */
package com.selretix.chanjing.ext.api

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.order.BeanDetail
import com.selretix.chanjing.entity.order.BeanDetailRequestBody
import com.selretix.chanjing.entity.order.ExchangeCodeBody
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.entity.order.SubscribePayResult
import com.selretix.chanjing.ext.net.ResponseDto
import com.tencent.vasdolly.helper.ChannelReaderUtil
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 订阅相关接口类
 */
interface SubscribeApi {
    /**
     * 取消订阅
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Sends no body, and the Boolean result arrives inside ResponseDto. Overriding headers drops
     * the default token entry.
     */
    @POST("subscription/cancel")
    suspend fun cancelSubscribe(
        @HeaderMap
        headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        )
    ): ResponseDto<Boolean>

    /**
     * 使用兑换码兑换
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * A null token is sent as an empty Authorization value rather than leaving the header out.
     */
    @POST("exchange/code")
    suspend fun exchangeCode(
        @HeaderMap
        headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body exchangeCodeBody: ExchangeCodeBody
    ): ResponseDto<String>

    /**
     * 获取时长明细记录
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("user/duration_log")
    suspend fun getBeanDetailList(
        @HeaderMap
        headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body beanDetailRequestBody: BeanDetailRequestBody
    ):
            ResponseDto<BeanDetail>

    /**
     * 获取当前支持购买的套餐列表
     * package-source 为渠道名，无渠道时为 official
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * When the default map is used, the channel is read through ChannelReaderUtil on every call. A
     * null or empty channel gives package-source official, and any other value is sent as is; for
     * example, channel abc gives abc. The source query defaults to android.
     */
    @GET("goods/viplist")
    suspend fun getGoodsList(
        @HeaderMap
        headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: ""),
            "package-source" to (if (!ChannelReaderUtil.getChannel(App.instance).isNullOrEmpty()) {
                // The channel is read a second time here rather than reusing the value just
                // checked.
                ChannelReaderUtil.getChannel(App.instance)
            } else {
                "official"
            })
        ),
        @Query("source") source: String = "android"
    ): ResponseDto<List<GoodsItem>>

    /**
     * 查询支付状态
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Both order_sn and sale_name are required and go in the query string. Each call rebuilds the
     * headers with the current token.
     */
    @GET("pay/status2")
    suspend fun getStatus(
        @HeaderMap
        headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Query("order_sn") orderSn: String,
        @Query("sale_name") saleName: String
    ): ResponseDto<SubscribePayResult>
}
