/*
 * Posts the enterprise id to the enterprise-info endpoint and emits the parsed response as the
 * flow's single value.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.enterprise.EnterpriseInfoData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class GetEnterpriseInfoFlow(
    private val enterpriseId: String?
) {
    suspend operator fun invoke(collector: FlowCollector<DataResponse<EnterpriseInfoData>>) {
        val body = JSONObject().apply {
            // The id is put even when null, and org.json's put with a null value removes the key,
            // so the body is then empty.
            put("id", enterpriseId)
        }
        val response = HttpManager.createRequest("/enterprise/info")
            .apply { post2(body) }
            .fetchParameterized<DataResponse<EnterpriseInfoData>>(
                DataResponse::class.java,
                EnterpriseInfoData::class.java,
                Any::class.java
            ) as DataResponse<EnterpriseInfoData>
        collector.emit(response)
    }
}
