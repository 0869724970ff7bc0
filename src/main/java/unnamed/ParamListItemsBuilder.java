/*
 * Runs as a LazyListScope builder that turns the captured option list into indexed lazy items, one
 * per element. invoke makes a single items(count, key, contentType, content) call. A helper built
 * from the list and an IndexedKeyFactory supplies the keys, and a helper built from the list alone
 * supplies the content types. A composable lambda wrapping a third helper draws each row from the
 * selection value, flags, weight and callbacks.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$1;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$2;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/* Adds one indexed lazy-list item per parameter option. */
public final class ParamListItemsBuilder implements Function1 {
    /**
     * Held unchanged and forwarded as a group to the per-row content helper; only items is also
     * read, for the count and for the key and content-type helpers.
     */
    public final List items;
    public final AigcModel.ParamValue value;
    public final boolean enabled;
    public final Function1 onChange;
    public final boolean readOnly;
    public final float weight;
    public final Function1 onSelect;

    public ParamListItemsBuilder(List items, AigcModel.ParamValue value, boolean enabled, Function1 onChange, boolean readOnly, float weight, Function1 onSelect) {
        this.items = items;
        this.value = value;
        this.enabled = enabled;
        this.onChange = onChange;
        this.readOnly = readOnly;
        this.weight = weight;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object p0) {
        // p0 must be the LazyListScope receiver; any other argument fails this cast.
        LazyListScope LazyColumn = (LazyListScope) p0;
        RoundedCornerShape cardShape = TextImageCustomPersonScreenKt.cardShape;
        final IndexedKeyFactory indexedKeyFactory = new IndexedKeyFactory(3);
        List itemsList = this.items;
        // The size is read once per invoke, so the lazy list gets exactly this many rows; an empty
        // list adds none, and the list is never iterated here.
        int size = itemsList.size();
        TextImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$1 textImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$1 = new TextImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$1(indexedKeyFactory, itemsList);
        TextImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$2 textImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$2 = new TextImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$2(itemsList);
        TextImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$3 textImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$3 = new TextImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$3(itemsList, this.value, this.enabled, this.onChange, this.readOnly, this.weight, this.onSelect);
        // The third helper is wrapped by composableLambdaInstance and cast to Function4, the form
        // the item content parameter of items takes; all three helpers share the same list
        // reference.
        LazyColumn.items(size, textImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$1, textImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$2, (Function4) ComposableLambdaKt.composableLambdaInstance(2039820996, true, textImageCustomPersonScreenKt$SettingsParamSection$lambda$7$1$0$0$$inlined$itemsIndexed$default$3));
        return Unit.INSTANCE;
    }
}
