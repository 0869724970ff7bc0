/*
 * Function1 that applies one position, size and rotation to an editing transaction. The
 * constructor picks the mode. The String constructor sets variant 0 and forwards everything to an
 * OralStickerTransaction's updateTransform. The OralTextController constructor sets variant 1,
 * updates an OralTextTransaction, and lays the text out again when its size changes. The payload
 * field holds either the string or the controller, and invoke casts it according to the variant.
 */
package unnamed;

import com.selretix.chanjing.entity.editor.EditorObjModel;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVerifiedFont;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerTransaction;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextController;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextTransaction;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OralTransactionAction implements Function1 {
    public final Object payload;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final int rotation;
    public final int variant;

    public OralTransactionAction(int x, int y, int width, int height, int rotation, OralTextController oralTextController) {
        this.variant = 1;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.payload = oralTextController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // The stored string is passed second, between x and y, to match the parameter order of
            // updateTransform; the result is always Unit.
            case 0:
                ((OralStickerTransaction) obj).updateTransform(this.x, (String) this.payload, this.y, this.width, this.height, this.rotation);
                return Unit.INSTANCE;
            default:
                OralTextController controller = (OralTextController) this.payload;
                OralTextTransaction transaction = (OralTextTransaction) obj;
                EditorObjModel existing = transaction.getExisting();
                Unit unit = null;
                // The existing object is read before applyTransform so that its old width and
                // height can be compared with the updated object afterwards. For example, a move
                // that keeps width and height unchanged skips the font lookup and the relayout.
                if (existing != null) {
                    transaction.applyTransform(this.x, this.y, this.width, this.height, this.rotation);
                    EditorObjModel updated = transaction.getExisting();
                    if (updated != null) {
                        // A changed size needs the text laid out again with its verified font.
                        if (existing.getWidth() != updated.getWidth() || existing.getHeight() != updated.getHeight()) {
                            // Fonts are looked up by OralTextProps.keyOf of the updated object;
                            // when the entry is missing, the failure is reported and null is
                            // returned without a relayout.
                            LinkedHashMap fonts = controller.verifiedFonts;
                            Object font = fonts.get(OralTextProps.keyOf(updated));
                            if (font == null) {
                                Failures.illegalState("Required value was null.");
                                return unit;
                            }
                            controller.relayout(transaction.getKey(), updated, (OralVerifiedFont) font, transaction, controller.renderContext);
                        }
                        // Unit is set only on the path where the transform was applied and both
                        // objects were present; every failed lookup leaves the result null.
                        unit = Unit.INSTANCE;
                    } else {
                        Failures.illegalState("Required value was null.");
                    }
                } else {
                    Failures.illegalState("Required value was null.");
                }
                return unit;
        }
    }

    public OralTransactionAction(int x, String str, int y, int width, int height, int rotation) {
        this.variant = 0;
        this.payload = str;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
