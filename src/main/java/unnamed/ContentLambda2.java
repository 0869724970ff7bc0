/*
 * Captures the inputs for three unrelated grid and menu pieces behind one three-argument function.
 * That function is called with a layout scope, a Composer and an Integer of change flags. Each
 * constructor fixes kind and packs its arguments into the shared generic fields, and invoke casts
 * those fields back to the types that constructor stored. What model, state, itf and the two flags
 * hold therefore depends on which constructor built the instance.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.entity.editor.EditorBgModel;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetItf;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralBackgroundContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// AIGC 资产网格 / 更多操作菜单 / 背景缩略图项组件 lambda
public final class ContentLambda2 implements Function3 {
    /**
     * Set to 0 by the grid constructor, 1 by the task menu constructor and 2 by the background
     * thumbnail constructor. invoke sends any value other than 0 or 1 to the thumbnail branch.
     */
    public final int kind;
    public final boolean flagA;
    public final boolean flagB;
    public final Object model;
    public final Object itf;
    public final Object state;

    /**
     * Here model holds the grid state and state holds the paging items. flagA and flagB carry
     * showDelete and showCheckbox, in that order, to pageGridContent.
     */
    public ContentLambda2(LazyGridState gridState, LazyPagingItems pagingItems, MineAigcAssetItf itf, boolean showDelete, boolean showCheckbox) {
        this.kind = 0;
        this.model = gridState;
        this.state = pagingItems;
        this.itf = itf;
        this.flagA = showDelete;
        this.flagB = showCheckbox;
    }

    /**
     * In this form state holds a String URL and itf holds a Function1 rather than an interface, so
     * the field names do not describe the stored values.
     */
    public ContentLambda2(EditorBgModel model, String currentUrl, boolean isSelected, boolean isHorizontal, Function1 onSelected) {
        this.kind = 2;
        this.model = model;
        this.state = currentUrl;
        this.flagA = isSelected;
        this.flagB = isHorizontal;
        this.itf = onSelected;
    }

    /**
     * model holds the task and state holds a MutableState. The two flags keep the
     * isEditing-then-isEnabled order that moreActionMenuContent receives.
     */
    public ContentLambda2(AigcTask task, MineAigcAssetItf itf, boolean isEditing, boolean isEnabled, MutableState state) {
        this.kind = 1;
        this.model = task;
        this.itf = itf;
        this.flagA = isEditing;
        this.flagB = isEnabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // obj3 carries the change flags. obj must be a BoxScope in this branch, a
                // ColumnScope in the next and a LazyGridItemScope in the last, matching the
                // receiver each target takes.
                int intValue = ((Integer) obj3).intValue();
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                LazyGridState lazyGridState = (LazyGridState) this.model;
                return MineAigcAssetScreenKt.pageGridContent(lazyGridState, (LazyPagingItems) this.state, (MineAigcAssetItf) this.itf, this.flagA, this.flagB, boxScope, composer, intValue);
            case 1:
                int intValue1 = ((Integer) obj3).intValue();
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer1 = (Composer) obj2;
                return MineAigcAssetScreenKt.moreActionMenuContent((AigcTask) this.model, (MineAigcAssetItf) this.itf, this.flagA, this.flagB, (MutableState) this.state, columnScope, composer1, intValue1);
            default:
                int intValue2 = ((Integer) obj3).intValue();
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
                Composer composer2 = (Composer) obj2;
                EditorBgModel editorBgModel = (EditorBgModel) this.model;
                return OralBackgroundContentKt.OralBackgroundThumbnailItem(editorBgModel, (String) this.state, this.flagA, this.flagB, (Function1) this.itf, lazyGridItemScope, composer2, intValue2);
        }
    }
}
