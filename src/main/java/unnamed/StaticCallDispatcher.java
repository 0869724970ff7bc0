/*
 * Bundles many stateless single-argument functions into one class, picking the behaviour by an int
 * kind code fixed at construction. Most kinds cast the argument to the type the target expects and
 * forward it to a library or app function; a few compute the result inline. A kind paired with an
 * argument of the wrong type throws ClassCastException, and any kind above 28 or below 0 behaves
 * like 28.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.Draggable2DElement;
import androidx.compose.foundation.gestures.Draggable2DKt;
import androidx.compose.foundation.gestures.DraggableElement;
import androidx.compose.material.BottomDrawerValue;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerValue;
import androidx.compose.material.ExposedDropdownMenuDefaults;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.FabVisibleNode;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.compose.ui.semantics.LiveRegionMode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Velocity;
import androidx.window.embedding.EmbeddingBackend;

import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationRecord;
import com.lannoza.reporter.EventLogFloatWindowView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class StaticCallDispatcher implements Function1 {
    /**
     * The only state; since it is final, one instance always applies the same function and can be
     * reused for every call of that kind.
     */
    public final int kind;

    public StaticCallDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is passed on without a cast, so any object is accepted here.
                return DisposableSaveableStateRegistry_androidKt.b(obj);
            case 1:
                return DragGestureDetectorKt.r((Offset) obj);
            case 2:
                return DragGestureDetectorKt.q((Offset) obj);
            case 3:
                return DragGestureDetectorKt.g((Offset) obj);
            case 4:
                return DragGestureDetectorKt.j((Offset) obj);
            case 5:
                // Among the drag cases 1 to 5, only kind 5 takes a PointerInputChange instead of
                // an Offset.
                return DragGestureDetectorKt.m((PointerInputChange) obj);
            case 6:
                return Draggable2DElement.a((PointerType) obj);
            case 7:
                return Draggable2DKt.a((Offset) obj);
            case 8:
                return Draggable2DKt.c((Velocity) obj);
            case 9:
                return DraggableElement.a((PointerType) obj);
            case 10:
                return DrawerKt.j((BottomDrawerValue) obj);
            case 11:
                return DrawerKt.c((DrawerValue) obj);
            case 12:
                return DrawerState.a((androidx.compose.material3.DrawerValue) obj);
            case 13:
                return androidx.compose.material.DrawerState.c((DrawerValue) obj);
            case 14:
                return DrawerState.c((Float) obj);
            case 15: {
                // Identity mapping of the backend
                EmbeddingBackend backend = (EmbeddingBackend) obj;
                EmbeddingBackend.Companion companion = EmbeddingBackend.Companion.a;
                // A null argument is returned as null, since the cast accepts it.
                return backend;
            }
            case 16:
                return EventLogFloatWindowView.logDebugInfo$lambda$0((String) obj);
            case 17: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Returns the element only when it is an ExecutorCoroutineDispatcher, and null for
                // any other context element.
                return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
            }
            case 18:
                return ExposedDropdownMenuDefaults.a((SemanticsPropertyReceiver) obj);
            case 19:
                return ExposedDropdownMenuPopup_androidKt.e((SemanticsPropertyReceiver) obj);
            case 20:
                return ExtensionKt._get_matchResult_$lambda$15((MatchResult) obj);
            case 21:
                return ExtensionKt._get_fromHexTable_$lambda$0((Byte) obj);
            case 22:
                return ExtensionKt._get__camelToSnakeMatch_$lambda$9((MatchResult) obj);
            case 23:
                return ExtensionKt.invoke$lambda$0(obj);
            case 24:
                return ExtensionKt._get_handle_$lambda$8((Throwable) obj);
            case 25:
                return FabVisibleNode.f((Placeable.PlacementScope) obj);
            case 26:
                // Marks the receiver's semantics as a polite live region, then returns Unit
                // because the call yields no value.
                SemanticsPropertiesKt.setLiveRegion_hR3wRGc((SemanticsPropertyReceiver) obj, LiveRegionMode.Companion.getPolite_0phEisY());
                return Unit.INSTANCE;
            case 27:
                // Reads only the first record; Kotlin's first throws NoSuchElementException on an
                // empty list, and a first element of another type throws ClassCastException.
                return ((FaceAuthorizationRecord) CollectionsKt.first((List) obj)).getAuthorizationId();
            case 28:
                // Formats the byte as two lowercase hex digits; Formatter treats a negative Byte
                // as unsigned, so 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", (Byte) obj);
            default:
                // Same formatting as kind 28, applied to every other kind code.
                return String.format("%02x", (Byte) obj);
        }
    }
}
