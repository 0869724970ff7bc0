/*
 * Defers a call to a text-field defaults helper until it is invoked with a Composer and changed
 * flags. Id 0 calls material3 OutlinedTextFieldDefaults.e with a material3 TextFieldColors. Any
 * other id calls material TextFieldDefaults.d with a material TextFieldColors. Both get the same
 * receiver, flags, interaction source, shape, two floats and masks in the same order.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class TextFieldDefaultsLambda implements Function2 {
    /**
     * Set by the caller; 0 selects the material3 outlined helper and every other value selects the
     * material helper.
     */
    public final int classId;
    /**
     * Must be an OutlinedTextFieldDefaults for id 0 and a material TextFieldDefaults otherwise, or
     * the cast in invoke fails.
     */
    public final Object receiver;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final InteractionSource interactionSource;
    /**
     * Held as Object because its type depends on the id: material3 TextFieldColors for 0, material
     * TextFieldColors otherwise.
     */
    public final Object colors;
    public final Shape shape;
    public final float firstWidth;
    public final float secondWidth;
    /**
     * The captured changed and defaults masks are passed raw to the helper, which also receives
     * the incoming Integer as its last argument.
     */
    public final int changed;
    public final int defaults;

    public TextFieldDefaultsLambda(Object receiver, boolean z, boolean z2, InteractionSource interactionSource, Object colors, Shape shape, float f, float f2, int changed, int defaults, int classId) {
        this.classId = classId;
        this.receiver = receiver;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
        this.firstWidth = f;
        this.secondWidth = f2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        Object colors = this.colors;
        Object receiver = this.receiver;
        switch (id) {
            case 0:
                OutlinedTextFieldDefaults outlinedTextFieldDefaults = (OutlinedTextFieldDefaults) receiver;
                TextFieldColors textFieldColors = (TextFieldColors) colors;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The two floats go after the shape and before the masks; the helper's return
                // value is returned as is.
                return OutlinedTextFieldDefaults.e(outlinedTextFieldDefaults, this.firstFlag, this.secondFlag, this.interactionSource, textFieldColors, this.shape, this.firstWidth, this.secondWidth, this.changed, this.defaults, composer, intValue);
            default:
                TextFieldDefaults textFieldDefaults = (TextFieldDefaults) receiver;
                androidx.compose.material.TextFieldColors textFieldColors2 = (androidx.compose.material.TextFieldColors) colors;
                int intValue2 = ((Integer) changedArg).intValue();
                // Same argument order as the outlined branch; only the receiver and colors types
                // differ.
                return TextFieldDefaults.d(textFieldDefaults, this.firstFlag, this.secondFlag, this.interactionSource, textFieldColors2, this.shape, this.firstWidth, this.secondWidth, this.changed, this.defaults, (Composer) composerArg, intValue2);
        }
    }
}
