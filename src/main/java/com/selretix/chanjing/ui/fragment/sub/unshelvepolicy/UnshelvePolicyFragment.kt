/*
 * Shows one item's cover, name and expiry time, taken from the fragment's arguments when binding
 * starts. Lazy loading is off, and if the arguments hold no item, the views are left untouched.
 */
package com.selretix.chanjing.ui.fragment.sub.unshelvepolicy

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.selretix.chanjing.databinding.FragmentUnshelvePolicyBinding
import com.selretix.chanjing.entity.unshelvepolicy.ItemNotifyExpiringSoonEntity
import com.selretix.lib_base.BaseFragment

class UnshelvePolicyFragment : BaseFragment<FragmentUnshelvePolicyBinding>() {

    /** The arguments key of the item this page shows. */
    val argumentKey = "item_Data"
    /**
     * Stays null when the arguments are missing or hold no parcelable under argumentKey. In that
     * case the block below skips every view update.
     */
    private var selectedItem: ItemNotifyExpiringSoonEntity? = null

    override fun isLazyLoadEnabled(): Boolean = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = FragmentUnshelvePolicyBinding.inflate(inflater, container, false)

    override fun onBindingStarted(binding: FragmentUnshelvePolicyBinding) {

        arguments?.let {
            // Whoever creates this fragment must have put the item into its arguments under
            // argumentKey.
            selectedItem =  it.getParcelable(argumentKey)
        }

        selectedItem?.let {

            // Prefer the person cover, fall back to the picture
            Glide.with(requireActivity())
                .load(selectedItem?.personCoverUrl ?: selectedItem?.picUrl)
                .into(binding.ivCover)
            binding.tvName.text = selectedItem?.personName
            // An expiry time that is null or empty, for example "", hides tvTime. Its text is
            // still assigned on the next line.
            binding.tvTime.isVisible = selectedItem?.expireTime.isNullOrEmpty().not()
            binding.tvTime.text = selectedItem?.expireTime


        }

    }


    companion object {

    }
}
