/*
 * Wraps three composable bodies that each run inside a scope, exposed as a Function3 of (scope,
 * Composer, int). Each constructor stores eight captured values in shared Object fields and fixes
 * variant. invoke casts the fields back and calls the matching body: variant 0 runs the Cny2026
 * share dialog content in an AnimatedVisibilityScope, variant 1 runs the activity's navigation
 * content in a SharedTransitionScope, and variant 2 runs the team template list in a BoxScope. The
 * int argument is always forwarded as the last parameter.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.paging.LoadState;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.common.nav.NavigationState;
import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.common.ui.CommonActivityKt;
import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.Cny2026ShareDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiMediaRp;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamAigcTemplateScreenKt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateRp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeTripleLambda implements Function3 {
    /**
     * Holds a State in variants 0 and 2 but a Function2 in variant 1.
     */
    public final Object $error;
    public final Object $error$delegate;
    /**
     * Holds the ComfyuiMediaRp in variant 0, the NavigationState in variant 1, and the second
     * LoadState.Error in variant 2.
     */
    public final Object $mode;
    public final Object $navigator;
    public final Object $prompt;
    public final Object $task;
    public final Object $thumbUrl;
    public final int variant;
    /**
     * Holds the first constructor argument in each variant: a LazyPagingItems, a Context or a
     * Navigator.
     */
    public final Object $host;

    /**
     * Template list form: fixes variant at 2. The State passed fourth is kept in $error, and the
     * Navigator is kept in $thumbUrl.
     */
    public ComposeTripleLambda(LazyPagingItems lazyPagingItems, LoadState.Error error, LoadState loadState, State state, Navigator navigator, TeamTemplateRp teamTemplateRp, LoadState.Error error2, LoadState loadState2) {
        this.variant = 2;
        this.$host = lazyPagingItems;
        this.$error$delegate = error;
        this.$task = loadState;
        this.$error = state;
        this.$thumbUrl = navigator;
        this.$navigator = teamTemplateRp;
        this.$mode = error2;
        this.$prompt = loadState2;
    }

    /**
     * Share dialog form: fixes variant at 0. The three strings are kept in $error$delegate, $task
     * and $thumbUrl, in argument order.
     */
    public ComposeTripleLambda(Context context, String str, String str2, String str3, ComfyTask comfyTask, ComfyuiMediaRp comfyuiMediaRp, CoroutineScope coroutineScope, State state) {
        this.variant = 0;
        this.$host = context;
        this.$error$delegate = str;
        this.$task = str2;
        this.$thumbUrl = str3;
        this.$navigator = comfyTask;
        this.$mode = comfyuiMediaRp;
        this.$prompt = coroutineScope;
        this.$error = state;
    }

    /**
     * Navigation form: fixes variant at 1. The scaffold state goes to $task and the Modifier to
     * $thumbUrl, so the fields do not follow the argument order.
     */
    public ComposeTripleLambda(Navigator navigator, NavigationSuiteScaffoldState navigationSuiteScaffoldState, Modifier modifier, String str, Function2 function2, NavigationState navigationState, Function1 function1, Function2 function22) {
        this.variant = 1;
        this.$host = navigator;
        this.$task = navigationSuiteScaffoldState;
        this.$thumbUrl = modifier;
        this.$error$delegate = str;
        this.$navigator = function2;
        this.$mode = navigationState;
        this.$prompt = function1;
        this.$error = function22;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                int i2 = ((Number) obj3).intValue();
                Context context = (Context) this.$host;
                String str = (String) this.$error$delegate;
                String str2 = (String) this.$task;
                String str3 = (String) this.$thumbUrl;
                ComfyTask comfyTask = (ComfyTask) this.$navigator;
                ComfyuiMediaRp comfyuiMediaRp = (ComfyuiMediaRp) this.$mode;
                CoroutineScope coroutineScope = (CoroutineScope) this.$prompt;
                State state = (State) this.$error;
                // The scope arrives as the first invoke argument and is cast to
                // AnimatedVisibilityScope, so this variant expects to be called from an animated
                // visibility content slot.
                return Cny2026ShareDialogKt.shareDialogContent(context, str, str2, str3, comfyTask, comfyuiMediaRp, coroutineScope, state, (AnimatedVisibilityScope) obj, (Composer) obj2, i2);
            }
            case 1: {
                int i4 = ((Number) obj3).intValue();
                Navigator navigator = (Navigator) this.$host;
                NavigationSuiteScaffoldState navigationSuiteScaffoldState = (NavigationSuiteScaffoldState) this.$task;
                Modifier modifier = (Modifier) this.$thumbUrl;
                String str4 = (String) this.$error$delegate;
                Function2 function2 = (Function2) this.$navigator;
                NavigationState navigationState = (NavigationState) this.$mode;
                Function1 function1 = (Function1) this.$prompt;
                Function2 function22 = (Function2) this.$error;
                // The callee takes the captured values in a different order than the constructor:
                // the Modifier and the string come before the scaffold state, and the Navigator
                // comes after the scope.
                return CommonActivityKt.navigationContent(modifier, str4, navigationSuiteScaffoldState, function2, navigationState, function1, (SharedTransitionScope) obj, navigator, function22, (Composer) obj2, i4);
            }
            default: {
                int i6 = ((Number) obj3).intValue();
                LazyPagingItems lazyPagingItems = (LazyPagingItems) this.$host;
                LoadState.Error error = (LoadState.Error) this.$error$delegate;
                LoadState loadState = (LoadState) this.$task;
                State state2 = (State) this.$error;
                Navigator navigator2 = (Navigator) this.$thumbUrl;
                TeamTemplateRp teamTemplateRp = (TeamTemplateRp) this.$navigator;
                LoadState.Error error2 = (LoadState.Error) this.$mode;
                LoadState loadState2 = (LoadState) this.$prompt;
                // The BoxScope and Composer come from the caller at invoke time; every other
                // argument is the value captured when the object was built.
                return TeamAigcTemplateScreenKt.templateListContent(lazyPagingItems, error, loadState, state2, navigator2, teamTemplateRp, error2, loadState2, (BoxScope) obj, (Composer) obj2, i6);
            }
        }
    }
}
