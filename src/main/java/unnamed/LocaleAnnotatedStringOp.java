/*
 * Exposes one of four AnnotatedStringKt functions as a Function3 taking text, start and end, with
 * the captured LocaleList passed first. The arguments are cast and unboxed before the switch, so
 * wrong types fail in every mode.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.jvm.functions.Function3;

public final class LocaleAnnotatedStringOp implements Function3 {

    public final int mode;
    public final LocaleList localeList;

    public LocaleAnnotatedStringOp(int mode, LocaleList localeList) {
        this.mode = mode;
        this.localeList = localeList;
    }

    @Override
    public final Object invoke(Object textArg, Object startArg, Object endArg) {
        String text = (String) textArg;
        int intValue = ((Integer) startArg).intValue();
        int intValue2 = ((Integer) endArg).intValue();
        LocaleList localeList = this.localeList;
        // Mode 0 maps to d, 1 to a, 2 to b and every other value to c; the letters do not follow
        // the mode order.
        switch (this.mode) {
            case 0:
                return AnnotatedStringKt.d(localeList, text, intValue, intValue2);
            case 1:
                return AnnotatedStringKt.a(localeList, text, intValue, intValue2);
            case 2:
                return AnnotatedStringKt.b(localeList, text, intValue, intValue2);
            default:
                return AnnotatedStringKt.c(localeList, text, intValue, intValue2);
        }
    }
}
