/*
 * Shows one tab of hotspot cards, each with a heat trend line chart for the last seven days and up
 * to two recommendation labels, and opens the smart script screen from card, label and dialog
 * actions. bind shares the activity-scoped CopywritingRp with the layout. It then builds a card
 * adapter whose onCreate sets each card's chart style, click handlers and nested label adapter
 * once per created card view, while onBind redraws the chart and labels only when the bound item
 * changes. The tab index from the arguments chooses whether cardHotUiState or cardFocusUiState
 * feeds the list, collected on the view lifecycle scope so collection stops with the view.
 */
package com.selretix.chanjing.ext.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogTextBlackListBinding
import com.selretix.chanjing.databinding.FragmentCopywritingTabBlackBinding
import com.selretix.chanjing.databinding.ItemCopywritingCardBlackBinding
import com.selretix.chanjing.databinding.ItemCopywritingRecommendBlackBinding
import com.selretix.chanjing.databinding.ItemCopywritingRecommendBlackOutBinding
import com.selretix.chanjing.ext.bottomDialog
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.decoration
import com.selretix.chanjing.ext.dialogAccountPosition
import com.selretix.chanjing.ext.dialogReferenceVideo
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.itf.CardCopywritingView
import com.selretix.chanjing.ext.itf.CopywritingView
import com.selretix.chanjing.ext.itf.IClickView
import com.selretix.chanjing.ext.itf.TxtCardCopywritingView
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.net.HotSpotListDto
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.activity.smartscript.Argument
import com.selretix.chanjing.ui.script.ScriptEntryType
import com.selretix.chanjing.ui.script.ScriptParams
import com.selretix.chanjing.ui.script.ScriptSource
import dagger.hilt.android.AndroidEntryPoint
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class CopywritingTabBlackFragment :
    Hilt_CopywritingTabBlackFragment<FragmentCopywritingTabBlackBinding>() {
    /**
     * Scoped to the host activity, so this state is shared with other fragments of that activity,
     * and the location dialog receives the same instance.
     */
    private val viewModel by activityViewModels<CopywritingRp>()
    /**
     * Read lazily so arguments are attached by the time it is first used; missing arguments or key
     * give 0, which selects the hot list, and any other value selects the focus list.
     */
    private val tabIndex: Int by lazy { arguments?.getInt(ARG_TAB_INDEX) ?: 0 }

    override fun bind(savedInstanceState: Bundle?) {
        mBinding.vm = viewModel
        mBinding.control = object : CopywritingView {
            override fun onClickLocationTip() {
                // The location dialog opens only through the login check, and it is tied to the
                // view lifecycle rather than the fragment.
                requireActivity().checkLoginAndDo {
                    viewLifecycleOwner.dialogAccountPosition(requireContext(), viewModel).show()
                }
            }

            // Closing the tip runs no code in this handler.
            override fun onCloseLocationTip() {
            }
        }
        // Card list adapter; each card view keeps its current item in its vm flow, which the click
        // handlers read when a click happens.
        val adapter_ = object :
            LiteAdapter<HotSpotListDto.HotSpot, ItemCopywritingCardBlackBinding>() {
            override fun onBind(binding: ItemCopywritingCardBlackBinding, position: Int) {
                val item = getItem(position)
                // Comparing with equals skips rebuilding the chart and label list when an equal
                // item is bound again, such as when an unchanged list is resubmitted.
                if (binding.vm?.value != item) {
                    binding.vm?.value = item
                    // 7*24*60*60*1000 is 604,800,000 ms, which still fits in Int before it is
                    // subtracted from the Long clock value.
                    val oneWeekAgo = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000) // 7天内的时间戳
                    // Trend timestamps are in seconds, hence the multiply by 1000. X is the index
                    // among kept points, not the time, so points are evenly spaced. Example:
                    // scores 50, 80 and 120 at 10, 3 and 1 days ago give entries (0,80) and
                    // (1,120).
                    val entries = item.trends.filter { trend ->
                        val trendTimestamp = trend.timestamp * 1000L
                        trendTimestamp > oneWeekAgo // 筛选7天内的热度数据
                    }.mapIndexed { index, trend ->
                        Entry(index.toFloat(), trend.hotScore.toFloat()) // 生成图表数据
                    }
                    val lineDataSet = LineDataSet(entries, "热度趋势")

                    // 设置Y轴的范围
                    val leftAxis = binding.tvChart.axisLeft
                    // The range covers only the plotted points from the last seven days, and it is
                    // left unset when there are none.
                    val minScore = entries.minOfOrNull { it.y }
                    // For the example entries, the minimum 80 gives an axis minimum of 72 and the
                    // maximum 120 gives 132, leaving headroom so the line does not touch the card
                    // edges.
                    if (minScore != null) leftAxis.axisMinimum = minScore * 0.9f // Y轴最小值设为实际最小热度的90%
                    val maxScore = entries.maxOfOrNull { it.y }
                    if (maxScore != null) leftAxis.axisMaximum = maxScore * 1.1f // Y轴最大值设为实际最大热度的110%

                    lineDataSet.apply {
                        color = Color.parseColor("#FB6A3C") // 折线的颜色
                        setDrawFilled(true) // 开启填充
                        fillDrawable = requireContext().getDrawable(R.drawable.gradient_orange) // 渐变色
                        setDrawCircles(false) // 不显示圆点
                        setDrawValues(false) // 不显示数值
                        mode = LineDataSet.Mode.LINEAR // 使用直线
                    }

                    val lineData = LineData(lineDataSet)
                    // MPAndroidChart needs notifyDataSetChanged to recompute ranges from the new
                    // data and invalidate to redraw; the left axis is hidden in onCreate, so its
                    // limits only set the vertical scale.
                    binding.tvChart.data = lineData
                    binding.tvChart.notifyDataSetChanged()
                    binding.tvChart.invalidate() // 刷新图表
                    // The cast below relies on onCreate having installed a Label adapter on
                    // llRecommend; only the first two labels appear on the card, while the bottom
                    // dialog lists them all.
                    Timber.d("directionList:${item.directionList}")
                    (binding.llRecommend.adapter as LiteAdapter<HotSpotListDto.HotSpot.Label, *>).submitList(
                        item.directionList?.take(2)
                    )
                }
            }

            // Runs once per created card view, before any onBind. vm starts as an empty flow that
            // onBind fills.
            override fun onCreate(cardBind: ItemCopywritingCardBlackBinding, type: Int) {
                cardBind.vm = MutableStateFlow(null)
                cardBind.control = object : CardCopywritingView {
                    // Editing from the card opens the script screen with the title, all labels and
                    // videos, but blank direction and label fields.
                    override fun onEditClicked(item: HotSpotListDto.HotSpot) {
                        val params =
                            ScriptParams(ScriptSource.HOME, ScriptEntryType.SMART_SCRIPT, "")
                        startActivity(
                            SmartScriptActivity.createIntent(
                                requireContext(),
                                params,
                                Argument(
                                    item.title,
                                    "",
                                    "",
                                    item.directionList ?: emptyList(),
                                    "",
                                    "",
                                    item.videoList
                                )
                            )
                        )
                    }

                    // Opens the reference video dialog for the clicked item's video list, bound to
                    // the view lifecycle.
                    override fun onIconClicked(item: HotSpotListDto.HotSpot) {
                        viewLifecycleOwner.dialogReferenceVideo(
                            requireContext(),
                            item.videoList,
                            true
                        ).show()
                    }

                    override fun onMoreClicked(hotSpot: HotSpotListDto.HotSpot) {
                        // Bottom sheet listing every label of the clicked hotspot; hotSpot is the
                        // click argument, so the sheet shows the item clicked even if the card is
                        // rebound later.
                        requireContext().bottomDialog(
                            DialogTextBlackListBinding.inflate(LayoutInflater.from(requireContext())),
                            0.569f
                        ) { it, dialog ->
                            it.lifecycleOwner = viewLifecycleOwner
                            it.title = hotSpot.title
                            // Any click routed through this control only dismisses the sheet.
                            it.control = object : IClickView {
                                override fun onClick(v: View) {
                                    dialog.dismiss()
                                }

                            }
                            val adapter =
                                object :
                                    LiteAdapter<HotSpotListDto.HotSpot.Label, ItemCopywritingRecommendBlackOutBinding>() {
                                    override fun onBind(
                                        binding: ItemCopywritingRecommendBlackOutBinding,
                                        position: Int
                                    ) {
                                        // Same equality check as the card adapter, so an unchanged
                                        // label is not rebound.
                                        if (binding.item != getItem(position)) {
                                            binding.item = getItem(position)
                                        }
                                    }

                                    override fun onCreate(
                                        binding: ItemCopywritingRecommendBlackOutBinding,
                                        type: Int
                                    ) {
                                        binding.control = object :
                                            TxtCardCopywritingView {
                                            override fun onRecommendClicked(item: HotSpotListDto.HotSpot.Label) {
                                                // Unlike the card's edit action, a label click
                                                // passes its own direction, hotspot id and label
                                                // names together with the parent hotspot's title,
                                                // labels and videos.
                                                val params = ScriptParams(
                                                    ScriptSource.HOME,
                                                    ScriptEntryType.SMART_SCRIPT,
                                                    item.direction
                                                )
                                                startActivity(
                                                    SmartScriptActivity.createIntent(
                                                        requireContext(),
                                                        params,
                                                        Argument(
                                                            hotSpot.title,
                                                            item.hotSpotId,
                                                            item.direction,
                                                            hotSpot.directionList ?: emptyList(),
                                                            item.labelName,
                                                            item.labelSecondName,
                                                            hotSpot.videoList
                                                        )
                                                    )
                                                )
                                            }
                                        }
                                    }

                                }
                            // The adapter is attached before the list is submitted, and animations
                            // are turned off so resubmitted labels do not animate.
                            it.rvTextList.adapter = adapter
                            it.rvTextList.decoration(4.dp.toInt(), 10.dp.toInt())
                            it.rvTextList.itemAnimator = null
                            adapter.submitList(hotSpot.directionList)
                        }.show()
                    }

                }
                // Chart styling is applied once per card view: axes, legend and description are
                // hidden and touch is off, so the chart is a static sparkline that does not take
                // gestures from the list.
                cardBind.tvChart.apply {
                    axisLeft.isEnabled = false
                    axisRight.isEnabled = false

                    xAxis.isEnabled = false

                    legend.isEnabled = false
                    description.isEnabled = false

                    setDrawGridBackground(false)
                    setDrawBorders(false)
                    setTouchEnabled(false)
                    invalidate()
                }
                // Inner label adapter installed once per card; onBind depends on it being here for
                // its cast and submitList call.
                cardBind.llRecommend.adapter =
                    object :
                        LiteAdapter<HotSpotListDto.HotSpot.Label, ItemCopywritingRecommendBlackBinding>() {
                        override fun onBind(
                            binding: ItemCopywritingRecommendBlackBinding, position: Int
                        ) {
                            if (binding.item != getItem(position)) {
                                binding.item = getItem(position)
                            }
                        }

                        override fun onCreate(
                            binding: ItemCopywritingRecommendBlackBinding, type: Int
                        ) {
                            binding.control =
                                object :
                                    TxtCardCopywritingView {
                                    // Same navigation as the sheet's label click, but the hotspot
                                    // fields come from the card's vm at click time.
                                    override fun onRecommendClicked(item: HotSpotListDto.HotSpot.Label) {
                                        val params = ScriptParams(
                                            ScriptSource.HOME,
                                            ScriptEntryType.SMART_SCRIPT,
                                            item.direction
                                        )
                                        // If no item has been bound yet, the title falls back to
                                        // an empty string and the lists to empty lists.
                                        startActivity(
                                            SmartScriptActivity.createIntent(
                                                requireContext(),
                                                params,
                                                Argument(
                                                    hotspot = cardBind.vm?.value?.title ?: "",
                                                    item.hotSpotId,
                                                    item.direction,
                                                    cardBind.vm?.value?.directionList ?: emptyList(),
                                                    item.labelName,
                                                    item.labelSecondName,
                                                    cardBind.vm?.value?.videoList ?: emptyList()
                                                )
                                            )
                                        )
                                    }
                                }
                        }
                    }
                // Label spacing matches the sheet's list; animations are off here as on the card
                // list.
                cardBind.llRecommend.decoration(4.dp.toInt(), 10.dp.toInt())
                cardBind.llRecommend.itemAnimator = null
            }
        }
        mBinding.rvCard.adapter = adapter_
        mBinding.rvCard.decoration(4.dp.toInt(), 12.dp.toInt())
        mBinding.rvCard.itemAnimator = null
        // Only one state flow is collected per fragment instance, chosen once by the tab index;
        // each emission replaces the whole card list.
        if (tabIndex == 0)
            viewModel.cardHotUiState.onEach {
                adapter_.submitList(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        else
            viewModel.cardFocusUiState.onEach {
                adapter_.submitList(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Key shared by newInstance and the lazy tabIndex read.
         */
        private const val ARG_TAB_INDEX = "tabIndex"

        /**
         * Creates the fragment with its tab index in the arguments Bundle, so the value survives
         * the fragment being recreated.
         */
        fun newInstance(tabIndex: Int): CopywritingTabBlackFragment {
            val fragment = CopywritingTabBlackFragment()
            val args = Bundle()
            args.putInt(ARG_TAB_INDEX, tabIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
