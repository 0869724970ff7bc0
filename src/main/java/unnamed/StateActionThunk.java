/*
 * Runs many unrelated no-argument actions behind one Function0. Each action reads the same three
 * captured slots, value1, value2 and the int extra, with a meaning fixed by mode. The three
 * constructors store identical state and differ only in parameter order. invoke casts the slots to
 * the types the chosen mode expects and returns either a computed value or Unit.
 */
package unnamed;

import android.app.Dialog;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.ScrollFieldKt;
import androidx.compose.material3.ScrollFieldState;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableLongState;

import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.navigation.main.BottomTabBarKt;
import com.selretix.component.dh.entity.CfgModule;
import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func2;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

// No-argument lambda over two captured values and an int; mode selects the action
public final class StateActionThunk implements Function0 {
    public final int mode;
    public final Object value1;
    public final int extra;
    public final Object value2;

    /**
     * All three constructors store the same fields; only the order of their parameters differs.
     */
    public StateActionThunk(int extra, Object value1, Object value2, int mode) {
        this.mode   = mode;
        this.extra  = extra;
        this.value1 = value1;
        this.value2 = value2;
    }

    public StateActionThunk(Object value1, int extra, Object value2, int mode) {
        this.value1 = value1;
        this.extra  = extra;
        this.value2 = value2;
        this.mode   = mode;
    }

    public StateActionThunk(Object value1, Object value2, int extra, int mode) {
        this.mode   = mode;
        this.value1 = value1;
        this.value2 = value2;
        this.extra  = extra;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                // PagerState snapshot: checks currentPage == extra,
                // then reads LazyStaggeredGridState positions
                PagerState pagerState = (PagerState) value1;
                int targetPage = extra;
                LazyStaggeredGridState gridState = (LazyStaggeredGridState) value2;
                // For example, currentPage 3 with extra 3 gives true and any other page gives
                // false; the grid position is read either way.
                boolean isCurrentPage = (pagerState.getCurrentPage() == targetPage);
                return new Triple(isCurrentPage,
                        gridState.getFirstVisibleItemIndex(),
                        gridState.getFirstVisibleItemScrollOffset());
            }
            case 1: {
                // Calls the stored Function2 with (extra, cfgModule)
                Function2 action = (Function2) value1;
                CfgModule cfgModule = (CfgModule) value2;
                int initialIndex = BottomTabBarKt.initialIndex;
                // extra is boxed to an Integer when passed to the Function2, with the CfgModule as
                // the second argument.
                action.invoke(extra, cfgModule);
                return Unit.INSTANCE;
            }
            case 2: {
                // One object descriptor per enum element, named "<serialName>.<elementName>"
                String serialName = (String) value1;
                PluginGeneratedSerialDescriptor enumDescriptor = (EnumDescriptor) value2;
                // extra is the element count and must not exceed the length of the element-name
                // array e, or the indexing throws; a count of 0 gives an empty array.
                int count = extra;

                SerialDescriptor[] descriptors = new SerialDescriptor[count];
                for (int i = 0; i < count; i++) {
                    // For example, serialName "Color" and element "RED" give "Color.RED"; each
                    // descriptor has kind OBJECT and no child elements.
                    descriptors[i] = SerialDescriptorsKt.f(serialName + "." + enumDescriptor.e[i],
                            StructureKind.OBJECT.INSTANCE,
                            new SerialDescriptor[0]);
                }
                return descriptors;
            }
            case 3: {
                return FetchImpl.c1((FetchImpl) value1, extra, (Func2) value2);
            }
            case 4: {
                // Debounce: fires the callback only if more than extra ms passed since the last fire
                Function0 callerCallback = (Function0) value1;
                MutableLongState lastClickTime = (MutableLongState) value2;
                int debounceIntervalMs = extra;
                long now = System.currentTimeMillis();
                // The comparison is strict: with extra 500 and a last fire at 1000, a call at 1500
                // is dropped and a call at 1501 fires. The time is stored before the callback
                // runs, so a call made from inside the callback is debounced too.
                if (now - lastClickTime.getLongValue() > (long) debounceIntervalMs) {
                    lastClickTime.setLongValue(now);
                    callerCallback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Finds the next match starting at index extra
                Regex regex = (Regex) value1;
                CharSequence str = (CharSequence) value2;

                Regex.Companion companion = Regex.Companion;
                // Searching starts at character index extra; find returns null when no match
                // follows and throws IndexOutOfBoundsException when extra is negative or past the
                // input's length.
                return regex.find(str, extra);
            }
            case 6: {
                return ScrollFieldKt.a(
                        (CoroutineScope) value1, (ScrollFieldState) value2, extra);
            }
            case 7: {
                // The int goes first here, ahead of the TimePickerState and the callback, unlike
                // the slot order used elsewhere.
                return TimePickerKt.A(
                        extra,
                        (TimePickerState) value1,
                        (Function0) value2);
            }
            default: {
                // Dismisses and clears the activity's dialog if it is still the one
                // captured together with the same id.
                VideoEditorActivity activity = (VideoEditorActivity) value1;
                Dialog dialog = (Dialog) value2;

                // Both the id and the identity of the dialog must still match, so a thunk captured
                // for an earlier dialog leaves a later one alone.
                if (activity.dialogId == extra && activity.currentDialog == dialog) {
                    // isShowing guards only the dismiss; once the id and dialog match, the field
                    // is cleared either way.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    activity.currentDialog = null;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
