/*
 * Full-screen dialog that lists a fixed set of SubAccount entries and hands the tapped one to
 * onAccountSelected. It uses its own nested AccountAdapter, which is separate from the
 * package-level one. Each row shows the nickname and either the tenant name or a fixed label.
 * Selecting a row does not dismiss the dialog; closing it is left to the callback.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogAccountListBinding
import com.selretix.chanjing.databinding.ItemAccountBinding
import com.selretix.chanjing.entity.login.SubAccount

class AccountListDialog(
    context: Context,
    private val accounts: List<SubAccount>,
    private val onAccountSelected: (SubAccount) -> Unit
) : Dialog(context, R.style.FullScreenDialog) {

    /**
     * Assigned in onCreate; reading it before the dialog has been created throws.
     */
    private lateinit var binding: DialogAccountListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAccountListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // This resolves to the nested AccountAdapter below, because inside this class the nested
        // name takes precedence over the package-level class.
        binding.recyclerView.adapter = AccountAdapter(accounts) { account ->
            onAccountSelected(account)
        }
    }


    /**
     * Keeps the list reference it is given and has no update method, so the rows stay fixed for
     * the dialog's lifetime.
     */
    class AccountAdapter(
        private val accounts: List<SubAccount>,
        private val onItemClick: (SubAccount) -> Unit
    ) : RecyclerView.Adapter<AccountAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemAccountBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                ItemAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val account = accounts[position]
            holder.binding.apply {
                tvName.text = account.nickname
                // Tenant accounts show tenantName; every other account gets the fixed label.
                tvPhone.text = if (account.isTenant) account.tenantName else "普通用户"
                // The listener is set again on every bind, so a recycled row captures the account
                // it currently shows.
                root.setOnClickListener {
                    onItemClick(account)
                }
            }
        }

        override fun getItemCount(): Int = accounts.size
    }
}
