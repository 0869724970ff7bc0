/*
 * Captures every argument of the prompt-mention popup and replays them as a two-argument Compose
 * lambda taking the Composer and an Integer. Kind 0 hands the values to PromptMentionPopupUpdate
 * and any other kind hands the same values to PromptMentionPopupRefresh. The changed flags come
 * from construction, not from the call's second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.PopupPositionProvider;

import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson;
import com.selretix.chanjing.ui.navigation.aigc.components.PromptMentionTextFieldKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromptMentionTextFieldLambda implements Function2 {
    public final int kind;
    public final boolean expanded;
    /**
     * A Compose Color held in its packed long form.
     */
    public final long containerColor;
    public final PopupPositionProvider positionProvider;
    public final float maxWidth;
    public final float maxHeight;
    /**
     * Only the list reference is stored, so later changes to the caller's list appear on the next
     * invocation.
     */
    public final List persons;
    public final AigcCreationDigitalPerson selectedPerson;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function0 onLoadMore;
    /**
     * Changed flags fixed at construction and passed on every call in place of the Integer
     * argument.
     */
    public final int changed;

    public PromptMentionTextFieldLambda(boolean expanded, long containerColor, PopupPositionProvider positionProvider, float maxWidth, float maxHeight, List persons, AigcCreationDigitalPerson selectedPerson, Function0 onDismiss, Function1 onSelect, Function0 onLoadMore, int changed, int kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.containerColor = containerColor;
        this.positionProvider = positionProvider;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.persons = persons;
        this.selectedPerson = selectedPerson;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onLoadMore = onLoadMore;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is only unboxed and its value is dropped, so a null or
                // non-Integer second argument still throws even though it is not used.
                return PromptMentionTextFieldKt.PromptMentionPopupUpdate(expanded, containerColor, positionProvider, maxWidth, maxHeight, persons, selectedPerson, onDismiss, onSelect, onLoadMore, composer, changed);
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                return PromptMentionTextFieldKt.PromptMentionPopupRefresh(expanded, containerColor, positionProvider, maxWidth, maxHeight, persons, selectedPerson, onDismiss, onSelect, onLoadMore, composer, changed);
            }
        }
    }
}
