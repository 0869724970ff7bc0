/*
 * A Function0 that, when invoked, builds a PermissionProtectedActionKt block from the permission
 * handler, activity, permission string and action. It passes the block with its coroutine scope to
 * BuildersKt.d. Unlike PermissionProtectedActionLauncher, it carries no education dialog state or
 * content and does not put the scope into the block.
 */
package com.selretix.chanjing.ui.common.permission;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PermissionRequestRunner implements Function0 {
    public final CoroutineScope scope;
    public final PermissionHandler permissionHandler;
    public final ComponentActivity activity;
    public final String permission;
    public final Function0 action;

    public PermissionRequestRunner(CoroutineScope coroutineScope, PermissionHandler permissionHandler, ComponentActivity componentActivity, String str, Function0 function0) {
        this.scope = coroutineScope;
        this.permissionHandler = permissionHandler;
        this.activity = componentActivity;
        this.permission = str;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A fresh block is made on every call, so no block instance is shared between invocations.
        PermissionProtectedActionKt$rememberPermissionProtectedAction$1$1$1$1$1 block = new PermissionProtectedActionKt$rememberPermissionProtectedAction$1$1$1$1$1(permissionHandler,
                activity, permission, action, null);
        BuildersKt.d(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
