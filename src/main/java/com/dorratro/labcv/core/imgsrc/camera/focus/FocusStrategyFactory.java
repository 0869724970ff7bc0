/*
 * Picks a focus strategy from the device manufacturer string. Samsung or meizu devices get
 * AutoFocusStrategy, and every other device, including one with a null manufacturer, gets
 * MacroFocusStrategy.
 */
package com.dorratro.labcv.core.imgsrc.camera.focus;

import android.os.Build;

public final class FocusStrategyFactory {
    private FocusStrategyFactory() {}

    public static FocusStrategy getFocusStrategy() {
        String manufacturer = Build.MANUFACTURER;
        // compareToIgnoreCase returning 0 makes the test case-insensitive, so "SAMSUNG" or "Meizu"
        // also match.
        boolean isAutoFocusManufacturer =
                manufacturer != null
                        && (manufacturer.compareToIgnoreCase("Samsung") == 0
                        || manufacturer.compareToIgnoreCase("meizu") == 0);
        if (isAutoFocusManufacturer) {
            return new AutoFocusStrategy();
        } else {
            return new MacroFocusStrategy();
        }
    }
}
