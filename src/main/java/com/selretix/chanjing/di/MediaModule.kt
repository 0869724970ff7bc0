package com.selretix.chanjing.di

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

/**
 * Koin string qualifiers; their values must stay unique among definitions of the same type.
 */
val audioPlayer: StringQualifier = StringQualifier("audio")
val softVideoPlayer: StringQualifier = StringQualifier("soft_video")

val mediaModule: Module = module {
}
