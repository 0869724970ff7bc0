/*
 * Empty Epoxy build-scope marker that NoviceGuideTaskModel_ implements, adding no methods.
 */
package com.selretix.chanjing.ui.guide.model;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface NoviceGuideTaskModelBuilder {
}
