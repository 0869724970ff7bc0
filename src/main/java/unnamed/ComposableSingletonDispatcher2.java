/*
 * Routes a three-argument call to one of several fixed targets, chosen by an int kind given at
 * construction. Kinds 0 to 8 call composable singleton bodies that take a layout or lazy-list
 * scope, a Composer and a boxed change int. Kinds 9 to 15 cover tooling, drag gesture, camera
 * surface processing, change-list test operations and slider measuring. Every other kind calls
 * WindowInsetsConnection_androidKt.b with a Modifier. Each branch casts its arguments to that
 * target's types, so a kind paired with the wrong argument types fails with ClassCastException.
 */
package unnamed;

import androidx.camera.core.CompositionSettings;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operation;
import androidx.compose.runtime.tooling.CompositionInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.ViewInfo;
import androidx.compose.ui.unit.Constraints;

import com.selretix.chanjing.ui.navigation.aigc.components.output.ComposableSingletons$VideoOutItemKt;
import com.selretix.chanjing.ui.navigation.mine.video.ComposableSingletons$VideoPageScreenKt;
import com.selretix.chanjing.ui.navigation.mine.voice.ComposableSingletons$VoicePageScreenKt;
import com.selretix.chanjing.ui.towx.ComposableSingletons$UserInviteVideo2WxCancelComposeDialogKt;
import com.selretix.chanjing.ui.userinvite.dialog.ComposableSingletons$UserInviteVideoDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonDispatcher2 implements Function3 {
    /**
     * Fixed at construction and never reassigned, so one instance always dispatches to the same
     * target.
     */
    public final int kind;

    public ComposableSingletonDispatcher2(int i) {
        this.kind = i;
    }

    /**
     * Returns whatever the chosen target returns. In the composable branches the third argument is
     * unboxed with intValue, so a null there throws NullPointerException.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$UserInviteVideo2WxCancelComposeDialogKt.contentLambda((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$UserInviteVideoDialogKt.invoke((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ComposableSingletons$VideoOutItemKt.invokeEmptyContent((BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                // Kinds 3 to 5 take a LazyGridItemScope for the video grid, while kinds 6 to 8
                // take a LazyItemScope for the voice list. A grid item and a list item therefore
                // need different kind numbers even when their names match.
                return ComposableSingletons$VideoPageScreenKt.aiTipsItem((LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$VideoPageScreenKt.loadingListItem((LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$VideoPageScreenKt.spacerItem((LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$VoicePageScreenKt.aiTipsItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$VoicePageScreenKt.loadingItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$VoicePageScreenKt.spacerItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposeViewAdapter.k((CompositionInstance) obj, (ViewInfo) obj2, (List) obj3);
            case 10:
                return DragGestureDetectorKt.p((PointerInputChange) obj, (PointerInputChange) obj2, (Offset) obj3);
            case 11:
                // Unlike the other branches, this one allocates: each call builds a new
                // DualSurfaceProcessor from one dynamic range and two composition settings.
                return new DualSurfaceProcessor((DynamicRange) obj, (CompositionSettings) obj2, (CompositionSettings) obj3);
            // Kind 12 unboxes three Floats only for their type checks, then returns Unit. A
            // non-Float argument still throws ClassCastException, and a null one throws
            // NullPointerException.
            case 12:
                ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                ((Float) obj3).floatValue();
                return Unit.INSTANCE;
            case 13:
                // Kinds 13 and 14 differ only in the slot editor. Kind 13 takes the link-buffer
                // SlotTableEditor and kind 14 the gap-buffer SlotWriter, each with its own
                // TestOperation class.
                return Operation.TestOperation.a((Applier) obj, (SlotTableEditor) obj2, (RememberManager) obj3);
            case 14:
                return androidx.compose.runtime.composer.gapbuffer.changelist.Operation.TestOperation.a((Applier) obj, (SlotWriter) obj2, (RememberManager) obj3);
            case 15:
                return SliderDefaults.u((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            // Default also catches negative kinds and any kind above 15, so an out-of-range kind
            // ends up here instead of failing.
            default:
                return WindowInsetsConnection_androidKt.b((Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
