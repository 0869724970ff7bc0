/*
 * A Function0 that, when invoked, hands its coroutine scope and a new PermissionProtectedActionKt
 * block to BuildersKt.d. The block gets the permission handler, activity, permission string,
 * protected action, and education dialog state and content. It also gets the scope itself. All of
 * these are final fields set once in the constructor.
 */
package com.selretix.chanjing.ui.common.permission;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PermissionProtectedActionLauncher implements Function0 {
    public final CoroutineScope scope;
    public final PermissionHandler permissionHandler;
    public final ComponentActivity activity;
    public final String permission;
    public final Function0 action;
    public final PermissionEducationDialogState educationDialogState;
    public final PermissionEducationContent educationContent;

    public PermissionProtectedActionLauncher(CoroutineScope coroutineScope, PermissionHandler permissionHandler, ComponentActivity componentActivity, String str, Function0 function0, PermissionEducationDialogState permissionEducationDialogState, PermissionEducationContent permissionEducationContent) {
        this.scope = coroutineScope;
        this.permissionHandler = permissionHandler;
        this.activity = componentActivity;
        this.permission = str;
        this.action = function0;
        this.educationDialogState = permissionEducationDialogState;
        this.educationContent = permissionEducationContent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        // The same scope goes both as the first argument and into the block. The two nulls and the
        // 3 are passed through unchanged.
        BuildersKt.d(scope, null, null,
                new PermissionProtectedActionKt$rememberPermissionProtectedAction$1$1$1(permissionHandler, activity, permission, action,
                        educationDialogState, educationContent, scope, null), 3);
        // Unit.INSTANCE is the value a Kotlin Function0 returning Unit must hand back.
        return Unit.INSTANCE;
    }
}
