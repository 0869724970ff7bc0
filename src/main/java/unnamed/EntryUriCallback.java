/*
 * Converts a picked image Uri to its string form and hands it to the entry's prepare method, and
 * every kind does the same.
 */
package unnamed;

import android.net.Uri;

import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes a picked image uri, as a string, to the custom person entry.
 */
public final class EntryUriCallback implements Function1 {
    public final int kind;
    public final ImageCustomPersonEntryRp $entryRp;

    public EntryUriCallback(ImageCustomPersonEntryRp imageCustomPersonEntryRp, int kind) {
        this.kind = kind;
        this.$entryRp = imageCustomPersonEntryRp;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Uri, and a null one fails with NullPointerException at toString.
        Uri uri = (Uri) obj;
        switch (this.kind) {
            case 0:
                this.$entryRp.prepare(uri.toString());
                return Unit.INSTANCE;
            case 1:
                this.$entryRp.prepare(uri.toString());
                return Unit.INSTANCE;
            default:
                this.$entryRp.prepare(uri.toString());
                return Unit.INSTANCE;
        }
    }
}
