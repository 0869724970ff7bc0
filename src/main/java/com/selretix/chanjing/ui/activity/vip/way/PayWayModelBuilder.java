/*
 * Empty builder interface marked with Epoxy's build-scope annotation; PayWayModel_ implements it.
 */
package com.selretix.chanjing.ui.activity.vip.way;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface PayWayModelBuilder {
}
