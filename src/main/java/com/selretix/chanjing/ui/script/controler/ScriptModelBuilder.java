package com.selretix.chanjing.ui.script.controler;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * 脚本
 */
@EpoxyBuildScope
public interface ScriptModelBuilder {
}
