/*
 * Acts as a multi-purpose single-argument function whose branch is fixed by selector at
 * construction, so each instance always runs the same branch. Each branch casts p1 to the type it
 * expects and returns an identifying value, a grid span, a view or Unit. A p1 of the wrong type
 * throws ClassCastException at the cast.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material3.DateInputKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DateRangeInputKt
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import com.selretix.chanjing.net.dto.AICreativeModelGroups
import com.selretix.chanjing.net.dto.AICreativePlaybookConfig
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference

import org.koin.core.module.Module

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class CreativeSelectorFunction(val selector:Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Cases 0 and 1 return the same identity, and cases 2 and 3 return the same span, so both
        // selectors in each pair behave identically.
        when(selector){
            0 -> {
                return  run {
                    p1 as CreativeReference
                    p1.identity
                }
            }

            1 -> {
                return  run {
                    p1 as CreativeReference
                    p1.identity
                }
            }

            2 -> {
                return  run {
                    p1 as LazyGridItemSpanScope
                    // maxLineSpan is the number of cells in one line, so the item fills a whole
                    // row; in a 3-column grid this gives GridItemSpan(3).
                    GridItemSpan( p1.maxLineSpan )
                }
            }

            3 -> {
                return  run {
                    p1 as LazyGridItemSpanScope
                    GridItemSpan( p1.maxLineSpan )
                }
            }

            4 -> {
                return  run {
                    p1 as SemanticsPropertyReceiver
                    // The block ends in an assignment, so this branch returns Unit after setting a
                    // fixed description.
                    p1.contentDescription = "参考素材候选"
                }
            }

            5 -> {
                return  run {
                    p1 as CreativeReference
                    p1.id
                }
            }

            6 -> {
                return  run {
                    p1 as AICreativePlaybookConfig.Playbook
                    // Joins code and version with a colon, so code "intro" with version 2 gives
                    // "intro:2".
                    p1.code + ":" + p1.version
                }
            }

            7 -> {
                return  run {
                    p1 as SemanticsPropertyReceiver
                    p1.contentDescription = "视频时长"
                }
            }

            8 -> {
                return  run {
                    p1 as AICreativePlaybookConfig.Instruction
                    p1.code
                }
            }

            9 -> {
                return  run {
                    p1 as AigcModelsList.Model.Field
                    p1.name
                }
            }

            10 -> {
                return  run {
                    p1 as AICreativeModelGroups.Group
                    p1.groupCode
                }
            }

            11 -> {
                return  run {
                    p1 as CreativeReference
                    p1.id
                }
            }

            12 -> {
                return  run {
                    p1 as Context
                    // Creates a new GifImageView for the given Context on every call; no view is
                    // reused.
                    GifImageView( p1 )
                }
            }

            13 -> {
                return  run {
                    p1 as GifImageView
                    // The GifDrawable is decoded with the view's own Resources and a fixed
                    // resource id, and loopCount = 1 limits the animation to a single loop.
                    p1.setImageDrawable(
                        GifDrawable( p1.getResources(), 2131231315 ).apply {
                            loopCount = 1
                        }
                    )
                }
            }

            14 -> {
                return  run {
                    p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                    // The spec lasts 500 ms and reaches 360f at exactly 500 ms, its end, so the
                    // value interpolates from the start value to 360f over the whole duration.
                    p1.durationMillis = 500
                    with( p1 ) { 360f at 500 }
                    Unit
                }
            }

            15 -> {
                return  run {
                    // Accepts a nullable String, ignores it and returns Unit; a null p1 passes the
                    // cast.
                    p1 as String?
                    Unit
                }
            }

            16 -> {
                return  run {
                    // Each single adds a shared definition to the Koin module, created on first
                    // request. The definitions come from DataModuleDefinition cases 22 to 27 in
                    // the order of the type arguments below.
                    p1 as Module
                    // media3 database, download, cache and playback singletons
                    p1.single<DatabaseProvider>( definition = DataModuleDefinition( 22 ) )
                    p1.single<DataSource.Factory>( definition = DataModuleDefinition( 23 ) )
                    p1.single<DownloadManager>( definition = DataModuleDefinition( 24 ) )
                    p1.single<SimpleCache>( definition = DataModuleDefinition( 25 ) )
                    p1.single<CacheDataSource.Factory>( definition = DataModuleDefinition( 26 ) )
                    p1.single<DefaultMediaSourceFactory>( definition = DataModuleDefinition( 27 ) )
                    Unit
                }
            }

            17 -> {
                return  run {
                    p1 as androidx.paging.DataSource.InvalidatedCallback
                    // Notifies the callback that the paging data source is invalid and returns
                    // Unit.
                    p1.onInvalidated()
                }
            }

            18 -> {
                // Cases 18 onward cast p1 to a semantics receiver or an Int, pass it to a fixed
                // function of the date input and picker classes and return its result; any
                // selector above 28 takes the else branch.
                return  run { DateInputKt.i( p1 as SemanticsPropertyReceiver ) }
            }

            19 -> {
                return  run { DatePickerKt.n0( p1 as SemanticsPropertyReceiver ) }
            }

            20 -> {
                return  run { DatePickerKt.b0( p1 as SemanticsPropertyReceiver ) }
            }

            21 -> {
                return  run { DatePickerKt.n( p1 as Int ) }
            }

            22 -> {
                return  run { DatePickerKt.g( p1 as Int ) }
            }

            23 -> {
                return  run { DatePickerKt.G( p1 as SemanticsPropertyReceiver ) }
            }

            24 -> {
                return  run { DatePickerKt.a( p1 as SemanticsPropertyReceiver ) }
            }

            25 -> {
                return  run { DatePickerKt.l( p1 as SemanticsPropertyReceiver ) }
            }

            26 -> {
                return  run { DateRangeInputKt.a( p1 as SemanticsPropertyReceiver ) }
            }

            27 -> {
                return  run { DateRangeInputKt.f( p1 as SemanticsPropertyReceiver ) }
            }

            28 -> {
                return  run { DateRangePickerKt.k( p1 as SemanticsPropertyReceiver ) }
            }

            else ->{
                return  run { DateRangePickerKt.i( p1 as SemanticsPropertyReceiver ) }
            }
        }
    }
}
