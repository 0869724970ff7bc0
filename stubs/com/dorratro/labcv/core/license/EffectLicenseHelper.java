// Stands in for the effect SDK core's licence provider (vendor effect SDK core, not served). There is
// no licence in this build: it always refuses, so the effect engine never starts.
package com.dorratro.labcv.core.license;

import android.content.Context;

public final class EffectLicenseHelper {
    private static volatile EffectLicenseHelper instance;

    private EffectLicenseHelper() {
    }

    public static EffectLicenseHelper b(Context context) {
        return getInstance(context);
    }

    public static EffectLicenseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (EffectLicenseHelper.class) {
                if (instance == null) {
                    instance = new EffectLicenseHelper();
                }
            }
        }
        return instance;
    }

    /** The licence check: refused. */
    public boolean checkLicense() {
        return false;
    }

    public String getLicensePath() {
        return null;
    }
}
