/*
 * Shows the bean records in a ViewPager2 under a tab bar. PAGES holds one (tab title, dimension)
 * pair per page: the adapter builds each page's BeanDetailFragment from the pair's dimension, and
 * TabLayoutMediator names each tab from the pair's title. Adding a pair to PAGES therefore adds
 * both a page and its tab.
 */
package com.selretix.chanjing.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selretix.chanjing.databinding.ActivityBeanDetailBinding
import com.selretix.chanjing.ui.activity.bean.BeanDetailFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 我的蝉豆：the bean records (activity_bean_detail), one BeanDetailFragment page under the tab bar,
 * over every record (empty dimension).
 */
class PropertyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBeanDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBeanDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        // FragmentStateAdapter(this) ties the page fragments to this activity's fragment manager
        // and lifecycle.
        binding.beanDetailViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = PAGES.size

            override fun createFragment(position: Int): Fragment =
                BeanDetailFragment.newInstance(PAGES[position].second)
        }
        // attach runs after the adapter is set, because the mediator reads the adapter to create
        // one tab per page, here one.
        TabLayoutMediator(binding.beanDetailTabLayout, binding.beanDetailViewPager) { tab, position ->
            tab.text = PAGES[position].first
        }.attach()
    }

    companion object {
        /** Tab title and the dimension its list is asked for. */
        private val PAGES = listOf("蝉豆明细" to "")

        /**
         * Starts the screen with no extras, since it reads none.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, PropertyActivity::class.java))
        }
    }
}
