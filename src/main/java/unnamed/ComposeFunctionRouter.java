/*
 * Adapts one Function2 signature to thirty branches, chosen by a mode fixed at construction,
 * around a stored inner Function2. Most modes treat the arguments as a Composer and a boxed int,
 * and forward them with the inner function to a Compose Material, Material3, Koin or app helper.
 * Mode 8 turns a success flag and message into a result callback. Modes 11 and 12 record an
 * analytics event before delegating unchanged. Modes 16 and 17 pass a SaverScope and a value to
 * the list and map saver helpers.
 */
package unnamed;

import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.AppBarKt;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.runtime.saveable.SaverScope;

import com.selretix.chanjing.common.ui.CommonActivityKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.report.SimpleReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.compose.scope.KoinScopeKt;

public final class ComposeFunctionRouter implements Function2 {
    public final int mode;
    /**
     * The wrapped function. Depending on mode, it is either handed to a helper or invoked directly
     * with derived arguments.
     */
    public final Function2 content;

    public ComposeFunctionRouter(final int mode, final Function2 content) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // In the Composer modes, the second argument reaches int through Integer unboxing, so a
        // null or non-Integer value throws before the helper runs.
        switch (this.mode) {
            case 0:
                return AlertDialogKt.a((Composer) o, (int)o2, this.content);
            case 1:
                return AlertDialogKt.f((Composer) o, (int)o2, this.content);
            case 2:
                return AlertDialogKt.h((Composer) o, (int)o2, this.content);
            case 3:
                return AlertDialogKt.g((Composer) o, (int)o2, this.content);
            case 4:
                return AppBarKt.i((Composer) o, (int)o2, this.content);
            case 5:
                return BottomNavigationKt.j((Composer) o, (int)o2, this.content);
            case 6:
                return CommonActivityKt.scaffoldBodyContent((Composer) o, (int)o2, this.content);
            case 7:
                return DatePickerKt.w0((Composer) o, (int)o2, this.content);
            case 8:
                // Unboxing requires the first argument to be a non-null Boolean.
                final boolean booleanValue = (boolean) o;
                Function2 function2;
                StringBuilder sb;
                String s;
                // On success the callback receives (true, null). On failure the prefix meaning
                // "audio extraction failed" is joined with the message: a message of "timeout"
                // gives (false, "音频提取失败: timeout"), and a null message is appended as the text
                // "null".
                if (booleanValue) {
                    function2 = this.content;
                    s = null;
                    final Boolean b = Boolean.TRUE;
                    function2.invoke(b, s);
                } else {
                    function2 = this.content;
                    sb = new StringBuilder();
                    s = "音频提取失败: ";
                    sb.append(s);
                    sb.append((String)o2);
                    s = sb.toString();
                    final Boolean b = Boolean.FALSE;
                    function2.invoke(b, s);
                }
                return Unit.INSTANCE;
            case 9:
                return FloatingActionButtonKt.c((Composer) o, (int)o2, this.content);
            case 10:
                return FloatingActionButtonKt.f((Composer) o, (int)o2, this.content);
            case 11:
                // The event is recorded first, so it is reported even if the delegated call then
                // throws. The arguments pass through untouched, and content's return value is
                // discarded in favour of Unit.
                ExtensionKt.reportEvent(SimpleReport.INSTANCE.getHomeExclusiveTopicClick());
                this.content.invoke(o, o2);
                return Unit.INSTANCE;
            case 12:
                ExtensionKt.reportEvent(SimpleReport.INSTANCE.getHomeHotTopicClick());
                this.content.invoke(o, o2);
                return Unit.INSTANCE;
            case 13:
                return IconButtonKt.n((Composer) o, (int)o2, this.content);
            case 14:
                return IconButtonKt.z((Composer) o, (int)o2, this.content);
            case 15:
                return KoinScopeKt.a((Composer) o, (int)o2, this.content);
            case 16:
                // The argument order here differs from the Composer modes: the inner function
                // comes first, then the SaverScope, then the value to save, which may be any
                // object.
                return ListSaverKt.a(this.content, (SaverScope) o, o2);
            case 17:
                return MapSaverKt.b(this.content, (SaverScope) o, o2);
            case 18:
                return MaterialThemeKt.b((Composer) o, (int)o2, this.content);
            case 19:
                return MenuKt.I((Composer) o, (int)o2, this.content);
            case 20:
                return MenuKt.a((Composer) o, (int)o2, this.content);
            case 21:
                return MenuKt.i((Composer) o, (int)o2, this.content);
            case 22:
                return NavigationRailKt.k((Composer) o, (int)o2, this.content);
            case 23:
                return NavigationSuiteScaffoldKt.F((Composer) o, (int)o2, this.content);
            case 24:
                return SearchBarDefaults.p((Composer) o, (int)o2, this.content);
            case 25:
                return SearchBarDefaults.g((Composer) o, (int)o2, this.content);
            case 26:
                return SearchBarDefaults.q((Composer) o, (int)o2, this.content);
            case 27:
                return SearchBarDefaults.e((Composer) o, (int)o2, this.content);
            case 28:
                return SearchBarDefaults.m((Composer) o, (int)o2, this.content);
            // Mode 29 and every higher value, as well as negatives, end up here.
            default:
                return SearchBarDefaults.i((Composer) o, (int)o2, this.content);
        }
    }
}
