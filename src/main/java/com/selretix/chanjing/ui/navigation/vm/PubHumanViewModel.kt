/*
 * Holds the public digital-person screen state: a category list plus three paged person lists
 * ("全部", "收藏" and one shared by every other tab string), each with its own loading flag, all
 * exposed as state flows. Categories load shortly after creation and again whenever the user token
 * changes. setFilterNames turns the chosen category names into ids and reloads the shared filtered
 * list. Toggling a favourite first calls the API, then patches the lists locally or refetches the
 * favourites list.
 */
package com.selretix.chanjing.ui.navigation.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.entity.editor.DPFavRequest
import com.selretix.chanjing.entity.editor.DPListData
import com.selretix.chanjing.entity.editor.DPListRequest
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PubHumanViewModel(val api: HttpController) : CommonVM() {

    /**
     * Sent as the page size in every dpList request, for every tab.
     */
    val pageSize = 50

    // 分类加载状态
    private val _pubCategoryLoading = MutableStateFlow(false)
    val pubCategoryLoading: StateFlow<Boolean> = _pubCategoryLoading.asStateFlow()

    // 分类列表
    private val _categoryModels = MutableStateFlow<List<EditorCategoryModel>>(arrayListOf())

    // 分类名称列表
    val pubCategoryNames: StateFlow<List<String>> =
        _categoryModels.map { it.map { m -> m.name } }.stateIn(viewModelScope, SharingStarted.Eagerly, arrayListOf())

    // 各个列表
    private val allPersonList = MutableStateFlow(DPListData())
    private val favPersonList = MutableStateFlow(DPListData())
    private val categoryPersonList = MutableStateFlow(DPListData())

    // 加载状态
    private val allLoadingFlow = MutableStateFlow(false)
    private val favLoadingFlow = MutableStateFlow(false)
    private val categoryLoadingFlow = MutableStateFlow(false)

    // 获取指定tab的列表
    fun getPersonListFlow(tabType: String) : MutableStateFlow<DPListData> {
        // Any other tab string, such as "筛选" or a category name, maps to the single
        // categoryPersonList, so all category tabs share one list.
        return if (tabType == "全部") allPersonList else if (tabType == "收藏") favPersonList else categoryPersonList
    }

    // 获取指定tab的loading状态
    fun getLoadingFlow(tabType: String) : MutableStateFlow<Boolean> {
        return if (tabType == "全部") allLoadingFlow else if (tabType == "收藏") favLoadingFlow else categoryLoadingFlow
    }

    // 记录选中的分类ID
    private val selectedCategoryIds = MutableStateFlow<List<String>>(emptyList())

    /**
     * The first category request runs after a 100 ms delay. The nested collector then re-requests
     * whenever the token differs from the previous emission. This matters because the "收藏"
     * category is added only while a token exists.
     */
    init {
        // 登录状态变更时重新请求
        viewModelScope.launch {
            delay(100)
            requestCategoryPubList()

            launch {
                UserManager.userInfoState.distinctUntilChanged { old, new -> old?.token == new?.token }.collect {
                    requestCategoryPubList()
                }
            }

        }

    }

    // 切换
    suspend fun changePublicDigitalPersonFav(id: String, fav: Int): Boolean {
        // A thrown exception, a null result or a non-success response all become false.
        val isSuccess = withContext(Dispatchers.IO) {
            runCatching {
                api.dpFav(request = DPFavRequest(id))
            }.onFailure { e ->
                e.printStackTrace()
            }.getOrNull()?.isSuccess() ?: false
        }
        // On failure, no list is touched.
        if (!isSuccess) return false

        // The local patch runs in a separate coroutine, so the caller gets true before the lists
        // change. Afterwards, fav == 0 (becoming a favourite) refetches page 1 of the favourites
        // list, while any other value just drops the id from it locally.
        viewModelScope.launch {
            // 先更新已有的列表
            // 同时更新 allPersonList 和 categoryPersonList
            for (curPersonList in listOf(allPersonList, categoryPersonList)) {
                // 获取与当前 id 匹配的列表
                val filterList = curPersonList.value.list.filter { it.id == id }
                // Items matching the id are toggled in place inside a copied list, so the state
                // flow receives a new list instance.
                if (filterList.isNotEmpty()) {
                    // 创建列表的副本
                    val list = curPersonList.value.list.toMutableList()
                    for (e in filterList) {
                        // 找到匹配元素的位置
                        val locate = list.indexOf(e)
                        // indexOf and remove use equality, so equal duplicates resolve to the
                        // first occurrence. The replacement is reinserted at that same index to
                        // keep the order.
                        if (locate >= 0){
                            // 创建新的元素，并更新 fav 字段
                            val up = e.copy(fav = if (e.fav == 1) 0 else 1)
                            list.remove(e)
                            list.add(locate, up)
                        }
                    }
                    // 更新当前的公开数字人列表数据
                    curPersonList.update { it.copy(list = list) }
                }
            }
            // 处理不同的操作
            if (fav == 0) {
                // 如果是收藏操作，即收藏数字人
                // 请求收藏列表的最新数据
                requestPublicDigitalPersons("收藏", true)
            } else {
                // 如果是取消收藏操作
                // 直接更新收藏列表
                // 创建新的收藏列表数据，并更新收藏列表
                favPersonList.update { data ->
                    data.copy(list = data.list.filter { it.id != id })
                }
            }
        }

        return true

    }

    // 获取分类数据
    fun requestCategoryPubList() {
        // The loading flag is set inside the flow, so it turns on only once the flow is collected
        // on the IO dispatcher.
        flow {
            _pubCategoryLoading.value = true
            emit(api.dpCategory())
        }.flowOn(Dispatchers.IO)
            .onEach {
                val list = it.data?.list ?: arrayListOf() // 获取数据列表，若为空则使用空列表

                val distinct = list.toMutableList() // 移至可变列表
                // Two fixed entries are put first; each uses the same string for both constructor
                // arguments.
                distinct.add(0, EditorCategoryModel("全部", "全部")) // 添加 "全部" 条目至列表开头
                if (UserManager.hasToken()) {
                    distinct.add(1, EditorCategoryModel("收藏", "收藏")) // 添加 "收藏" 选项
                }

                // distinctBy keeps the first occurrence, so a server category named "全部" or "收藏"
                // is dropped in favour of the inserted entry.
                _categoryModels.value = distinct.distinctBy { m -> m.name } // 去重并更新分类模型

                _pubCategoryLoading.value = false // 重置加载状态
            }
            .defCatch { _ ->
                _pubCategoryLoading.value = false
            }
            .launchIn(viewModelScope)
    }

    // 设置筛选项的名称列表，并根据分类名称对 ID 进行筛选，同时触发请求公开的数字人列表
    fun setFilterNames(names: List<String>) {
        // Names with no matching category are ignored. An empty names list gives an empty id list.
        selectedCategoryIds.value = _categoryModels.value.filter {
            names.contains(it.name)
        }.map {
            it.id
        }

        // 刷新列表
        requestPublicDigitalPersons("筛选", true)
    }

    /**
     * 请求公开的数字人列表。
     * 根据指定的标签类型和加载方式，从网络请求数据并更新对应的公开数字人列表。
     * 参数:
     * - tabType: 指定响应的数据标签类型，使用特定常量表示不同的数据类别。
     * - isInit: 指示是否为初始加载，用于决定加载状态的设置和页码的计算。
     * - result: 请求完成后的回调，参数为请求是否成功。
     */
    fun requestPublicDigitalPersons(tabType: String, isInit: Boolean, result: ((Boolean) -> Unit)? = null) {
        flow<ResponseDto<DPListData>> {
            // Only an initial load raises the loading flag and restarts at page 1. A load-more
            // uses the stored page plus one, for example page 2 becomes 3, or page 1 if no
            // pageInfo is stored yet.
            val nextPage = if (isInit) {
                getLoadingFlow(tabType).value = true
                1
            } else {
                getPersonListFlow(tabType).value.pageInfo?.page?.plus(1) ?: 1
            }
            Timber.tag("@QQ").d("requestPublicDigitalPersons tabType=$tabType page=$nextPage")
            // Only category tabs send the selected ids. Only "收藏" sets the third request argument
            // to true.
            val ls = when (tabType) {
                "全部" -> emptyList()
                "收藏" -> emptyList()
                else -> selectedCategoryIds.value
            }
            val ret = if (tabType == "收藏") {
                api.dpList(request = DPListRequest(ls, nextPage, true, pageSize))
            } else {
                api.dpList(request = DPListRequest(ls, nextPage, false, pageSize))
            }
            emit(ret)
        }.flowOn(Dispatchers.IO).onEach {
            val data = it.data
            // A null data field leaves the list as it is, but the loading flag is still cleared
            // and isSuccess is still reported.
            if (data != null) {
                Timber.tag("@QQ").d("ret tabType=$tabType data=${data.pageInfo}")
                val target = getPersonListFlow(tabType)
                if (isInit) {
                    target.value = data
                    Timber.tag("@QQ").d("_pubCategoryData.update1 新加载")
                } else {
                    // A load-more appends the new page to the stored items and takes the
                    // response's pageInfo, so the next load-more continues from it.
                    val personList = mutableListOf<EditorDPModel>()
                    personList.addAll(target.value.list)
                    personList.addAll(data.list)
                    target.value = DPListData(personList, data.pageInfo)
                    Timber.tag("@QQ").d("_pubCategoryData.update2 下一页")
                }
            }
            getLoadingFlow(tabType).value = false
            result?.invoke(it.isSuccess())
        }.defCatch { _ ->
            getLoadingFlow(tabType).value = false
            result?.invoke(false)
        }.launchIn(viewModelScope)
    }

}
