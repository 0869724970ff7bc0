/*
 * A factory that builds a new ImageCustomPersonTplPagingSource on every invoke, with its loader
 * built from the captured ImageCustomPersonRp and template key.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm;

import kotlin.jvm.functions.Function0;

public final class TplPagerFactory implements Function0 {
    public final String templateKey;

    public TplPagerFactory(ImageCustomPersonRp imageCustomPersonRp, String str) {
        this.rp = imageCustomPersonRp;
        this.templateKey = str;
    }

    public final ImageCustomPersonRp rp;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call creates a new source and loader instead of reusing an earlier one.
        return new ImageCustomPersonTplPagingSource(new ImageCustomPersonRp$createTplPager$1$1(this.rp, this.templateKey, null), null, 0, 6, null);
    }
}
