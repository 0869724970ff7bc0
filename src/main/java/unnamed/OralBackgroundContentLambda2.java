/*
 * Wraps one of two composables from OralBackgroundContentKt as a Function3 over scope, Composer
 * and changed flags. The constructor used fixes the branch: the one ending in a Function0 sets
 * classId 0 and draws OralBackgroundUploadTile in a LazyGridItemScope. The one starting with a
 * String sets classId 1 and draws OralBackgroundRetryLabel in a RowScope. The return value of
 * either callee is returned as is.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralBackgroundContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class OralBackgroundContentLambda2 implements Function3 {
    public final int classId;
    public final boolean firstFlag;
    /**
     * Function0 for id 0, String for id 1; invoke casts it accordingly.
     */
    public final Object argument;
    public final boolean secondFlag;

    /**
     * Retry-label form. The text sits between the two flags in the callee's argument list, while
     * the fields keep the flags apart.
     */
    public OralBackgroundContentLambda2(String text, boolean firstFlag, boolean secondFlag) {
        this.classId = 1;
        this.firstFlag = firstFlag;
        this.argument = text;
        this.secondFlag = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int id = this.classId;
        Object argument = this.argument;
        switch (id) {
            case 0:
                Function0 function0 = (Function0) argument;
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The scope argument must be a LazyGridItemScope here; a RowScope passed by
                // mistake fails the cast.
                return OralBackgroundContentKt.OralBackgroundUploadTile(this.firstFlag, this.secondFlag, function0, lazyGridItemScope, composer, intValue);
            default:
                String str = (String) argument;
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Argument order is firstFlag, text, secondFlag, unlike the upload tile, which
                // takes both flags before the Function0.
                return OralBackgroundContentKt.OralBackgroundRetryLabel(this.firstFlag, str, this.secondFlag, rowScope, composer2, intValue2);
        }
    }

    /**
     * Upload-tile form; it sets classId 0 so invoke takes the LazyGridItemScope branch.
     */
    public OralBackgroundContentLambda2(boolean firstFlag, boolean secondFlag, Function0 function0) {
        this.classId = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.argument = function0;
    }
}
