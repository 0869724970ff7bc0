/*
 * Turns a fixed navigation action code into a no-argument callback over a Navigator, so that a
 * screen can pass a single object as its click or back handler. Most codes pop the back stack.
 * Others open a RecordInfo screen, the AigcHistory route or Home, or open a loading dialog with or
 * without a message. Every path returns Unit.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.nav.AigcHistory;
import com.selretix.chanjing.nav.ComposableSingletons$NavEntriesKt;
import com.selretix.chanjing.nav.Home;
import com.selretix.chanjing.nav.LoadingNavigationKt;
import com.selretix.chanjing.nav.RecordInfo;
import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.AigcModelDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenRouteAction implements Function0 {
    /**
     * Codes 0 to 28 have cases. Any other value opens the loading dialog with the submitting text,
     * the same as 27.
     */
    public final int action;
    public final Navigator navigator;

    public ScreenRouteAction(int i, Navigator navigator) {
        this.action = i;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.action;
        Navigator navigator = this.navigator;
        switch (i) {
            case 0:
                // Cases 0 to 2, 6 to 8, 10 to 22 and 24 all pop the back stack with no further
                // work.
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                navigator.popBackStack();
                // Case 2 breaks instead of returning and reaches the shared return at the end, so
                // its result is the same Unit.
                break;
            case 3:
                // Cases 3 and 4 build a RecordInfo from a title, a label whose number is wrapped
                // in u tags so it shows underlined, and a link. Case 5 passes no link and uses a
                // longer constructor form.
                Navigator.navigateTo(navigator, new RecordInfo("公安备案", "公安备案：<u>闽公网安备35020302036259</u>", "https://beian.mps.gov.cn/#/query/webSearch?code=35020302036259"));
                return Unit.INSTANCE;
            case 4:
                Navigator.navigateTo(navigator, new RecordInfo("ICP备案", "ICP备案：<u>闽ICP备2024055411号-2</u>", "https://beian.miit.gov.cn/"));
                return Unit.INSTANCE;
            case 5:
                Navigator.navigateTo(navigator, new RecordInfo("增值电信业务经营许可证", "增值电信业务经营许可证：闽B2-20241130", null, 4, null));
                return Unit.INSTANCE;
            case 6:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 7:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 8:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 9:
                // NavOptionsAction's 25 is that class's own code and has nothing to do with case
                // 25 here.
                navigator.navigate(AigcHistory.INSTANCE, new NavOptionsAction(25));
                return Unit.INSTANCE;
            case 10:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 11:
                TextStyle textStyle = AigcModelDialogKt.titleStyle;
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 12:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 13:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 14:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 15:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 16:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 17:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 18:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 19:
                // Cases 19 to 22 and 24 pop the back stack, while case 23 navigates to Home
                // instead.
                ComposableSingletons$NavEntriesKt composableSingletons$NavEntriesKt = ComposableSingletons$NavEntriesKt.INSTANCE;
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 20:
                ComposableSingletons$NavEntriesKt composableSingletons$NavEntriesKt2 = ComposableSingletons$NavEntriesKt.INSTANCE;
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 21:
                ComposableSingletons$NavEntriesKt composableSingletons$NavEntriesKt3 = ComposableSingletons$NavEntriesKt.INSTANCE;
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 22:
                ComposableSingletons$NavEntriesKt composableSingletons$NavEntriesKt4 = ComposableSingletons$NavEntriesKt.INSTANCE;
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 23:
                ComposableSingletons$NavEntriesKt composableSingletons$NavEntriesKt5 = ComposableSingletons$NavEntriesKt.INSTANCE;
                Navigator.navigateTo(navigator, Home.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                ComposableSingletons$NavEntriesKt composableSingletons$NavEntriesKt6 = ComposableSingletons$NavEntriesKt.INSTANCE;
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 25:
                // Cases 25 and 28 open the loading dialog without text. Case 26 opens it with the
                // uploading text, and 27 and the default open it with the submitting text.
                LoadingNavigationKt.openLoadingDialog(navigator);
                return Unit.INSTANCE;
            case 26:
                LoadingNavigationKt.openLoadingDialogFor(navigator, "上传中，请稍后");
                return Unit.INSTANCE;
            case 27:
                LoadingNavigationKt.openLoadingDialogFor(navigator, "提交中...");
                return Unit.INSTANCE;
            case 28:
                LoadingNavigationKt.openLoadingDialog(navigator);
                return Unit.INSTANCE;
            default:
                LoadingNavigationKt.openLoadingDialogFor(navigator, "提交中...");
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
