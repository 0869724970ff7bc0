/*
 * Wraps two backend calls, order creation and the goods list, as cold flows that do nothing until
 * collected. Each builds a JSON parameter object, sends it through an HttpManager request and
 * parses the reply into a DataResponse. The work runs on Dispatchers.IO. Any failure is logged and
 * rethrown to the collector.
 */
package com.selretix.chanjing.repo.order

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.order.CreateOrderResponse
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.ext.api.RetrofitThrowable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class OrderRepository @Inject constructor() {
    fun createOrder(
        payPrice: Double,
        goodsSn: String,
        goodsType: Int,
        showTitle: Boolean = false,
        saleName: String,
        serviceSource: String,
        payChannel: String,
        inviteCode: String? = null,
        inviteCodeByHand: Int = 0
    ) = flow {
        val params = JSONObject()
        params.put("pay_price", payPrice)
        params.put("goods_sn", goodsSn)
        params.put("goods_type", goodsType)
        params.put("show_title", showTitle)
        params.put("pay_type", "app")
        params.put("sale_name", saleName)
        params.put("service_source", serviceSource)
        params.put("pay_channel", payChannel)
        // invite_code and is_hand are sent only when inviteCode is non-null, so inviteCodeByHand
        // is ignored without a code.
        inviteCode?.let {
            params.put("invite_code", it)
            params.put("is_hand", inviteCodeByHand)
        }
        val request = HttpManager.createRequest("/pay/create")
        request.post2(params)
        // The class arguments describe the nested generic type so the reply can be parsed into
        // DataResponse<CreateOrderResponse>.
        val resp = request.fetchParameterized<DataResponse<CreateOrderResponse>>(
            DataResponse::class.java, CreateOrderResponse::class.java, Any::class.java
        )
        // A reply whose isSuccess is false becomes a RetrofitThrowable carrying its code and msg,
        // so collectors get an error instead of a value.
        if (resp.isSuccess) emit(resp) else throw RetrofitThrowable(resp.code, resp.msg)
    }.flowOn(Dispatchers.IO).catch {
        // Rethrowing after logging keeps the failure visible to the collector.
        LogPrinter.logWarning("Failed to create order", it)
        throw it
    }

    fun getGoodsList() = flow {
        val params = JSONObject()
        params.put("source", "android")
        val request = HttpManager.createRequest("/goods/beanlist")
        request.get2(params)
        val resp = request.fetchParameterized<DataResponse<List<GoodsItem>>>(
            DataResponse::class.java, List::class.java, GoodsItem::class.java
        )
        // Unlike createOrder, this emits the response without checking isSuccess, so callers must
        // check it.
        emit(resp)
    }.flowOn(Dispatchers.IO).catch {
        LogPrinter.logWarning("Failed to fetch goods list", it)
        throw it
    }
}
