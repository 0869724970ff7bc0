/*
 * Empty singleton object in the dependency-injection package, with no members.
 */
package com.selretix.lib_base.v2.di

object KoinModule
