/*
 * Lifecycle observer taking an activity it never stores; every callback keeps its empty default.
 */
package com.selretix.chanjing.ui.widget.editor

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver

class EditorPanelManager(activity: Activity) : DefaultLifecycleObserver
