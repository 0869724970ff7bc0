/*
 * Routes a two-argument call to one of thirty target calls, chosen by an integer kind fixed at
 * construction. Most kinds pass a SaverScope and a single value, the shape Compose savers use.
 * Others pair a Composer with an Integer, a Selectable with a Boolean, or two values of the same
 * type. The object holds no other state, so one instance per kind can be reused.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.selection.Selectable;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.foundation.text.selection.SelectionState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.autofill.ContentDataType;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextMotion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSaverAdapter implements Function2 {
    /**
     * Any int is accepted. Values 0 to 28 pick their own branch, and every other value, including
     * negative ones, falls to the last branch.
     */
    public final int kind;

    public ComposeSaverAdapter(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each kind forwards to a different saver or semantics merge function.
        switch (this.kind) {
            // Kinds 0 to 5 cast the first argument to SaverScope and the second to a text type;
            // passing a mismatched pair for the kind throws ClassCastException before the target
            // runs.
            case 0:
                return SaversKt.V((SaverScope) obj, (LineHeightStyle.Mode) obj2);
            case 1:
                return SaversKt.r((SaverScope) obj, (VerbatimTtsAnnotation) obj2);
            case 2:
                return SaversKt.e0((SaverScope) obj, (ParagraphStyle) obj2);
            case 3:
                return SaversKt.H((SaverScope) obj, (UrlAnnotation) obj2);
            case 4:
                return SaversKt.j((SaverScope) obj, (SpanStyle) obj2);
            case 5:
                return SaversKt.s((SaverScope) obj, (TextLinkStyles) obj2);
            // Kinds 6 to 10 go to Savers_androidKt instead of SaversKt, again with a SaverScope
            // first.
            case 6:
                return Savers_androidKt.d((SaverScope) obj, (PlatformParagraphStyle) obj2);
            case 7:
                return Savers_androidKt.i((SaverScope) obj, (EmojiSupportMatch) obj2);
            case 8:
                return Savers_androidKt.g((SaverScope) obj, (LineBreak) obj2);
            case 9:
                return Savers_androidKt.e((SaverScope) obj, (TextMotion) obj2);
            case 10:
                return Savers_androidKt.c((SaverScope) obj, (TextMotion.Linearity) obj2);
            case 11:
                return ScrollState.b((SaverScope) obj, (ScrollState) obj2);
            // Kinds 12 and 13 take a Composer and a boxed Integer, which is passed on without
            // unboxing.
            case 12:
                return SearchBarKt.z((Composer) obj, (Integer) obj2);
            case 13:
                return SearchBarKt.W((Composer) obj, (Integer) obj2);
            case 14:
                return ((SearchBarState.Companion) null).a((SaverScope) obj, (SearchBarState) obj2);
            case 15:
                return ((SearchBarState.Companion) null).c((SaverScope) obj, (SearchBarState) obj2);
            // Kind 16 takes a Selectable and a Boolean rather than a SaverScope.
            case 16:
                return SelectionManager.i((Selectable) obj, (Boolean) obj2);
            case 17:
                return SelectionRegistrarImpl.d((SaverScope) obj, (SelectionRegistrarImpl) obj2);
            case 18:
                return SelectionState.b((SaverScope) obj, (SelectionState) obj2);
            // From kind 19 on, both arguments share one type, such as List, ContentDataType,
            // FillableData, Float, Unit, Role or String, and go to a SemanticsActions or
            // SemanticsProperties function.
            case 19:
                return SemanticsActions.a((List) obj, (List) obj2);
            case 20:
                return SemanticsProperties.l((List) obj, (List) obj2);
            case 21:
                return SemanticsProperties.g((ContentDataType) obj, (ContentDataType) obj2);
            case 22:
                return SemanticsProperties.f((FillableData) obj, (FillableData) obj2);
            case 23:
                return SemanticsProperties.e((Float) obj, (Float) obj2);
            case 24:
                return SemanticsProperties.i((Unit) obj, (Unit) obj2);
            case 25:
                return SemanticsProperties.j((Unit) obj, (Unit) obj2);
            case 26:
                return SemanticsProperties.b((Role) obj, (Role) obj2);
            case 27:
                return SemanticsProperties.n((String) obj, (String) obj2);
            case 28:
                return SemanticsProperties.d((Unit) obj, (Unit) obj2);
            // Reached by kind 29 and by any kind outside 0 to 28, and both arguments are treated
            // as Lists.
            default:
                return SemanticsProperties.c((List) obj, (List) obj2);
        }
    }

}
