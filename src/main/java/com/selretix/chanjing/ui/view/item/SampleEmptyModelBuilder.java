/*
 * Empty builder interface, marked as an Epoxy build scope, that SampleEmptyModel_ implements.
 */
package com.selretix.chanjing.ui.view.item;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface SampleEmptyModelBuilder {
}
