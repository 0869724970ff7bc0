/*
 * Shows SubAccount entries as rows with an avatar, a nickname and an organization line, and passes
 * tapped rows to onItemClick. updateData replaces the backing list and rebinds every row. The
 * click handler looks up accounts by the holder's current position, so the list and the rows must
 * stay in step. In select mode, rows whose epId equals the current user's epId from the view model
 * get a check mark, and the arrow is hidden.
 */
package com.selretix.chanjing.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.ItemIdentityBinding
import com.selretix.chanjing.entity.login.SubAccount
import com.selretix.chanjing.ui.vm.UserCenterViewModel

class AccountAdapter(
    private val viewModel: UserCenterViewModel,
    private val isSelect: Boolean = false  // 选择模式，默认为非选择模式
) : RecyclerView.Adapter<AccountAdapter.ViewHolder>() {

    /**
     * Backing list for both binding and clicks; changing it without a notify call leaves the rows
     * and the click lookups out of step.
     */
    internal val accounts = mutableListOf<SubAccount>()
    var onItemClick: ((SubAccount) -> Unit)? = null


    inner class ViewHolder(val binding: ItemIdentityBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // The position is read when the tap happens rather than captured at bind time, so
                // it follows moved rows; NO_POSITION appears while a holder is being removed or
                // has no current data.
                val position = bindingAdapterPosition
                if (RecyclerView.NO_POSITION != position) {
                    val account = accounts[position]
                    onItemClick?.invoke(account)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemIdentityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val account = accounts[position]
        holder.binding.apply {
            // 设置头像
            if (!account.avatar.isNullOrEmpty()) {
                // Placeholder and error both use the default image, so a failed load looks the
                // same as an account with no avatar.
                Glide.with(root.context).load(account.avatar)
                    .placeholder(R.drawable.template_moren)
                    .error(R.drawable.template_moren)
                    .circleCrop()
                    .into(ivAvatar)
            } else {
                // Setting the default here also replaces an image left over from a recycled row.
                ivAvatar.setImageResource(R.drawable.template_moren)
            }

            // 设置昵称
            tvName.text = account.nickname

            // 设置组织名称（如果有的话）或者默认显示
            tvOrganization.text = account.epName?.takeIf { it.isNotEmpty() }
                ?: if (account.vipGroupId == 40) "企业团队" else account.mobile

            // 显示组织名称
            tvOrganization.visibility = View.VISIBLE
            // 隐藏手机号
            tvPhone.visibility = View.GONE

            // 只有在选择模式下才显示选中标签
            val currentUser = viewModel.userInfo.value
            // For example, if the current user's epId is 12, only rows with epId 12 match, and
            // they show the mark only when isSelect is also true.
            val isSelected = account.epId == currentUser?.epId
            ivSelected.visibility = if (isSelected && isSelect) View.VISIBLE else View.GONE

            // 选择模式下隐藏箭头，非选择模式下显示箭头
            ivArrow.visibility = if (isSelect) View.GONE else View.VISIBLE

            // 设置背景
            root.setBackgroundResource(R.drawable.white_10_r10)
        }
    }

    override fun getItemCount(): Int = accounts.size

    /**
     * Items are copied into accounts, so later changes to the caller's list do not reach the
     * adapter until this is called again.
     */
    fun updateData(list: List<SubAccount>) {
        accounts.clear()
        accounts.addAll(list)
        // Selection marks read userInfo only while binding, so a change of current user shows only
        // after a full rebind such as this one.
        notifyDataSetChanged()
    }
}
