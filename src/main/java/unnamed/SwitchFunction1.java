/*
 * Packs thirty unrelated one-argument functions into one Function1 class. The final kind chosen at
 * construction selects a single branch, which casts the argument and either computes a value
 * itself or forwards it to a library function. Kinds 0 to 28 each have a case, and every other
 * value, negatives included, runs the default branch. No state is shared between branches, so one
 * instance always behaves as the same function.
 */
package unnamed;

import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorTransformKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RootMeasurePolicy;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.SaversKt;
import androidx.savedstate.serialization.SavedStateConfigurationKt;
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer;
import androidx.savedstate.serialization.serializers.SparseArraySerializer;
import androidx.sqlite.SQLiteStatement;

import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowBeansKt;
import com.selretix.chanjing.ui.navigation.mine.Resource;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerialModuleImpl;

public final class SwitchFunction1 implements Function1 {
    public final int $kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                LazyGridItemSpanScope lazyGridItemSpanScope = (LazyGridItemSpanScope) obj;
                // The result is a span of 2 cells, boxed through box_impl because GridItemSpan is
                // an inline value class and Function1 must return an Object. Kinds 0 and 1 give
                // identical results.
                return GridItemSpan.box_impl(LazyGridSpanKt.GridItemSpan(2));
            case 1:
                LazyGridItemSpanScope lazyGridItemSpanScope2 = (LazyGridItemSpanScope) obj;
                return GridItemSpan.box_impl(LazyGridSpanKt.GridItemSpan(2));
            case 2:
                // Cases 2 to 5 only cast and forward, and a wrong argument type throws
                // ClassCastException before any call.
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                return PullRefreshIndicatorKt.d(receiver);
            case 3:
                ContentDrawScope p0 = (ContentDrawScope) obj;
                return PullRefreshIndicatorTransformKt.b(p0);
            case 4:
                ContentDrawScope it = (ContentDrawScope) obj;
                return PullToRefreshDefaults.n(it);
            case 5:
                Float it2 = (Float) obj;
                return PullToRefreshStateImpl.b(it2);
            case 6:
                // Escapes '%', '|' and '=' in the trimmed value and joins it to the key as "key=value"
                Pair p = (Pair) obj;
                // Both pair components are cast to String, so a Pair holding other types fails
                // here.
                String key = (String) p.component1();
                String value = (String) p.component2();
                List HOT_FOLLOW_SUBTITLE_STYLE_PRESETS = HotFollowBeansKt.HOT_FOLLOW_SUBTITLE_STYLE_PRESETS;
                String trimmed = StringsKt.trim(value).toString();
                // Percent is escaped first so that the '%' in the later '%7C' and '%3D' is not
                // escaped again. For example, " a|b=5% " trims to "a|b=5%", then becomes
                // "a|b=5%25", then "a%7Cb=5%25", then "a%7Cb%3D5%25".
                String s = StringsKt.replace(trimmed, "%", "%25", false);
                String s2 = StringsKt.replace(s, "|", "%7C", false);
                return TextHelpers.concatThree(key, "=", StringsKt.replace(s2, "=", "%3D", false));
            case 7:
                DragAndDropEvent event = (DragAndDropEvent) obj;
                return ReceiveContentDragAndDropNode_androidKt.a(event);
            case 8:
                String it3 = (String) obj;
                // Locale.ROOT makes the result independent of the device locale, so "TITLE"
                // becomes "title" even under a Turkish locale, where default rules would give a
                // dotless i.
                return it3.toLowerCase(Locale.ROOT);
            // Runs the given function for its side effect, discards its result and returns Unit.
            case 9:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 10:
                // Cases 10, 11 and 16 ignore the argument and return Unit. Cases 10 and 16 still
                // cast it, so an argument of another type throws ClassCastException.
                Resource resource = (Resource) obj;
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return RetainedValuesStoreRegistry.a(obj);
            case 13:
                return RippleKt.b((CompositionLocalAccessorScope) obj);
            case 14:
                // Cases 14 and 15 only build message text around the converter object passed in,
                // and nothing is thrown here.
                return TextHelpers.concatObject(obj, "Unexpected DAO return type converter ", ". Annotate DaoReturnTypeConverter class with @ProvidedDaoReturnTypeConverter annotation or remove this converter from the builder.");
            case 15:
                return TextHelpers.concatObject(obj, "Unexpected column type converter ", ". Annotate ColumnTypeConverter class with @ProvidedColumnTypeConverter annotation or remove this converter from the builder.");
            case 16:
                SQLiteStatement it4 = (SQLiteStatement) obj;
                return Unit.INSTANCE;
            case 17:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return RootMeasurePolicy.a(placementScope);
            case 18:
                List it5 = (List) obj;
                SerialModuleImpl serialModule = SavedStateConfigurationKt.a;
                // The first serializer in the list is wrapped and any further elements are
                // ignored. An empty list makes CollectionsKt.first throw NoSuchElementException.
                KSerializer<?> serializer = (KSerializer) CollectionsKt.first(it5);
                return new MutableStateFlowSerializer(serializer);
            case 19:
                List it6 = (List) obj;
                // Same rule as kind 18: only the first element is used, and an empty list throws.
                KSerializer<?> serializer2 = (KSerializer) CollectionsKt.first(it6);
                return new SparseArraySerializer(serializer2);
            case 20:
                Object converted = obj;
                // Cases 20 through 28 and default pass the argument uncast to a static saver
                // function, and only the kind decides which one.
                return SaverKt.b(converted);
            case 21:
                Object it7 = obj;
                return SaversKt.x(it7);
            case 22:
                Object it8 = obj;
                return SaversKt.k(it8);
            case 23:
                Object it9 = obj;
                return SaversKt.G(it9);
            case 24:
                Object it10 = obj;
                return SaversKt.j0(it10);
            case 25:
                Object it11 = obj;
                return SaversKt.D(it11);
            case 26:
                Object it12 = obj;
                return SaversKt.B(it12);
            case 27:
                Object it13 = obj;
                return SaversKt.c0(it13);
            case 28:
                Object it14 = obj;
                return SaversKt.w(it14);
            default:
                Object it15 = obj;
                return SaversKt.L(it15);
        }
    }

    public SwitchFunction1(int kind) {
        this.$kind = kind;
    }
}
