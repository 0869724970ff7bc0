/*
 * An empty private interface, visible only within this file.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

private interface AigcDialog4Itf {}
