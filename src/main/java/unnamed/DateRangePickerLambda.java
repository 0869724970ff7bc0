/*
 * Keeps a string and a long and, when Compose invokes it with a Composer and an int, forwards all
 * four to a DateRangePickerDefaults function picked by the variant.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DateRangePickerLambda implements Function2 {
    public final int variant;
    public final String text;
    public final long dateMillis;

    public DateRangePickerLambda(String str, long j, int i) {
        this.variant = i;
        this.text = str;
        this.dateMillis = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        long j = this.dateMillis;
        String str = this.text;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // Variant 0 calls f and every other variant calls e; the incoming int is passed through
        // unchanged.
        switch (i) {
            case 0:
                return DateRangePickerDefaults.f(str, j, composer, iIntValue);
            default:
                return DateRangePickerDefaults.e(str, j, composer, iIntValue);
        }
    }
}
