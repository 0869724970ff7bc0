/*
 * Loads a paged list of bean detail entries for one type and dimension, starting with page 1 as
 * soon as the view model is built. loadBeanDetailList resets to page 1 and replaces the list, and
 * loadMoreBeanDetailList fetches the next page and appends it. Both methods share the page
 * counter, which isLastPage compares with the server's total page count.
 */
package com.selretix.chanjing.ui.activity.bean

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.selretix.chanjing.base.mvrx.AssistedViewModelFactory
import com.selretix.chanjing.base.mvrx.HiltMavericksViewModelFactory
import com.selretix.chanjing.response.SubscribeRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BeanDetailViewModel @AssistedInject constructor(
    @Assisted state: BeanDetailViewState,
    private val subscribeRepository: SubscribeRepository
) : MavericksViewModel<BeanDetailViewState>(state) {

    /**
     * It is read inside withState and written during flow collection in loadMore, so it is
     * volatile.
     */
    @Volatile
    private var page = 1
    private val pageSize = 20

    init {
        // Passing true stores showLoading = true with every state update this first request makes.
        loadBeanDetailList(true)
    }

    companion object : MavericksViewModelFactory<BeanDetailViewModel, BeanDetailViewState> {

        private val factory =
            HiltMavericksViewModelFactory<BeanDetailViewModel, BeanDetailViewState>(
                BeanDetailViewModel::class.java
            )

        override fun create(
            viewModelContext: ViewModelContext,
            state: BeanDetailViewState
        ): BeanDetailViewModel? {
            return factory.create(viewModelContext, state)
        }

        override fun initialState(viewModelContext: ViewModelContext): BeanDetailViewState? {
            return factory.initialState(viewModelContext)
        }
    }

    // Reloads the first page of the detail list
    fun loadBeanDetailList(showLoading: Boolean) = withState { state ->
        page = 1
        viewModelScope.launch {
            // The reducer runs for Loading, Success and Fail, but only Success carries a value, so
            // the list stays as it was until the data arrives.
            subscribeRepository.getBeanDetailList(
                page,
                pageSize,
                state.type,
                state.dimension
            ).map { it.data }
                .execute {
                    // The first page replaces the list; the last page is reached when it is the total page count.
                    copy(loadDetailRequest = it, showLoading = showLoading, detailList = it()?.list ?: detailList,
                        isLastPage = (it()?.pageInfo?.total_page ?: 0) == page)
                }
        }
    }

    /**
     * Requests the page after the last one loaded; its result goes to loadMoreDetailRequest, so
     * it is tracked apart from the first-page request, and its items are appended to the list.
     */
    fun loadMoreBeanDetailList() = withState { state ->
        val nextPage = page + 1
        // The page only advances in onEach, after a successful emission, so a failed call leaves
        // page unchanged and a retry asks for the same page again.
        subscribeRepository.getBeanDetailList(
            nextPage,
            pageSize,
            state.type,
            state.dimension
        ).map { it.data }
            .onEach { page = nextPage }
            .execute {
                // onEach has already set page to nextPage, so the check uses the new page: with
                // total_page 3, loading page 3 sets isLastPage true. A missing total_page gives 0,
                // which keeps it false.
                copy(loadMoreDetailRequest = it, detailList = detailList + (it()?.list ?: emptyList()),
                    isLastPage = (it()?.pageInfo?.total_page ?: 0) == page)
            }
    }

    /**
     * Dagger implements this to build the view model from the assisted state while it injects the
     * repository.
     */
    @AssistedFactory
    interface Factory :
        AssistedViewModelFactory<BeanDetailViewModel, BeanDetailViewState>
}
