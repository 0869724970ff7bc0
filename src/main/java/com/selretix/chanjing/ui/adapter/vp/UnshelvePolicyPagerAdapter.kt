/*
 * Builds one UnshelvePolicyFragment per entity in dataList for a ViewPager2. Each fragment
 * receives its entity as a Parcelable argument under the fragment's own argumentKey.
 */
package com.selretix.chanjing.ui.adapter.vp

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selretix.chanjing.entity.unshelvepolicy.ItemNotifyExpiringSoonEntity
import com.selretix.chanjing.ui.fragment.sub.unshelvepolicy.UnshelvePolicyFragment

class UnshelvePolicyPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var dataList: List<ItemNotifyExpiringSoonEntity>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // The position indexes dataList directly, so getItemCount and the list must stay in step.
        // A fragment is created only when the pager needs that page, so the entity is read at that
        // moment.
        val entity = dataList[position]
        val fragment = UnshelvePolicyFragment()
        val bundle = Bundle()
        bundle.putParcelable(fragment.argumentKey, entity)
        fragment.arguments = bundle
        fragment.setLazyInitFirst(false)
        return fragment
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
