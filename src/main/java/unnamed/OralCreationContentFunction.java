/*
 * Holds a string and an OralCreationRp and acts as a two-argument composable function of a
 * Composer and a boxed int. caseIndex 0 renders oralCreationTopContent, and any other value
 * renders oralCreationContentHeader. Each receives the string, the rp, the Composer and the int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;

import kotlin.jvm.functions.Function2;

public final class OralCreationContentFunction implements Function2 {
    public final int caseIndex;
    public final String text;
    public final OralCreationRp rp;

    /**
     * Constructor parameters come as index, rp, string, while both forwarded calls take the string
     * before the rp.
     */
    public OralCreationContentFunction(int i, OralCreationRp oralCreationRp, String str) {
        this.caseIndex = i;
        this.text = str;
        this.rp = oralCreationRp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        OralCreationRp oralCreationRp = this.rp;
        String str = this.text;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return OralCreationScreenKt.oralCreationTopContent(str, oralCreationRp, composer, intValue);
            default:
                return OralCreationScreenKt.oralCreationContentHeader(str, oralCreationRp, composer, intValue);
        }
    }
}
