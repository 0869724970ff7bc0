/*
 * Supplies the per-item content of a lazy list, capturing the item list, the current selection
 * string and the selection callback. Each invoke receives the LazyItemScope, the item index, the
 * Composer and the changed flags, and unboxes the two Integers. It passes everything to the music
 * list item when the variant is 0, or to the background list item otherwise.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralBackgroundContentKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemContentLambda implements Function4 {
    public final int variant;

    public final List items;

    public final String selection;

    public final Function1 onSelect;

    public LazyItemContentLambda(List list, String str, Function1 function1, int i) {
        this.variant = i;
        this.items = list;
        this.selection = str;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                return MusicDialogKt.musicListItem(this.items, this.selection, this.onSelect, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return OralBackgroundContentKt.backgroundListItem(this.items, this.selection, this.onSelect, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
