/*
 * Abstract base that implements AnimationListener without adding any members.
 */
package com.selretix.widget.search.utils

abstract class SimpleAnimationListener : SimpleAnimationUtils.AnimationListener
