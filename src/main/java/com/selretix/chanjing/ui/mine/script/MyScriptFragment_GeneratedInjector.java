/*
 * Empty interface; Hilt_MyScriptFragment casts its generated component to it on attach.
 */
package com.selretix.chanjing.ui.mine.script;

public interface MyScriptFragment_GeneratedInjector {
}
