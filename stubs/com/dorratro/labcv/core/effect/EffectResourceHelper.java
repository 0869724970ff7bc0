// Stands in for the effect SDK core's resource locator (vendor effect SDK core, not served): the
// folder the effect models and stickers are unpacked into.
package com.dorratro.labcv.core.effect;

import android.content.Context;

import java.io.File;

public class EffectResourceHelper {
    private final Context context;

    public EffectResourceHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getResourceRoot() {
        return new File(context.getExternalFilesDir(null), "resource").getAbsolutePath();
    }
}
