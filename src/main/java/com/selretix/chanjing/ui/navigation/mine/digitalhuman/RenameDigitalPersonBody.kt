/*
 * Renames a custom digital person: the rename request runs on the IO dispatcher inside a flow, a
 * non-success response becomes an exception that catch only logs, and a success updates the list
 * state and shows a toast on the main thread.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.app.kit.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import timber.log.Timber

// 重命名数字人：在 IO 线程请求接口，成功后更新列表中对应项的名称并在主线程提示；失败仅记录日志。
suspend fun DigitalHumanResourceViewModel.renameDigitalPersonBody(
    item: com.selretix.chanjing.entity.custom.CustomDigitalPersonItem,
    newName: String
) {
    flow {
        val dto = httpController.renameCustomDigitalPerson(
            request = com.selretix.chanjing.ext.net.CustomDigitalPersonRenameDto.Request(item.id, newName)
        )
        // Throwing here skips the emit, so on failure the list state stays unchanged and no toast
        // appears.
        if (!dto.isSuccess()) throw com.selretix.chanjing.ext.api.RetrofitThrowable(dto.code, dto.msg)
        emit(true)
    }.flowOn(Dispatchers.IO)
        .catch { Timber.e(it) }
        .collectLatest {
            if (it) {
                // The entry with a matching id becomes a copy of the passed item with the new
                // name, and all other entries are kept as they are.
                mutableState.update { state ->
                    state.copy(digitalHumanList = state.digitalHumanList.map { human ->
                        if (human.id == item.id) item.copy(name = newName) else human
                    })
                }
                withContext(Dispatchers.Main) { ToastUtil.showToast("操作成功") }
            }
        }
}
