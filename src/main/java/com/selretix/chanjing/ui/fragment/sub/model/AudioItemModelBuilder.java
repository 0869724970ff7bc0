/*
 * Empty builder interface marked as an Epoxy build scope.
 */
package com.selretix.chanjing.ui.fragment.sub.model;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface AudioItemModelBuilder {
}
