/*
 * Shows the view model's detail list in a RecyclerView inside a refresh layout that supports
 * pull-to-refresh and load-more. It subscribes to three state properties: the last-page flag, the
 * first-page request and the load-more request. Because of uniqueOnly(), each handler runs only
 * when its value changes. A finished request ends the matching refresh or load-more animation and
 * passes the whole state.detailList to the adapter. The fragment must be created through
 * newInstance so that Mavericks can build the initial state from its arguments.
 */
package com.selretix.chanjing.ui.activity.bean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.selretix.chanjing.R
import com.selretix.chanjing.base.ui.MvRxFragment
import com.selretix.chanjing.databinding.FragmentBeanDetailBinding
import timber.log.Timber
import unnamed.BeanRefreshLoadListener

class BeanDetailFragment : MvRxFragment<FragmentBeanDetailBinding>() {

    /**
     * fragmentViewModel scopes the view model to this fragment's lifecycle.
     */
    val viewModel: BeanDetailViewModel by fragmentViewModel()

    private lateinit var adapter: BeanDetailAdapter

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBeanDetailBinding {
        return FragmentBeanDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BeanDetailAdapter()
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.itemAnimator = null
        // refresh listener and load-more listener
        binding!!.refreshLayout.setOnRefreshListener(BeanRefreshLoadListener(this))
        binding!!.refreshLayout.setOnLoadMoreListener(BeanRefreshLoadListener(this))

        viewModel.onEach(
            BeanDetailViewState::isLastPage,
            uniqueOnly()
        ) {
            // Passing true marks the list as exhausted in the refresh layout.
            binding!!.refreshLayout.setNoMoreData(it)
        }

        viewModel.onEach(
            BeanDetailViewState::loadDetailRequest,
            uniqueOnly()
        ) {
            if (it is Loading) {
                // The loading dialog appears only when state.showLoading is set.
                withState(viewModel) { state ->
                    if (state.showLoading) {
                        showLoading(getString(R.string.loading))
                    }
                }
            } else if (it is Success) {
                hideLoading()
                binding!!.refreshLayout.finishRefresh()
                withState(viewModel) { state ->
                    binding!!.tvEmpty.visibility = if (state.detailList.isEmpty()) View.VISIBLE else View.GONE
                    adapter.setItems(state.detailList)
                }
            } else if (it is Fail) {
                hideLoading()
                binding!!.refreshLayout.finishRefresh()
                Timber.d("fetch fail ,e:" + it.error)
            }
        }

        viewModel.onEach(
            BeanDetailViewState::loadMoreDetailRequest,
            uniqueOnly()
        ) {
            // No branch handles Loading here, so load-more never opens the loading dialog.
            if (it is Success) {
                hideLoading()
                binding!!.refreshLayout.finishLoadMore()
                withState(viewModel) { state ->
                    adapter.setItems(state.detailList)
                }
            } else if (it is Fail) {
                hideLoading()
                binding!!.refreshLayout.finishLoadMore()
                Timber.d("fetch more fail ,e:" + it.error)
            }
        }
    }

    companion object {
        fun newInstance(purpose: String): BeanDetailFragment {
            return BeanDetailFragment().apply {
                // Mavericks reads the Parcelable stored under KEY_ARG to build the initial
                // BeanDetailViewState; the first field is fixed to "bean" and the second is the
                // caller's purpose.
                val argument = BeanDetailViewStateArgument("bean", purpose)
                arguments = Bundle().apply {
                    putParcelable(Mavericks.KEY_ARG, argument)
                }
            }
        }
    }
}
