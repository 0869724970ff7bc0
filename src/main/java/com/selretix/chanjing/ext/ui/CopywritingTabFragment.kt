/*
 * Shows one tab of a list of hot-topic cards. Each card has a seven-day line chart of hot scores,
 * up to two suggested directions, and buttons that open dialogs or SmartScriptActivity. The tab
 * index stored in the arguments picks which list from the activity-scoped CopywritingRp feeds the
 * card adapter. Each submitted list replaces the cards. Each card binding keeps its current
 * HotSpot in a MutableStateFlow set as binding.vm. onBind compares against it to skip needless
 * redraws, and later clicks read it. onBind depends on onCreate having already given that binding
 * its flow and its nested direction adapter.
 */
package com.selretix.chanjing.ext.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogTextListBinding
import com.selretix.chanjing.databinding.FragmentCopywritingTabBinding
import com.selretix.chanjing.databinding.ItemCopywritingCardBinding
import com.selretix.chanjing.databinding.ItemCopywritingRecommendBinding
import com.selretix.chanjing.databinding.ItemCopywritingRecommendOutBinding
import com.selretix.chanjing.ext.bottomDialog
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.decoration
import com.selretix.chanjing.ext.dialogAccountPosition
import com.selretix.chanjing.ext.dialogReferenceVideo
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.homepage_industry_page_show
import com.selretix.chanjing.ext.homepage_topic_direction_click
import com.selretix.chanjing.ext.homepage_topic_more_click
import com.selretix.chanjing.ext.homepage_topic_title_click
import com.selretix.chanjing.ext.homepage_topic_video_click
import com.selretix.chanjing.ext.itf.CardCopywritingView
import com.selretix.chanjing.ext.itf.CopywritingView
import com.selretix.chanjing.ext.itf.IClickView
import com.selretix.chanjing.ext.itf.TxtCardCopywritingView
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.net.HotSpotListDto
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.activity.smartscript.Argument
import com.selretix.chanjing.ui.script.ScriptEntryType
import com.selretix.chanjing.ui.script.ScriptParams
import com.selretix.chanjing.ui.script.ScriptSource
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class CopywritingTabFragment : Hilt_CopywritingTabFragment<FragmentCopywritingTabBinding>() {

    /**
     * Lazy, so the arguments are read only once, after newInstance has set them. Bundle.getInt
     * returns 0 for a missing key and missing arguments also give 0, so either case selects the
     * hot list.
     */
    private val tabIndex: Int by lazy { arguments?.getInt(ARG_TAB_INDEX) ?: 0 }

    override fun bind(savedInstanceState: Bundle?) {
        // Scoped to the host activity, so every tab shares this model, including positionTabs and
        // the location data passed to the position dialog.
        val vm by activityViewModels<CopywritingRp>()
        mBinding.vm = vm
        mBinding.control = object : CopywritingView {
            override fun onClickLocationTip() {
                // Both the position dialog and its analytics event sit inside the checkLoginAndDo
                // action, so the event is reported only when that action runs.
                requireActivity().checkLoginAndDo(action = {
                    this@CopywritingTabFragment.viewLifecycleOwner.dialogAccountPosition(requireContext(), vm).show()
                    reportEvent(homepage_industry_page_show)
                })
            }

            override fun onCloseLocationTip() {
            }
        }
        val adapter = object :
            LiteAdapter<HotSpotListDto.HotSpot, ItemCopywritingCardBinding>() {
            // Called on every rebind of a recycled card. The expensive chart and list work happens
            // only when the bound HotSpot differs from the one the card already shows.
            override fun onBind(binding: ItemCopywritingCardBinding, position: Int) {
                val item = getItem(position)
                // A freshly created card holds null, so its first bind always draws. If binding.vm
                // were still null, the assignment below would be skipped and every bind would
                // redraw.
                if (binding.vm?.value != item) {
                    binding.vm?.value = item

                    // Trend timestamps are in seconds and are scaled to milliseconds. A point is
                    // kept while it is younger than 604,800,000 ms, which is seven days. A point
                    // eight days old differs by 691,200,000 ms and is dropped. Timestamps in the
                    // future give a negative difference and are kept.
                    val last7dTrends = item.trends.filter {
                        System.currentTimeMillis() - it.timestamp *1000L < 1000L * 60 * 60 * 24 * 7
                    }

                    // X is the index within the filtered list, not the time. Points are therefore
                    // evenly spaced even when samples are irregular, and older ones drop off the
                    // left as the window moves.
                    val dataSet = LineDataSet(
                        last7dTrends
                            .mapIndexed { x /* 采样点下标 */, trend ->
                                Entry(x.toFloat(),trend.hotScore.toFloat() /* 热度*/)
                            }, "热度趋势")
                    // 获取 YAxis 的引用
                    val leftAxis = binding.tvChart.axisLeft

                    // The axis bounds come from the plotted points of the last seven days. minOf
                    // and maxOf throw on an empty list, so an empty list resets the bounds
                    // instead. For example, a min of 100 and a max of 200 give an axis from 90 to 220.
                    if (last7dTrends.isNotEmpty()) {
                        leftAxis.axisMinimum = last7dTrends.minOf { trend -> trend.hotScore } * 0.9f
                        leftAxis.axisMaximum = last7dTrends.maxOf { trend -> trend.hotScore } * 1.1f
                    } else {
                        leftAxis.resetAxisMinimum()
                        leftAxis.resetAxisMaximum()
                    }
                    dataSet.color = Color.parseColor("#FB6A3C") // 设置折线的颜色
                    dataSet.setDrawFilled(true)// 启用曲线下面部分的填充
                    dataSet.fillDrawable = requireContext().getDrawable(R.drawable.bg_chart_fill) // 设置渐变色
                    dataSet.setDrawCircles(false) // 禁用点显示
                    dataSet.setDrawValues(false) // 禁用数据值显示

                    // LINEAR joins samples with straight segments instead of a smoothed curve.
                    dataSet.mode = LineDataSet.Mode.LINEAR

                    // A new LineData replaces the previous card's data outright, so nothing from
                    // an earlier HotSpot stays in a recycled chart.
                    val lineData = LineData(dataSet)
                    binding.tvChart.data = lineData

                    // Makes the chart recompute its ranges from the new data set and the axis
                    // bounds set above before invalidate schedules the redraw.
                    binding.tvChart.notifyDataSetChanged()
                    binding.tvChart.invalidate()  // 最后进行重绘

                    Timber.d("directionList:${item.directionList}")
                    // The unchecked cast only holds because onCreate put a LiteAdapter of labels
                    // on llRecommend for this binding.
                    val recommendAdapter = binding.llRecommend.adapter as LiteAdapter<HotSpotListDto.HotSpot.Label, *>
                    // The card shows at most the first two directions, and the more dialog lists
                    // all of them. A null directionList is passed through as null.
                    recommendAdapter.submitList(item.directionList?.take(2))
                }

            }

            // Runs once per created card view. It wires handlers, chart styling and the nested
            // adapter that every later onBind on the same binding reuses.
            override fun onCreate(cardBind: ItemCopywritingCardBinding, type: Int) {
                cardBind.vm = MutableStateFlow(null)
                cardBind.control = object : CardCopywritingView {
                    // The optLabel turns the zero-based positionTabs into a one-based string, so
                    // tab 0 is reported as "1". The script screen then gets the title, the full
                    // direction list and the videos, with the remaining string arguments empty.
                    override fun onEditClicked(item: HotSpotListDto.HotSpot) {
                        reportEvent(
                            homepage_topic_title_click.copy(
                                optLabel = (vm.positionTabs.value+1).toString()
                            )
                        )
                        startActivity(
                            SmartScriptActivity.createIntent(
                                requireContext(), ScriptParams(
                                    ScriptSource.HOME,
                                    ScriptEntryType.SMART_SCRIPT,
                                    ""
                                ), Argument(
                                    item.title, "", "",
                                    item.directionList ?: emptyList(),
                                    "","",
                                    item.videoList
                                )
                            )
                        )
                    }

                    // Shows the reference-video dialog for this card's videoList, bound to the
                    // view lifecycle.
                    override fun onIconClicked(item: HotSpotListDto.HotSpot) {
                        reportEvent(homepage_topic_video_click)
                        viewLifecycleOwner.dialogReferenceVideo(requireContext(), item.videoList).show()
                    }

                    // Builds a bottom sheet listing every direction of the tapped HotSpot. A
                    // direction tapped there opens the script screen with that label's id,
                    // direction and names, plus the HotSpot's title, directions and videos. Unlike
                    // a direction tapped on the card, it reports no event.
                    override fun onMoreClicked(hotSpot: HotSpotListDto.HotSpot) {
                        reportEvent(
                            homepage_topic_more_click.copy(
                                optLabel = (vm.positionTabs.value+1).toString()
                            )
                        )
                        val contentDialogBinding =
                            DialogTextListBinding.inflate(LayoutInflater.from(requireContext()))

                        val bottom = requireContext().bottomDialog(
                            contentDialogBinding, 0.569f,
                            action = { binding, bottomSheetDialog ->
                                binding.lifecycleOwner = viewLifecycleOwner
                                binding.title = hotSpot.title
                                binding.control = object : IClickView{
                                    // The close control only dismisses the sheet it was given.
                                    override fun onClick(v: View) {
                                        bottomSheetDialog.dismiss()
                                    }
                                }
                                val adapter = object :
                                    LiteAdapter<HotSpotListDto.HotSpot.Label, ItemCopywritingRecommendOutBinding>() {
                                    override fun onBind(
                                        binding: ItemCopywritingRecommendOutBinding,
                                        position: Int
                                    ) {
                                        // Skips reassigning an unchanged label so the item's
                                        // binding is not refreshed again.
                                        if (binding.item != getItem(position)) {
                                            binding.item = getItem(position)
                                        }
                                    }

                                    override fun onCreate(
                                        binding: ItemCopywritingRecommendOutBinding,
                                        type: Int
                                    ) {
                                        binding.control = object : TxtCardCopywritingView {
                                            override fun onRecommendClicked(item: HotSpotListDto.HotSpot.Label) {
                                                startActivity(
                                                    SmartScriptActivity.createIntent(
                                                        requireContext(), ScriptParams(
                                                            ScriptSource.HOME,
                                                            ScriptEntryType.SMART_SCRIPT,
                                                            item.direction
                                                        ), Argument(
                                                            hotSpot.title, item.hotSpotId, item.direction,
                                                            hotSpot.directionList ?: emptyList(),
                                                            item.labelName,item.labelSecondName,
                                                            hotSpot.videoList
                                                        )
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                binding.rvTextList.adapter = adapter
                                binding.rvTextList.decoration(4.dp.toInt(),10.dp.toInt())
                                binding.rvTextList.itemAnimator = null
                                adapter.submitList(hotSpot.directionList)
                            }
                        )
                        bottom.show()
                    }
                }
                // The chart is styled once per card. Both Y axes, the X axis, legend, description,
                // grid background and borders are turned off, leaving only the line and its fill.
                // Touch is disabled, so taps and drags on the chart do nothing.
                val chart = cardBind.tvChart
                chart.axisLeft.isEnabled = false  // 关闭左侧的 Y 轴
                chart.axisRight.isEnabled = false // 关闭右侧的 Y 轴
                chart.xAxis.isEnabled = false  // 关闭 X 轴
                chart.legend.isEnabled = false // 关闭图例
                chart.description.isEnabled = false // 关闭描述文字
                chart.setDrawGridBackground(false) // 关闭背景网格
                chart.setDrawBorders(false)
                chart.setTouchEnabled(false)
                chart.invalidate()
                // 推荐方向
                val recommendAdapter = object :
                    LiteAdapter<HotSpotListDto.HotSpot.Label, ItemCopywritingRecommendBinding>() {
                    // Same change check as the dialog adapter: a label is only reassigned when the
                    // bound item differs.
                    override fun onBind(
                        binding: ItemCopywritingRecommendBinding,
                        position: Int
                    ) {
                        if (binding.item != getItem(position)) {
                            binding.item = getItem(position)
                        }
                    }

                    override fun onCreate(
                        binding: ItemCopywritingRecommendBinding,
                        type: Int
                    ) {
                        binding.control = object : TxtCardCopywritingView {
                            // The HotSpot is read from cardBind.vm when the tap happens, not when
                            // the card is created. A recycled card therefore sends whichever
                            // HotSpot it shows now. If nothing has been bound yet, empty defaults
                            // are sent.
                            override fun onRecommendClicked(item: HotSpotListDto.HotSpot.Label) {
                                reportEvent(
                                    homepage_topic_direction_click.copy(
                                        optLabel = (vm.positionTabs.value+1).toString()
                                    )
                                )
                                startActivity(
                                    SmartScriptActivity.createIntent(
                                        requireContext(), ScriptParams(
                                            ScriptSource.HOME,
                                            ScriptEntryType.SMART_SCRIPT,
                                            item.direction
                                        ), Argument(
                                            cardBind.vm?.value?.title ?: "",
                                            item.hotSpotId, item.direction,
                                            cardBind.vm?.value?.directionList ?: emptyList(),
                                            item.labelName,item.labelSecondName,
                                            cardBind.vm?.value?.videoList ?: emptyList()
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
                // Both nested lists use a 4 dp and 10 dp decoration. Removing the item animator
                // makes list swaps on rebinding appear at once, without change animations.
                cardBind.llRecommend.adapter = recommendAdapter
                cardBind.llRecommend.decoration(4.dp.toInt(),10.dp.toInt())
                cardBind.llRecommend.itemAnimator = null
            }
        }
        // The outer list uses a 12 dp second spacing instead of 10 dp. It also has no item
        // animator, so each new list replaces the cards without animation.
        mBinding.rvCard.adapter = adapter
        mBinding.rvCard.decoration(4.dp.toInt(),12.dp.toInt())
        mBinding.rvCard.itemAnimator = null
        // Only tab 0 follows cardHotUiState, and every other index follows cardFocusUiState.
        // Collection is tied to the view lifecycle's scope, so it stops when the view is destroyed
        // and starts again on the next bind.
        if (tabIndex == 0){
            vm.cardHotUiState
                .onEach {
                    // 处理加载完成事件
                    adapter.submitList(it)
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }else{
            vm.cardFocusUiState
                .onEach {
                    // 处理加载完成事件
                    adapter.submitList(it)
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    companion object {
        private const val ARG_TAB_INDEX = "tabIndex"

        /**
         * Puts the index in the arguments Bundle, which Android keeps when it recreates the
         * fragment, so the lazy tabIndex still finds it afterwards.
         */
        fun newInstance(tabIndex: Int): CopywritingTabFragment {
            return CopywritingTabFragment().apply {
                arguments = bundleOf(ARG_TAB_INDEX to tabIndex)
            }
        }

    }
}
