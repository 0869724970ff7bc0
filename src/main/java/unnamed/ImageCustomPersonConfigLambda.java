/*
 * Packages the arguments of one of three composable calls so the call can be replayed as a
 * function of a Composer and an int. Branch 0 redraws ImageCustomPersonConfigPage from page state
 * captured by the second constructor and returns Unit. Branches 1 and 2, built with the first
 * constructor, call SegmentedButtonKt.k for a multi-choice row or SegmentedButtonKt.p for a
 * single-choice row, and return that result. Most fields are typed Object and reused across
 * branches, so their names only fit branch 0; invoke() casts each back to the type its branch
 * needs.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.db.pojo.comfy.AudioPojo;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPageKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonConfigItf;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageCustomPersonConfigLambda implements Function2 {
    public final int branchIndex;
    /**
     * In branches 1 and 2 this holds the row scope. secondText, thirdText, fourthText, fifthText,
     * audioPojo, aigcModel, uiState and itf then hold the click callback, shape, modifier, colors,
     * border, interaction source and the two content lambdas, in that order.
     */
    public final Object firstText;
    public final boolean flag;
    public final Object secondText;
    public final Object thirdText;
    public final Object fourthText;
    public final boolean flag1;
    public final Object fifthText;
    public final Object audioPojo;
    public final Object aigcModel;
    public final Object uiState;
    public final Object itf;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * branchIndex must be non-zero here, because branch 0 would cast the stored row scope and
     * functions to String and throw ClassCastException. The callback is cast to Function1 for
     * index 1 and to Function0 otherwise, so the caller must match it to the row type.
     */
    public ImageCustomPersonConfigLambda(RowScope rowScope, boolean b, Function function, Shape shape, Modifier modifier, boolean b2, SegmentedButtonColors segmentedButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 function2, Function2 function3, int n, int n2, int n3, int branchIndex) {
        this.branchIndex = branchIndex;
        this.firstText = rowScope;
        this.flag = b;
        this.secondText = function;
        this.thirdText = shape;
        this.fourthText = modifier;
        this.flag1 = b2;
        this.fifthText = segmentedButtonColors;
        this.audioPojo = borderStroke;
        this.aigcModel = mutableInteractionSource;
        this.uiState = function2;
        this.itf = function3;
        this.changedFlags = n;
        this.changedFlags1 = n2;
        this.changedFlags2 = n3;
    }

    /**
     * Always sets branchIndex 0. label2 goes into fifthText and the two booleans into flag and
     * flag1, which is the order the page function reads them in.
     */
    public ImageCustomPersonConfigLambda(String textValue, String chooseBg, String imagePath, String label1, AudioPojo selectAudio, AigcModel aigcModel, String label2, UiState uiState, boolean check1, boolean check2, ImageCustomPersonConfigItf itf, int changedFlags, int changedFlags1, int changedFlags2) {
        this.branchIndex = 0;
        this.firstText = textValue;
        this.secondText = chooseBg;
        this.thirdText = imagePath;
        this.fourthText = label1;
        this.audioPojo = selectAudio;
        this.aigcModel = aigcModel;
        this.fifthText = label2;
        this.uiState = uiState;
        this.flag = check1;
        this.flag1 = check2;
        this.itf = itf;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.branchIndex) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // Only the first flag word gets its lowest bit set before updateChangedFlags, so 6
                // becomes 7 and 7 stays 7. The second word goes through updateChangedFlags without
                // that bit, and the third is passed as captured.
                ImageCustomPersonConfigPageKt.ImageCustomPersonConfigPage((String)this.firstText, (String)this.secondText, (String)this.thirdText, (String)this.fourthText, (AudioPojo)this.audioPojo, (AigcModel)this.aigcModel, (String)this.fifthText, (UiState)this.uiState, this.flag, this.flag1, (ImageCustomPersonConfigItf)this.itf, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.changedFlags2);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                final int intValue = (int)o2;
                // Unlike branch 0, the segmented-button branches forward all three flag words
                // exactly as captured and return whatever SegmentedButtonKt returns.
                return SegmentedButtonKt.k((MultiChoiceSegmentedButtonRowScope)this.firstText, this.flag, (Function1)this.secondText, (Shape)this.thirdText, (Modifier)this.fourthText, this.flag1, (SegmentedButtonColors)this.fifthText, (BorderStroke)this.audioPojo, (MutableInteractionSource)this.aigcModel, (Function2)this.uiState, (Function2)this.itf, this.changedFlags, this.changedFlags1, this.changedFlags2, composer2, intValue);
            }
            default: {
                final Composer composer3 = (Composer)o;
                final int intValue2 = (int)o2;
                return SegmentedButtonKt.p((SingleChoiceSegmentedButtonRowScope)this.firstText, this.flag, (Function0)this.secondText, (Shape)this.thirdText, (Modifier)this.fourthText, this.flag1, (SegmentedButtonColors)this.fifthText, (BorderStroke)this.audioPojo, (MutableInteractionSource)this.aigcModel, (Function2)this.uiState, (Function2)this.itf, this.changedFlags, this.changedFlags1, this.changedFlags2, composer3, intValue2);
            }
        }
    }
}
