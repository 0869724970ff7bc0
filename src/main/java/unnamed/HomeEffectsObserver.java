package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.datastore.AppDataStore;
import com.selretix.chanjing.ui.MainPageDialogManager;
import com.selretix.chanjing.ui.navigation.home.screen.HomeOperationalEffectsKt$HomeOperationalEffects$lambda$18$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel;
import com.selretix.chanjing.ui.vm.MainViewModel;
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

/**
 * Effect body for the home screen. Each run triggers dialogs, benefit and config checks, and
 * optionally notices. It returns the onDispose result; the scope argument is not used.
 */
public final class HomeEffectsObserver implements Function1 {
    public final HomeViewModel $homeViewModel;
    public final MainPageDialogManager $dialogManager;
    public final SnapshotStateList $expandedState;
    public final FragmentActivity $fragmentActivity;
    public final State $isAbroadUserState$delegate;
    public final boolean $enableNotices;
    public final AppDataStore $preferencesManager;
    public final MainViewModel $sharedModel;
    public final State $shouldShowFreeTrialState$delegate;
    public final Triple $todayRemindState;
    public final UnshelvePolicyViewModel $unshelveViewModel;
    public final State $vipState$delegate;

    public HomeEffectsObserver(MainPageDialogManager dialogManager, MainViewModel sharedModel, HomeViewModel homeViewModel, AppDataStore preferencesManager, boolean enableNotices, UnshelvePolicyViewModel unshelveViewModel, Triple todayRemindState, State vipState, State shouldShowFreeTrialState, SnapshotStateList expandedState, FragmentActivity fragmentActivity) {
        this.$dialogManager = dialogManager;
        this.$sharedModel = sharedModel;
        this.$homeViewModel = homeViewModel;
        this.$preferencesManager = preferencesManager;
        this.$enableNotices = enableNotices;
        this.$unshelveViewModel = unshelveViewModel;
        this.$todayRemindState = todayRemindState;
        this.$vipState$delegate = vipState;
        this.$shouldShowFreeTrialState$delegate = shouldShowFreeTrialState;
        this.$expandedState = expandedState;
        this.$fragmentActivity = fragmentActivity;
        // No constructor parameter feeds this field, so it is always null in this class.
        this.$isAbroadUserState$delegate = null;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        this.$dialogManager.showNextActivityDialog();
        this.$sharedModel.checkTimedFreeBenefit();
        this.$sharedModel.fetchNavigationConfig();
        // Copies the stored free-use preference into the view model each time the effect runs.
        this.$homeViewModel.setRegisterIn3Day(this.$preferencesManager.getShowFreeUseInHome());
        // Config loading, notice fetching and the expiring-soon check all run only when notices
        // are enabled.
        if (this.$enableNotices) {
            this.$homeViewModel.loadConfig();
            HomeViewModel homeViewModel = this.$homeViewModel;
            Triple todayRemindState = this.$todayRemindState;
            State vipState = this.$vipState$delegate;
            State shouldShowFreeTrialState = this.$shouldShowFreeTrialState$delegate;
            SnapshotStateList expandedState = this.$expandedState;
            // Both callbacks capture the same remind, VIP, free-trial and expanded states. Kinds 8
            // and 9 select their behaviour.
            homeViewModel.fetchMakeNotices(new MultiLambda(todayRemindState, vipState, shouldShowFreeTrialState, expandedState, homeViewModel, 8));
            UnshelvePolicyViewModel unshelvePolicyViewModel = this.$unshelveViewModel;
            FragmentActivity fragmentActivity = this.$fragmentActivity;
            unshelvePolicyViewModel.notifyExpiringSoon(new MultiLambda(todayRemindState, vipState, shouldShowFreeTrialState, fragmentActivity, unshelvePolicyViewModel, 9));
        }
        return new HomeOperationalEffectsKt$HomeOperationalEffects$lambda$18$0$$inlined$onDispose$1();
    }
}
