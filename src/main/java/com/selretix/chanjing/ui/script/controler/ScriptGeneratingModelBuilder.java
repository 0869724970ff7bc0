package com.selretix.chanjing.ui.script.controler;

import com.airbnb.epoxy.EpoxyBuildScope;

/**
 * 脚本生成中
 */
@EpoxyBuildScope
public interface ScriptGeneratingModelBuilder {
}
