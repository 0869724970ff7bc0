/*
 * Packs one of four composable or layout callbacks into a single Function3 that keeps a boolean
 * and one captured object and forwards them with the three call arguments. Kinds 0 to 2 read the
 * arguments as a scope, a Composer and an Integer of changed flags, and call chip, date picker or
 * lazy image content functions. The default kind reads them as a MeasureScope, a Measurable and
 * Constraints. The cast applied to the captured value depends on the kind, so the two must agree.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.ui.common.components.LazyImageKt;
import com.selretix.chanjing.ui.navigation.aigc.components.AigcModelEntryChipKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSlotLambda implements Function3 {
    public final int kind;
    public final boolean flag;
    public final Object value;

    /**
     * Both constructors fill the same three fields; only the parameter order differs, so a caller
     * can pass either the captured value or the flag first.
     */
    public ComposableSlotLambda(Object obj, boolean z, int i) {
        this.kind = i;
        this.value = obj;
        this.flag = z;
    }

    public ComposableSlotLambda(boolean z, Object obj, int i) {
        this.kind = i;
        this.flag = z;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The third argument is unboxed with intValue, so a null there throws
                // NullPointerException.
                return AigcModelEntryChipKt.renderChipContent(this.flag, (AigcModel) this.value, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return DatePickerKt.x((Function2) this.value, this.flag, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return LazyImageKt.shimmerWhileLoading(this.flag, (MutableState) this.value, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // No Composer is passed on this path; the result is whatever SegmentedButtonKt.o
                // returns for the measurement.
                return SegmentedButtonKt.o((State) this.value, this.flag, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
        }
    }
}
