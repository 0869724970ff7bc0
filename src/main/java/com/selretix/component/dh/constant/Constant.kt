/*
 * Groups constants under nested objects Arguments and VideoSize, both currently empty.
 */
package com.selretix.component.dh.constant

object Constant {

    object Arguments {

    }

    object VideoSize {
    }
}
