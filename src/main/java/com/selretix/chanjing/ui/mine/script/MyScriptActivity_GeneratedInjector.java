/*
 * Empty interface; Hilt_MyScriptActivity casts its generated component to it once.
 */
package com.selretix.chanjing.ui.mine.script;

public interface MyScriptActivity_GeneratedInjector {
}
