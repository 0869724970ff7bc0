/*
 * Click listener bound to one adapter and one SubAccount. A click passes that captured account to
 * the adapter's onItemClick function, so the listener always reports the same account.
 */
package com.selretix.chanjing.ui.dialog;

import android.view.View;

import com.selretix.chanjing.entity.login.SubAccount;

public final class AccountItemClickListener implements View.OnClickListener {
    public final AccountListDialog.AccountAdapter adapter;
    public final SubAccount account;

    public AccountItemClickListener(AccountListDialog.AccountAdapter accountAdapter, SubAccount subAccount) {
        this.adapter = accountAdapter;
        this.account = subAccount;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int stable = AccountListDialog.AccountAdapter.ViewHolder.$stable;
        adapter.onItemClick.invoke(account);
    }
}
