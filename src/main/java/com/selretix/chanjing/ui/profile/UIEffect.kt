/*
 * The closed set of one-shot effects the profile screen must handle.
 */
package com.selretix.chanjing.ui.profile

sealed class UIEffect
