/*
 * Pairs one object with a long and, on invoke, hands both to the call chosen by caseIndex.
 * Depending on the branch, the object is cast to Brush, Function1, ImageCustomPersonConfigRp or
 * String, so its type must match the index. Case 2 reports a cancelled submit through the config
 * object and returns Unit; the other branches return the callee's result.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.ImageCustomPersonConfigReportEvents;
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.ImageCustomPersonConfigScreenKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextPaintBrushInvoker implements Function0 {
    public final int caseIndex;
    public final Object payload;
    /**
     * Passed unchanged to every branch; in the default branch it comes before the String, the
     * reverse of the field order.
     */
    public final long longArg;

    public TextPaintBrushInvoker(Object payload, long longArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
        this.longArg = longArg;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return AndroidTextPaint.a((Brush) this.payload, this.longArg);
            case 1:
                return DatePickerKt.r((Function1) this.payload, this.longArg);
            case 2:
                ImageCustomPersonConfigRp imageCustomPersonConfigRp = (ImageCustomPersonConfigRp) this.payload;
                ImageCustomPersonConfigReportEvents imageCustomPersonConfigReportEvents = ImageCustomPersonConfigScreenKt.imageReportEvents;
                // The long is the only argument to reportSubmitCancelled; this branch does not
                // return that call's result.
                imageCustomPersonConfigRp.reportSubmitCancelled(this.longArg);
                return Unit.INSTANCE;
            default:
                // Runs for index 3 and for any value outside 0 to 2; payload must be a String
                // here.
                return TextFieldStateKt.a(this.longArg, (String) this.payload);
        }
    }
}
