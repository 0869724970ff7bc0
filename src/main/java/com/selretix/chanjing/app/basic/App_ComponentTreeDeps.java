/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.selretix.chanjing.app.basic;

public final class App_ComponentTreeDeps {
}
