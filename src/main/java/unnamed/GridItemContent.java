/*
 * Adapts three different lazy item composables to one four-argument Compose item lambda, with the
 * constructor used fixing the type code. Each constructor packs its values into the same shared
 * fields, and invoke casts them back to the types that constructor stored. The call-time arguments
 * are an item scope, an Integer, the Composer and an Integer, and they are appended after the
 * stored values.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ext.rp.CopywritingRp;
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogRp;
import com.selretix.chanjing.ui.navigation.home.HomeHotTopicsSectionKt;
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanPageScreenKt;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GridItemContent implements Function4 {
    public final int type;
    public final List items;
    /**
     * source, model, listener and callback hold different types per type code. For type 1, source
     * is a Function1 and model a CopywritingRp. For type 2, source and model are Strings and
     * listener is a TemplateDialogRp.
     */
    public final Object source;
    public final Object model;
    public final Object listener;
    public final Function callback;
    public final boolean enabled;
    public final int position;

    /**
     * Type 0 stores the resource category, the view model and the screen interface, with a
     * Function0 as callback.
     */
    public GridItemContent(List list, ResourceCategory resourceCategory, MineCenterViewModel mineCenterViewModel, MineScreenItf mineScreenItf, boolean z, int i, Function0 function0) {
        this.type = 0;
        this.items = list;
        this.source = resourceCategory;
        this.model = mineCenterViewModel;
        this.listener = mineScreenItf;
        this.enabled = z;
        this.position = i;
        this.callback = function0;
    }

    /**
     * Type 2 assigns fields in a different order from its parameters. The first string becomes
     * source, the second becomes model, and the Function1 becomes callback.
     */
    public GridItemContent(List list, String str, String str2, boolean z, int i, TemplateDialogRp templateDialogRp, Function1 function1) {
        this.type = 2;
        this.items = list;
        this.source = str;
        this.model = str2;
        this.enabled = z;
        this.position = i;
        this.listener = templateDialogRp;
        this.callback = function1;
    }

    /**
     * Type 1's leading int becomes position. Its list must be an ArrayList, because invoke casts
     * items back to ArrayList.
     */
    public GridItemContent(int i, CopywritingRp copywritingRp, ArrayList arrayList, Function1 function1, Function1 function12, Function2 function2, boolean z) {
        this.type = 1;
        this.items = arrayList;
        this.source = function1;
        this.model = copywritingRp;
        this.listener = function12;
        this.callback = function2;
        this.enabled = z;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.type;
        Object obj5 = this.source;
        Object obj6 = this.model;
        switch (i) {
            case 0:
                ResourceCategory resourceCategory = (ResourceCategory) obj5;
                MineCenterViewModel mineCenterViewModel = (MineCenterViewModel) obj6;
                MineScreenItf mineScreenItf = (MineScreenItf) this.listener;
                Function0 function0 = (Function0) this.callback;
                // Types 0 and 2 expect a LazyGridItemScope and type 1 a LazyItemScope, so an
                // instance only fits a grid or a list accordingly.
                return DigitalHumanPageScreenKt.DigitalHumanGridItem(this.items, resourceCategory, mineCenterViewModel, mineScreenItf, this.enabled, this.position, function0, (LazyGridItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                ArrayList arrayList = (ArrayList) this.items;
                Function1 function1 = (Function1) obj5;
                CopywritingRp copywritingRp = (CopywritingRp) obj6;
                Function1 function12 = (Function1) this.listener;
                Function2 function2 = (Function2) this.callback;
                return HomeHotTopicsSectionKt.HotTopicItem(arrayList, function1, copywritingRp, function12, function2, this.enabled, this.position, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return TemplateDialogKt.TemplateGridItem(this.items, (String) obj5, (String) obj6, this.enabled, this.position, (TemplateDialogRp) this.listener, (Function1) this.callback, (LazyGridItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
