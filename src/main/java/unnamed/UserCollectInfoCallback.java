/*
 * Turns one of ten view-model updates into a Function1 callback that always returns Unit. Branch 0
 * takes a UserCollectInfoViewState and passes the model's d method a PropertyMapperFunction built
 * with 14. Every other branch takes a String and passes the model's e method a CollectInfoRequest
 * that pairs the String with the model and an int chosen by branch.
 */
package unnamed;

import com.selretix.chanjing.ui.collect.UserCollectInfoViewModel;
import com.selretix.chanjing.ui.collect.UserCollectInfoViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserCollectInfoCallback implements Function1 {
    public final int branch;
    public final UserCollectInfoViewModel model;

    public UserCollectInfoCallback(UserCollectInfoViewModel userCollectInfoViewModel, int i) {
        this.branch = i;
        this.model = userCollectInfoViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The request int is not the branch number: 1→1, 2→7, 3→6, 4→8, 5→4, 6→5, 7→2, 8→3, and
        // any other value →0.
        int i = this.branch;
        UserCollectInfoViewModel userCollectInfoViewModel = this.model;
        switch (i) {
            case 0:
                UserCollectInfoViewState it = (UserCollectInfoViewState) obj;
                int i2 = UserCollectInfoViewModel.errorCodeBase;
                userCollectInfoViewModel.d(new PropertyMapperFunction(14));
                break;
            case 1:
                String it2 = (String) obj;
                userCollectInfoViewModel.e(new CollectInfoRequest(it2, userCollectInfoViewModel, 1));
                break;
            case 2:
                String it3 = (String) obj;
                userCollectInfoViewModel.e(new CollectInfoRequest(it3, userCollectInfoViewModel, 7));
                break;
            case 3:
                String it4 = (String) obj;
                userCollectInfoViewModel.e(new CollectInfoRequest(it4, userCollectInfoViewModel, 6));
                break;
            case 4:
                String it5 = (String) obj;
                // Branches 4, 5, 7 and the default pass the model first and the String second, the
                // other CollectInfoRequest constructor; the remaining String branches pass the
                // String first.
                userCollectInfoViewModel.e(new CollectInfoRequest(userCollectInfoViewModel, it5, 8));
                break;
            case 5:
                String it6 = (String) obj;
                userCollectInfoViewModel.e(new CollectInfoRequest(userCollectInfoViewModel, it6, 4));
                break;
            case 6:
                String it7 = (String) obj;
                userCollectInfoViewModel.e(new CollectInfoRequest(it7, userCollectInfoViewModel, 5));
                break;
            case 7:
                String it8 = (String) obj;
                userCollectInfoViewModel.e(new CollectInfoRequest(userCollectInfoViewModel, it8, 2));
                break;
            case 8:
                String it9 = (String) obj;
                userCollectInfoViewModel.e(new CollectInfoRequest(it9, userCollectInfoViewModel, 3));
                break;
            default:
                String it10 = (String) obj;
                userCollectInfoViewModel.e(new CollectInfoRequest(userCollectInfoViewModel, it10, 0));
                break;
        }
        return Unit.INSTANCE;
    }
}
