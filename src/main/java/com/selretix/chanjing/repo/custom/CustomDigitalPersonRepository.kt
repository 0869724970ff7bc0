package com.selretix.chanjing.repo.custom

import com.selretix.chanjing.entity.BaseResponse
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.custom.CustomDigitalPersonListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * 自定义真人网络层: list, team list, detail, reset, delete (the request bodies live in the
 * *Flow / *Catch files of this package).
 */
class CustomDigitalPersonRepository {

    /** Filter of the personal list; [type] is sent as person_type, -1 sends no filter. */
    enum class DigitalPersonType(val type: Int) {
        All(-1),
        Video(0),
        Photo(1),
        Text(2),
    }

    /** 自定义真人列表 (/custom_dp/list); type -1 = all types, isNormal = finished persons only. */
    fun getDigitalPersonList(
        page: Int,
        pageSize: Int,
        type: Int,
        isNormal: Boolean,
    ): Flow<DataResponse<CustomDigitalPersonListData>> =
        flow { getCustomDigitalPersonListFlow(isNormal, type, page, pageSize) }
            .catch { getCustomDigitalPersonListCatch(it) }
            .flowOn(Dispatchers.IO)

    /** First page of the finished personal persons, as the editor picks them. */
    fun getPersonalDigitalPersons(scene: Int, pageSize: Int): Flow<DataResponse<CustomDigitalPersonListData>> =
        getDigitalPersonList(1, pageSize, DigitalPersonType.All.type, true)

    /** The list data of the first page of finished personal persons. */
    fun getCustomDigitalPersonList(pageSize: Int, scene: Int): Flow<CustomDigitalPersonListData?> =
        getPersonalDigitalPersons(scene, pageSize).map { it.data }

    /** Finished personal persons of one type (0 video, 1 photo, 2 text, -1 all). */
    fun observeCustomDigitalPersons(type: Int, pageSize: Int): Flow<DataResponse<CustomDigitalPersonListData>> =
        getDigitalPersonList(1, pageSize, type, true)

    /** 团队自定义真人列表 (/enterprise/teamspace/dp_list). */
    fun getTeamDigitalPersonList(
        page: Int,
        pageSize: Int,
        isNormal: Boolean,
    ): Flow<DataResponse<CustomDigitalPersonListData>> =
        flow { getTeamDigitalPersonListFlow(isNormal, page, pageSize) }
            .catch { getTeamDigitalPersonListCatch(it) }
            .flowOn(Dispatchers.IO)

    /** First page of the team persons; isTeam = finished persons only, as the editor picks them. */
    fun getTeamDigitalPersons(scene: Int, pageSize: Int, isTeam: Boolean): Flow<DataResponse<CustomDigitalPersonListData>> =
        getTeamDigitalPersonList(1, pageSize, isTeam)

    /** 自定义真人详情 (/custom_dp/detail). */
    fun getCustomDigitalPersonDetail(id: String): Flow<DataResponse<CustomDigitalPersonItem>> =
        flow { getCustomDigitalPersonDetailFlow(id) }
            .catch { getCustomDigitalPersonDetailCatch(it) }
            .flowOn(Dispatchers.IO)

    fun getDigitalPersonDetail(id: String): Flow<DataResponse<CustomDigitalPersonItem>> = getCustomDigitalPersonDetail(id)

    fun getPersonDetail(id: String): Flow<DataResponse<CustomDigitalPersonItem>> = getCustomDigitalPersonDetail(id)

    fun fetchDigitalPerson(id: String): Flow<DataResponse<CustomDigitalPersonItem>> = getCustomDigitalPersonDetail(id)

    fun fetchDetail(id: String): Flow<DataResponse<CustomDigitalPersonItem>> = getCustomDigitalPersonDetail(id)

    /** 重置自定义真人最近音频 (/custom_dp/reset_lately_audio). */
    fun restCustomDigitalPersonDetail(id: String): Flow<DataResponse<String>> =
        flow { restCustomDigitalPersonDetailFlow(id) }
            .catch { restCustomDigitalPersonDetailCatch(it) }
            .flowOn(Dispatchers.IO)

    /** 删除自定义真人 (/custom_dp/delete); a failure is emitted as a code -1 response. */
    fun deleteDigitalPerson(id: String): Flow<BaseResponse> =
        flow { deleteDigitalPersonFlow(id) }
            .catch { deleteDigitalPersonCatch(it) }
            .flowOn(Dispatchers.IO)

    /** 批量删除自定义真人 (/custom_dp/batch_delete); a failure is emitted as a code -1 response. */
    fun deleteDigitalPersons(ids: List<String>): Flow<BaseResponse> =
        flow { batchDeleteDigitalPersonsFlow(ids) }
            .catch { batchDeleteDigitalPersonsCatch(it) }
            .flowOn(Dispatchers.IO)

    fun deleteDigitalPerson(list: List<CustomDigitalPersonItem>): Flow<BaseResponse> =
        deleteDigitalPersons(list.map { it.id })
}
