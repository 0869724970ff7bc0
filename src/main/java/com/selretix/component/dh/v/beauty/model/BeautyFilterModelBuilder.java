package com.selretix.component.dh.v.beauty.model;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * Builder interface for the {@link BeautyFilterModel_} model.
 */
@EpoxyBuildScope
public interface BeautyFilterModelBuilder {
}
