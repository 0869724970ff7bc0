/*
 * Holds up to eight captured values plus a flag. It forwards them, together with the scope,
 * Composer and changed mask passed to invoke, to one of three bodies chosen by variant: the
 * digital human editor aggregate item for 0, the image custom person config section for 1 and
 * TimePickerKt.N for any other value. Fields are typed Object and are cast only inside invoke, so
 * each variant depends on the constructor having stored values of the types its branch expects; a
 * mismatch fails with a ClassCastException at invoke time.
 */
package unnamed;

import androidx.collection.IntList;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.db.pojo.comfy.AudioPojo;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogResult;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanSelection;
import com.selretix.chanjing.ui.navigation.dialog.dh.SelectedPublicDigitalHuman;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPageKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonConfigItf;

import kotlin.jvm.functions.Function3;

public final class DialogContentHolder implements Function3 {
    public final int variant;
    public final Object subject;
    public final Object handler;
    public final Object resource;
    public final Object secondaryState;
    public final Object choice;
    public final Object detail;
    public final Object primaryState;
    public final boolean flag;

    /**
     * Fixes variant 1 and takes its arguments in the order of the config section call, so the flag
     * comes second and the two MutableStates map to primaryState then secondaryState.
     */
    public DialogContentHolder(String str, boolean z, ImageCustomPersonConfigItf imageCustomPersonConfigItf, AudioPojo audioPojo, AigcModel aigcModel, String str2, MutableState mutableState, MutableState mutableState2) {
        this.variant = 1;
        this.subject = str;
        this.flag = z;
        this.handler = imageCustomPersonConfigItf;
        this.resource = audioPojo;
        this.choice = aigcModel;
        this.detail = str2;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i2 = this.variant;
        Object obj4 = this.primaryState;
        Object obj5 = this.secondaryState;
        Object obj6 = this.detail;
        Object obj7 = this.choice;
        Object obj8 = this.resource;
        Object obj9 = this.handler;
        Object obj10 = this.subject;
        boolean z = this.flag;
        switch (i2) {
            case 0:
                // Variant 0 reads secondaryState as the paging items and primaryState as the
                // MutableState, the reverse of their order in the variant 1 call.
                return DigitalHumanDialogKt.editorAggregateItem((DigitalHumanDialogResult) obj10, (DigitalHumanListItem.EditorAggregate) obj9, (SelectedPublicDigitalHuman) obj8, (DigitalHumanSelection) obj7, z, (DigitalHumanRp) obj6, (LazyPagingItems) obj5, (MutableState) obj4, (LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // Here primaryState precedes secondaryState, matching how the dedicated
                // constructor stored them.
                return ImageCustomPersonConfigPageKt.configPageSectionLambda((String) obj10, z, (ImageCustomPersonConfigItf) obj9, (AudioPojo) obj8, (AigcModel) obj7, (String) obj6, (MutableState) obj4, (MutableState) obj5, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return TimePickerKt.N((AnalogTimePickerState) obj10, (TimePickerColors) obj9, (FocusRequester) obj8, (FocusRequester) obj7, z, (FocusManager) obj6, (FocusRequester) obj5, (FocusRequester) obj4, (IntList) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Used for variants 0 and 2; the seventh object goes to secondaryState and the eighth to
     * primaryState, which lines them up with the order those two branches pass them on.
     */
    public DialogContentHolder(Object obj, Object obj2, Object obj3, Object obj4, boolean z, Object obj5, Object obj6, Object obj7, int i2) {
        this.variant = i2;
        this.subject = obj;
        this.handler = obj2;
        this.resource = obj3;
        this.choice = obj4;
        this.flag = z;
        this.detail = obj5;
        this.secondaryState = obj6;
        this.primaryState = obj7;
    }
}
