/*
 * A no-argument action that settles a pending bean-consume request of a fixed amount on
 * ImageCustomPersonConfigRp. It branches on an affordability flag that was set when the action was
 * built.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.screen;

import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BeansConsumeAction implements Function0 {
    /**
     * Captured at construction; invoke never checks it again, so it holds whatever was decided
     * when the action was created.
     */
    public final boolean canAfford;
    public final ImageCustomPersonConfigRp rp;
    public final ImageCustomPersonConfigReportEvents reportEvents;
    public final long value;

    public BeansConsumeAction(boolean z, ImageCustomPersonConfigRp imageCustomPersonConfigRp, long j, ImageCustomPersonConfigReportEvents imageCustomPersonConfigReportEvents) {
        this.canAfford = z;
        this.rp = imageCustomPersonConfigRp;
        this.value = j;
        this.reportEvents = imageCustomPersonConfigReportEvents;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ImageCustomPersonConfigReportEvents imageCustomPersonConfigReportEvents = ImageCustomPersonConfigScreenKt.imageReportEvents;
        boolean z = this.canAfford;
        ImageCustomPersonConfigRp imageCustomPersonConfigRp = this.rp;
        long j = this.value;
        // Only an affordable request calls consumeBeans; otherwise the captured reportEvents
        // supplies the insufficient-beans event that gets reported.
        if (z) {
            imageCustomPersonConfigRp.consumeBeans(j);
        } else {
            ExtensionKt.reportEvent(this.reportEvents.getInsufficientBeans());
        }
        // This runs on both branches, so the request for amount j is completed whether or not
        // beans were consumed.
        imageCustomPersonConfigRp.completeConsumeRequest(j);
        return Unit.INSTANCE;
    }
}
