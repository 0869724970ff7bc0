/*
 * Callbacks for account switching in IdentitySelectActivity. Kind 0 receives a chosen SubAccount,
 * shows a loading message and asks the UserCenterViewModel to switch to it, passing an
 * ActivityCallbacks built with kind 28. Any other kind receives the list of sub-accounts and hides
 * the loading indicator. For a non-empty list it fills the account adapter and the description
 * text; for an empty list it shows the empty-state text.
 */
package unnamed;

import com.selretix.chanjing.databinding.ActivityIdentitySelectBinding;
import com.selretix.chanjing.entity.login.SubAccount;
import com.selretix.chanjing.ui.activity.login.IdentitySelectActivity;
import com.selretix.chanjing.ui.dialog.AccountAdapter;
import com.selretix.chanjing.ui.vm.UserCenterViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class IdentitySelectCallback implements Function1 {
    public final int kind;
    public final IdentitySelectActivity activity;

    public IdentitySelectCallback(IdentitySelectActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SubAccount account = (SubAccount) obj;
                int stableFlag = IdentitySelectActivity.stableFlag;
                activity.showLoading("\u5207\u6362\u4e2d...");
                ((UserCenterViewModel) activity.viewModelLazy.getValue()).switchAccount(account, new ActivityCallbacks(activity, 28));
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                int stableFlag = IdentitySelectActivity.stableFlag;
                // Loading is hidden before the empty check, so it is dismissed for both empty and
                // non-empty lists.
                activity.hideLoading();
                Collection collection = (Collection) list;
                if (!collection.isEmpty()) {
                    AccountAdapter adapter = activity.accountAdapter;
                    ArrayList accounts = adapter.accounts;
                    // Clearing first makes this a replacement rather than an append, and
                    // notifyDataSetChanged then redraws the whole list.
                    accounts.clear();
                    accounts.addAll(collection);
                    adapter.notifyDataSetChanged();
                    // Only the first account's mobile feeds the description; if that account or
                    // its mobile is null, the earlier text stays.
                    SubAccount firstAccount = (SubAccount) CollectionsKt.firstOrNull(list);
                    if (firstAccount != null) {
                        String mobile = firstAccount.getMobile();
                        if (mobile != null) {
                            ActivityIdentitySelectBinding binding = activity.binding;
                            binding.tvDescription
                                    .setText(mobile.concat("\u5df2\u5728\u4ee5\u4e0b\u4f01\u4e1a\u6216\u7ec4\u7ec7\u7ed1\u5b9a\u4e86\u8d26\u53f7\uff0c\u4f60\u53ef\u8fdb\u5165\u4ee5\u4e0b\u4efb\u4e00\u4f01\u4e1a\u6216\u7ec4\u7ec7"));
                        }
                    }
                } else {
                    // 0 is View.VISIBLE; on this path the adapter keeps whatever accounts it held
                    // before.
                    activity.binding.tvEmpty.setVisibility(0);
                    activity.binding.tvEmpty.setText("\u6682\u65e0\u53ef\u7528\u8eab\u4efd");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
