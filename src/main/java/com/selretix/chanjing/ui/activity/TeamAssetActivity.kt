/*
 * Shows team assets as ViewPager2 pages, with tabs drawn by a MagicIndicator CommonNavigator that
 * is bound to the pager. A sort button appears only on the page at sortTabIndex, and only while
 * sortActive is false. Clicking it records the current page and passes it to the listener
 * registered through setSortStateListener. Pages call updateSortVisibility to show or hide the
 * button and to set sortActive, and sortActive in turn decides visibility on later page changes.
 */
package com.selretix.chanjing.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ActivityTeamAssetBinding
import com.selretix.chanjing.ui.adapter.vp.TeamAssetPagerAdapter
import com.selretix.chanjing.utils.extension.dpToPxFloat
import com.selretix.widget.tablayout.helper.ViewPagerHelper
import com.selretix.widget.tablayout.titles.ScaleTransitionPagerTitleView
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import unnamed.GuideClickListener
import unnamed.TeamAssetTabFactory
import java.util.concurrent.atomic.AtomicBoolean

@AndroidEntryPoint
class TeamAssetActivity : Hilt_TeamAssetActivity<ActivityTeamAssetBinding>() {

    /** 排序标签索引 */
    companion object {
        /**
         * A zero-based index, so the sort button belongs to the third page.
         */
        const val sortTabIndex = 2
    }

    /**
     * Each of the three lazy values comes from TeamAssetTabFactory with a different integer and is
     * cast where it is used: titles to a List, navigator to CommonNavigator and pagerAdapter to
     * TeamAssetPagerAdapter.
     */
    val titles = lazy(TeamAssetTabFactory(this, 2))

    val navigator = lazy(TeamAssetTabFactory(this, 1))

    val pagerAdapter = lazy(TeamAssetTabFactory(this, 0))

    val dataLoaded = AtomicBoolean(false)

    /**
     * Holds the page that was current at the last sort click.
     */
    var selectedTab = 0
    var sortActive = false
    /**
     * Nullable so that onDestroy can drop the registered lambda.
     */
    private var sortStateListener: ((selectTab: Int) -> Unit)? = null

    override fun createViewBinding(): ActivityTeamAssetBinding =
        ActivityTeamAssetBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        with(viewBinding as ActivityTeamAssetBinding) {
            viewPager.adapter = pagerAdapter.value as TeamAssetPagerAdapter
            // Setting the limit to the title count keeps every page attached; with four titles,
            // all four stay in memory.
            viewPager.offscreenPageLimit = (titles.value as List<*>).size
            ivBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            tvSort.setOnClickListener {
                selectedTab = viewPager.currentItem
                // Does nothing when no listener has been set.
                sortStateListener?.let { it(selectedTab) }
            }
        }


        (navigator.value as CommonNavigator).adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(this@TeamAssetActivity).apply {
                    lineHeight = 4f.dpToPxFloat()
                    lineWidth = 16f.dpToPxFloat()
                    roundRadius = 10f.dpToPxFloat()
                    yOffset = 5f.dpToPxFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f) // 指示器动画插值器
                    // In MODE_EXACTLY the line is always lineWidth wide (16dp) instead of
                    // following the title width.
                    mode =
                        LinePagerIndicator.MODE_EXACTLY // 固定宽度，由 lineWidth 决定
                    setColors(this@TeamAssetActivity.getColor(R.color.team_asset_indicator))
                }
            }

            // Must stay equal to the pager's page count for the bound indicator to line up with
            // the pages.
            override fun getCount(): Int = (titles.value as List<*>).size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // With minScale 0.8 an unselected title shrinks to 80% of its size.
                return ScaleTransitionPagerTitleView(this@TeamAssetActivity).apply {
                    text = (titles.value as List<*>)[index] as CharSequence
                    textSize = 16f
                    normalColor = getColor(R.color.gray_F6)
                    selectedColor = getColor(R.color.orange_FF)
                    minScale = 0.8f

                    setOnClickListener(GuideClickListener(this@TeamAssetActivity, index, 2))
                }
            }
        }

        (viewBinding as ActivityTeamAssetBinding).magicIndicator.setNavigator(navigator.value as CommonNavigator)
        // Forwards the pager's scroll and selection to the indicator so the tabs follow swipes.
        ViewPagerHelper.bind(
            (viewBinding as ActivityTeamAssetBinding).magicIndicator,
            (viewBinding as ActivityTeamAssetBinding).viewPager
        )

        (viewBinding as ActivityTeamAssetBinding).viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Landing on page 2 shows the button only while sortActive is false; any other page
            // hides it.
            override fun onPageSelected(position: Int) {
                (viewBinding as ActivityTeamAssetBinding).tvSort.visibility =
                    if (position == sortTabIndex && !sortActive) View.VISIBLE else View.GONE
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {}

    /**
     * Visibility uses only show and the current page, and active is stored afterwards. For
     * example, updateSortVisibility(true, true) while on page 2 shows the button now, but the next
     * change of page back to page 2 hides it.
     */
    fun updateSortVisibility(show: Boolean, active: Boolean) {
        val shouldShow =
            show && (viewBinding as ActivityTeamAssetBinding).viewPager.currentItem == sortTabIndex
        (viewBinding as ActivityTeamAssetBinding).tvSort.visibility =
            if (shouldShow) View.VISIBLE else View.GONE
        sortActive = active
    }

    fun setSortStateListener(listener: (selectedTab: Int) -> Unit) {
        sortStateListener = listener
    }

    /**
     * Clearing the listener drops the lambda, which may have captured a page or fragment, once the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        sortStateListener = null
    }
}
