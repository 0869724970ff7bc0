package com.selretix.chanjing.ui.script.controler;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * 喜欢 踩
 */
@EpoxyBuildScope
public interface TreadAndLikeModelBuilder {
}
