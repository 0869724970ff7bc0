/*
 * Selects a value on the image custom person config view model, and first calls reset with that
 * same value when resetFirst is set.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.ImageCustomPersonConfigReportEvents;
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.ImageCustomPersonConfigScreenKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigResetAction implements Function0 {
    public final boolean resetFirst;
    public final ImageCustomPersonConfigRp viewModel;
    public final long value;

    public ConfigResetAction(boolean z, ImageCustomPersonConfigRp imageCustomPersonConfigRp, long j) {
        this.resetFirst = z;
        this.viewModel = imageCustomPersonConfigRp;
        this.value = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ImageCustomPersonConfigReportEvents reportEvents = ImageCustomPersonConfigScreenKt.reportEvents;
        // reset runs before select, so select sees whatever state reset leaves behind. When
        // resetFirst is false, only select runs.
        if (this.resetFirst) {
            this.viewModel.reset(this.value);
        }
        this.viewModel.select(this.value);
        return Unit.INSTANCE;
    }
}
