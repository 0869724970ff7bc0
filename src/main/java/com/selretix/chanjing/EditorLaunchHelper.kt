/*
 * Empty singleton with no members or behaviour.
 */
package com.selretix.chanjing

object EditorLaunchHelper
