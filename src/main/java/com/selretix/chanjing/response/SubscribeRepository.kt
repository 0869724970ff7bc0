/*
 * Wraps each SubscribeApi call in a cold Flow that makes the request on the IO dispatcher, logs
 * any failure through LogPrinter and rethrows it to the collector. Nothing is sent until a caller
 * collects, and each collection sends a fresh request. The methods share only the injected api and
 * need no call order. Most return the ResponseDto as received and leave success checks to the
 * caller, but cancelSubscribe turns a non-success response into an error.
 */
package com.selretix.chanjing.response

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.order.BeanDetail
import com.selretix.chanjing.entity.order.BeanDetailRequestBody
import com.selretix.chanjing.entity.order.ExchangeCodeBody
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.entity.order.SubscribePayResult
import com.selretix.chanjing.ext.api.SubscribeApi
import com.selretix.chanjing.ext.net.ResponseDto
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubscribeRepository @Inject constructor(val subscribeApi: SubscribeApi) {

    /**
     * 加载会员订阅的商品清单。
     */
    fun loadVipSubscribeGoodList(): Flow<ResponseDto<List<GoodsItem>>> {
        // flowOn moves only the upstream builder to IO, so the suspend api call runs there while
        // catch runs in the collector's context.
        return flow {
            emit(subscribeApi.getGoodsList())
        }.flowOn(Dispatchers.IO)
            .catch {
                LogPrinter.logWarning("Failed to fetch subscribe good list", it)
                // Rethrowing means catch only adds a log line, and the collector still sees the
                // failure.
                throw it
            }
    }

    /**
     * 获取支付后的订阅结果
     */
    fun getPayResult(orderSn: String, saleName: String): Flow<ResponseDto<SubscribePayResult>> {
        return flow {
            emit(subscribeApi.getStatus(orderSn = orderSn, saleName = saleName))
        }.flowOn(Dispatchers.IO)
            .catch {
                LogPrinter.logWarning("Failed to get pay result", it)
                throw it
            }
    }

    fun getBeanDetailList(
        pageNo: Int,
        pageSize: Int,
        endDate: String,
        startDate: String
    ): Flow<ResponseDto<BeanDetail>> {
        // The body is built once per call of this method and reused on every collection, while
        // exchangeCode builds its body inside the flow. Its arguments are positional, so they must
        // keep BeanDetailRequestBody's parameter order.
        val requestBody = BeanDetailRequestBody(
            pageNo,
            pageSize,
            endDate,
            startDate
        )
        return flow {
            emit(subscribeApi.getBeanDetailList(beanDetailRequestBody = requestBody))
        }.flowOn(Dispatchers.IO)
            .catch {
                LogPrinter.logWarning("Failed to fetch bean detail list", it)
                throw it
            }
    }

    fun cancelSubscribe(): Flow<Boolean> {
        return flow<Boolean> {
            val responseDto = subscribeApi.cancelSubscribe()
            // Only success emits true, so the flow never emits false and fails instead, with msg
            // as the error message.
            if (responseDto.isSuccess()) {
                emit(true)
            } else {
                throw Throwable(responseDto.msg)
            }
        }.flowOn(Dispatchers.IO)
            .catch {
                LogPrinter.logWarning("cancelSubscribe fail", it)
                throw it
            }
    }

    fun exchangeCode(code: String): Flow<ResponseDto<String>> {
        return flow {
            val requestBody = ExchangeCodeBody(code = code)
            emit(subscribeApi.exchangeCode(exchangeCodeBody = requestBody))
        }.flowOn(Dispatchers.IO)
            .catch {
                LogPrinter.logWarning("exchange code fail", it)
                throw it
            }
    }

    companion object
}
