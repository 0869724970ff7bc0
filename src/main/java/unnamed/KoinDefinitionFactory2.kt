/*
 * Supplies objects for a Koin container. invoke gets a Scope and a ParametersHolder, switches on
 * kind, takes any collaborators from scope.f by class and returns a new instance of the target
 * type. Kind 11 builds the Room AppDatabase, and kind 22 gets an AppDatabase from the scope to
 * hand out its team template DAO, so the two work as a pair. Kinds 23 and up skip the container:
 * they cast the same two arguments to Compose lazy grid or list types and forward them to one
 * helper each.
 */
package unnamed

import android.app.Application

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.SavedStateHandle
import androidx.room3.Room
import androidx.room3.migration.Migration

import com.selretix.chanjing.datastore.AppDataStore
import com.selretix.chanjing.db.AppDatabase
import com.selretix.chanjing.db.dao.DigitalHumanCatalogDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.dao.VideoProjectDao
import com.selretix.chanjing.di.APP_MIGRATIONS
import com.selretix.chanjing.di.MIGRATION_30_31
import com.selretix.chanjing.di.debugSharedPreferences
import com.selretix.chanjing.ext.api.MaterialApi
import com.selretix.chanjing.ext.api.RecordApi
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.VideoEditApi
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.selretix.chanjing.ext.rp.HumanRp
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ext.rp.PreviewEditVideoRp
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.repo.template.TemplateRepository
import com.selretix.chanjing.ui.common.permission.PermissionHandlerImpl
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogRp
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanResourceViewModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTemplateEffectPreview
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel
import com.selretix.chanjing.ui.navigation.vm.FragmentHideStateViewModel
import com.selretix.chanjing.ui.navigation.vm.LikeUnLikeViewModel
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel
import com.selretix.chanjing.ui.navigation.vm.PubTemplateViewModel
import com.selretix.chanjing.ui.userinvite.UserInviteViewModel
import com.selretix.chanjing.ui.vm.HomeWorkViewModel
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel
import com.squareup.moshi.Moshi

import java.io.File

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin definitions chosen by [kind]; kinds 23 and up are lazy grid and list saver functions.
 * Each definition first reads the module's shared preferences so that its state is initialised.
 */
class KoinDefinitionFactory2(kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Values 0 to 28 each have a branch; any other value, negative ones included, falls to the
     * last LazyListState.Companion.a branch instead of failing.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Casts happen inside each branch, so arguments of the wrong type throw ClassCastException
     * when invoke runs, not when the factory is built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                // Kinds 0, 2, 4, 5, 6 and 21 call constructors with no arguments, so they read
                // nothing from the scope; each call still makes a new object.
                PermissionHandlerImpl()
            }
            1 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                // Whatever scope.f returns for the HttpController class is cast straight to
                // HttpController, so a result of another type fails with ClassCastException.
                val httpController = scope.f(HttpController::class, null, null) as HttpController
                // Kinds 1 and 7 use the same HttpController lookup and differ only in the view
                // model they wrap it in.
                MyAudioManViewModel(httpController)
            }
            2 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                AudioManPlayViewModel()
            }
            3 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val templateRepository = scope.f(TemplateRepository::class, null, null) as TemplateRepository
                // Kinds 3 and 18 both take a TemplateRepository, one for a view model and one for
                // a dialog holder.
                PubTemplateViewModel(templateRepository)
            }
            4 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                HomeWorkViewModel()
            }
            5 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                UserInviteViewModel()
            }
            6 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                FragmentHideStateViewModel()
            }
            7 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val httpController = scope.f(HttpController::class, null, null) as HttpController
                DigitalHumanResourceViewModel(httpController)
            }
            8 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                // Submissions go under the app's filesDir, which stays until the app's data is
                // cleared, unlike the cacheDir path used by kind 20.
                val file = File(scope.androidApplication().filesDir, "oral-video-submissions")
                val moshi = scope.f(Moshi::class, null, null) as Moshi
                // The Moshi instance comes from the scope, so this store uses the same JSON setup
                // as the other users of that definition.
                OralSubmissionStore(file, moshi)
            }
            9 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val recordApi = scope.f(RecordApi::class, null, null) as RecordApi
                LikeUnLikeViewModel(recordApi)
            }
            10 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val videoEditApi = scope.f(VideoEditApi::class, null, null) as VideoEditApi
                // Kind 12 also needs VideoEditApi, and each branch looks it up on its own.
                LoadingEditVideoRp(videoEditApi)
            }
            11 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val application: Application = scope.androidApplication()
                val migration30To31: Migration = MIGRATION_30_31
                // The database file is named "AppDatabase"; a different name would open a new,
                // empty file and leave the data in the old one behind.
                val builder = Room.databaseBuilder(application, AppDatabase::class.java, "AppDatabase")
                // addMigrations takes varargs, so the APP_MIGRATIONS collection is turned into an
                // array and spread.
                builder.addMigrations(*APP_MIGRATIONS.toTypedArray())
                // If no registered migration path covers the installed schema version, Room drops
                // and recreates the tables instead of throwing, so the stored rows are lost.
                builder.fallbackToDestructiveMigration()
                // build() gives the AppDatabase that this branch returns.
                builder.build()
            }
            12 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val savedStateHandle = scope.f(SavedStateHandle::class, null, null) as SavedStateHandle
                val videoProjectDao = scope.f(VideoProjectDao::class, null, null) as VideoProjectDao
                val videoEditApi = scope.f(VideoEditApi::class, null, null) as VideoEditApi
                val userPreferenceDataStore = scope.f(UserPreferenceDataStore::class, null, null) as UserPreferenceDataStore
                val oralDraftStore = scope.f(OralDraftStore::class, null, null) as OralDraftStore
                // This definition works only where the scope can give all five: a
                // SavedStateHandle, a Room DAO, the edit API and two stores, because each cast
                // fails on a missing or mismatched result.
                PreviewEditVideoRp(savedStateHandle, videoProjectDao, videoEditApi, userPreferenceDataStore, oralDraftStore)
            }
            13 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val httpController = scope.f(HttpController::class, null, null) as HttpController
                val savedStateHandle = scope.f(SavedStateHandle::class, null, null) as SavedStateHandle
                // Kinds 13, 14 and 19 take the same HttpController and SavedStateHandle pair.
                DialogDelAudioRp(httpController, savedStateHandle)
            }
            14 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val httpController = scope.f(HttpController::class, null, null) as HttpController
                val savedStateHandle = scope.f(SavedStateHandle::class, null, null) as SavedStateHandle
                DialogAudioRp(httpController, savedStateHandle)
            }
            15 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val mediaDao = scope.f(MediaDao::class, null, null) as MediaDao
                // The controller lookup passes this FileUploadController qualifier as its third
                // argument, where every other lookup here passes null.
                val qualifier: StringQualifier = ControllerQualifier.FileUploadController.qualifier
                val commonController = scope.f(CommonController::class, null, qualifier) as CommonController
                // The result is an AudioRp built from local media storage and the qualified
                // CommonController.
                AudioRp(mediaDao, commonController)
            }
            16 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val mediaDao = scope.f(MediaDao::class, null, null) as MediaDao
                val digitalHumanCatalogDao = scope.f(DigitalHumanCatalogDao::class, null, null) as DigitalHumanCatalogDao
                val qualifier: StringQualifier = ControllerQualifier.FileUploadController.qualifier
                // Same qualified CommonController lookup as kind 15, so both holders get the
                // controller stored under one qualifier.
                val commonController = scope.f(CommonController::class, null, qualifier) as CommonController
                val userPreferenceDataStore = scope.f(UserPreferenceDataStore::class, null, null) as UserPreferenceDataStore
                val appDataStore = scope.f(AppDataStore::class, null, null) as AppDataStore
                // This branch has the most lookups here: media and catalog DAOs, the qualified
                // controller and two preference stores, passed in constructor order.
                DigitalHumanRp(mediaDao, digitalHumanCatalogDao, commonController, userPreferenceDataStore, appDataStore)
            }
            17 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val mediaDao = scope.f(MediaDao::class, null, null) as MediaDao
                val materialApi = scope.f(MaterialApi::class, null, null) as MaterialApi
                // MusicRp pairs the local MediaDao with the remote MaterialApi.
                MusicRp(mediaDao, materialApi)
            }
            18 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val templateRepository = scope.f(TemplateRepository::class, null, null) as TemplateRepository
                TemplateDialogRp(templateRepository)
            }
            19 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                val httpController = scope.f(HttpController::class, null, null) as HttpController
                val savedStateHandle = scope.f(SavedStateHandle::class, null, null) as SavedStateHandle
                // Same HttpController and SavedStateHandle lookups as kinds 13 and 14, passed to
                // HumanRp.
                HumanRp(httpController, savedStateHandle)
            }
            20 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                // Effect previews use a path under cacheDir, which the system may clear when
                // storage runs low, so its contents can disappear between runs.
                val file = File(scope.androidApplication().cacheDir, "oral-template-effects")
                OralTemplateEffectPreview(file)
            }
            21 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                VideoAndDraftViewModel()
            }
            22 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val preferences = debugSharedPreferences
                (scope.f(AppDatabase::class, null, null) as AppDatabase).getTeamTemplateDao()
            }
            // From this kind on, p1 and p2 are Compose values, not a Scope and parameters, and
            // each helper's result is returned unchanged.
            23 -> LazyGridIntervalContent.j(p1 as LazyGridItemSpanScope, p2 as Int?)
            // Kinds 24 to 26 pair a SaverScope with a LazyGridState and the later kinds with a
            // LazyListState, so giving a grid state to a list kind fails the cast.
            24 -> LazyGridState.a(p1 as SaverScope, p2 as LazyGridState)
            25 -> LazyGridState.Companion.b(p1 as SaverScope, p2 as LazyGridState)
            26 -> LazyGridState.Companion.a(p1 as SaverScope, p2 as LazyGridState)
            27 -> LazyListState.b(p1 as SaverScope, p2 as LazyListState)
            28 -> LazyListState.Companion.c(p1 as SaverScope, p2 as LazyListState)
            else -> LazyListState.Companion.a(p1 as SaverScope, p2 as LazyListState)
        }
    }
}
