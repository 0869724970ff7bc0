/*
 * Serves two unrelated callbacks chosen by variant, each set by its own constructor. Variant 0
 * binds a flag, a long and two strings to a prepared SQLite statement for the digital human
 * catalog DAO. Variant 1 forwards a list, a flag, a long and a lazy layout measure scope, along
 * with the placement scope passed to invoke, to LazyStaggeredGridMeasureKt.a.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.ui.layout.Placeable;
import androidx.sqlite.SQLiteStatement;

import com.selretix.chanjing.db.dao.DigitalHumanCatalogDao_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DigitalHumanCatalogBinder implements Function1 {
    public final int variant;
    public final boolean flag;
    public final long value;
    public final Object data;
    public final Object extra;

    public DigitalHumanCatalogBinder(long j, boolean z, String str, String str2) {
        this.variant = 0;
        this.flag = z;
        this.data = str;
        this.value = j;
        this.extra = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.extra;
        Object obj3 = this.data;
        switch (i) {
            case 0: {
                String str = (String) obj3;
                String str2 = (String) obj2;
                SQLiteStatement sQLiteStatement = (SQLiteStatement) obj;
                DigitalHumanCatalogDao_Impl.Companion companion = DigitalHumanCatalogDao_Impl.Companion;
                // Parameter indices are 1-based; the boolean is stored as 1 for true and 0 for
                // false.
                sQLiteStatement.bindLong(1, (long) (this.flag ? 1 : 0));
                // The same string fills both the second and third placeholders, so the statement
                // receives it twice.
                sQLiteStatement.bindText(2, str);
                sQLiteStatement.bindText(3, str);
                sQLiteStatement.bindLong(4, this.value);
                sQLiteStatement.bindText(5, str2);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj3;
                LazyLayoutMeasureScope lazyLayoutMeasureScope = (LazyLayoutMeasureScope) obj2;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return LazyStaggeredGridMeasureKt.a(list, this.flag, this.value, lazyLayoutMeasureScope, placementScope);
            }
        }
    }

    /**
     * Variant 1 constructor; data holds the list and extra the measure scope, and invoke casts
     * both back to those types.
     */
    public DigitalHumanCatalogBinder(List list, boolean z, long j, LazyLayoutMeasureScope lazyLayoutMeasureScope) {
        this.variant = 1;
        this.data = list;
        this.flag = z;
        this.value = j;
        this.extra = lazyLayoutMeasureScope;
    }
}
