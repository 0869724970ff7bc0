/*
 * Declares WavFileUtil as an empty singleton object with no members or state.
 */
package com.selretix.component.dh.utils

object WavFileUtil
