/*
 * Binds one id, name and value into the positional parameters of an SQLiteStatement. The kind
 * chooses one of four layouts used with DigitalHumanCatalogDao_Impl and TeamTemplateDao_Impl. As a
 * Function1 it receives the prepared statement, only binds values and returns Unit.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import com.selretix.chanjing.db.dao.DigitalHumanCatalogDao_Impl;
import com.selretix.chanjing.db.dao.TeamTemplateDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SqlStatementBinder implements Function1 {
    public final long id;
    public final String name;
    public final String value;
    public final int kind;

    /**
     * The three-argument form fixes kind 0, the nine-slot catalog layout.
     */
    public SqlStatementBinder(long id, String name, String value) {
        this.kind = 0;
        this.id = id;
        this.name = name;
        this.value = value;
    }

    /**
     * Both constructors store the same three values; only kind changes which slots receive them.
     */
    public SqlStatementBinder(long id, String name, String value, int kind) {
        this.kind = kind;
        this.name = name;
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 binds nine parameters by repeating the inputs: id at 1, 4, 5 and 8, name at
            // 2, 6 and 7, and value at 3 and 9. The statement's placeholders must expect exactly
            // that order.
            case 0:
                SQLiteStatement sQLiteStatement = (SQLiteStatement) obj;
                DigitalHumanCatalogDao_Impl.Companion companion = DigitalHumanCatalogDao_Impl.Companion;
                sQLiteStatement.bindLong(1, this.id);
                sQLiteStatement.bindText(2, this.name);
                sQLiteStatement.bindText(3, this.value);
                sQLiteStatement.bindLong(4, this.id);
                sQLiteStatement.bindLong(5, this.id);
                sQLiteStatement.bindText(6, this.name);
                sQLiteStatement.bindText(7, this.name);
                sQLiteStatement.bindLong(8, this.id);
                sQLiteStatement.bindText(9, this.value);
                return Unit.INSTANCE;
            // Kind 1 binds four slots: name twice at 1 and 2, then id at 3 and value at 4.
            case 1:
                SQLiteStatement sQLiteStatement2 = (SQLiteStatement) obj;
                DigitalHumanCatalogDao_Impl.Companion companion2 = DigitalHumanCatalogDao_Impl.Companion;
                sQLiteStatement2.bindText(1, this.name);
                sQLiteStatement2.bindText(2, this.name);
                sQLiteStatement2.bindLong(3, this.id);
                sQLiteStatement2.bindText(4, this.value);
                return Unit.INSTANCE;
            // Kind 2 and the default bind the same three slots in the order name, id, value for
            // the team template statements. Any kind above 2, or a negative kind, takes the
            // default.
            case 2:
                SQLiteStatement sQLiteStatement3 = (SQLiteStatement) obj;
                TeamTemplateDao_Impl.Companion companion3 = TeamTemplateDao_Impl.Companion;
                sQLiteStatement3.bindText(1, this.name);
                sQLiteStatement3.bindLong(2, this.id);
                sQLiteStatement3.bindText(3, this.value);
                return Unit.INSTANCE;
            default:
                SQLiteStatement sQLiteStatement4 = (SQLiteStatement) obj;
                TeamTemplateDao_Impl.Companion companion4 = TeamTemplateDao_Impl.Companion;
                sQLiteStatement4.bindText(1, this.name);
                sQLiteStatement4.bindLong(2, this.id);
                sQLiteStatement4.bindText(3, this.value);
                return Unit.INSTANCE;
        }
    }
}
