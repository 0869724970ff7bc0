/*
 * Routes one untyped argument to one of thirty behaviours chosen by the constructor index, so one
 * class can act as many unrelated single-argument callbacks. The behaviours include Compose
 * semantics, drawing, text and pointer helpers, analytics reports, navigation and blur settings,
 * and character tests for '-', 'T', ':' and digits. Others build kotlinx.serialization descriptors
 * and register Koin singletons into a module. The only state is the index, so an instance can be
 * reused for any number of calls. Every call casts arg to the type its branch expects, and a
 * mismatch throws from that cast.
 */
package unnamed

import androidx.compose.foundation.gestures.IndirectPointerInputEventSmoother
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentFactory
import androidx.paging.PageStore

import com.selretix.chanjing.common.itf.RouteMapProvide
import com.selretix.chanjing.common.nav.NavOptionsBuilder
import com.selretix.chanjing.db.AppDatabase
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.ComfyDao
import com.selretix.chanjing.db.dao.ContextDao
import com.selretix.chanjing.db.dao.DigitalHumanCatalogDao
import com.selretix.chanjing.db.dao.DownloadStatusDao
import com.selretix.chanjing.db.dao.EditorTplDao
import com.selretix.chanjing.db.dao.HotFollowDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.dao.MeicamOnlineTemplateDao
import com.selretix.chanjing.db.dao.RoomKeyValueDao
import com.selretix.chanjing.db.dao.TeamTemplateDao
import com.selretix.chanjing.db.dao.VideoProjectDao
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import com.selretix.chanjing.domain.download.ProjectVideoDownloader
import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.图片上传上报上传失败
import com.selretix.chanjing.ext.图片上传上报上传成功
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ui.common.permission.PermissionHandler

import dev.chrisbanes.haze.HazeEffectScope
import dev.chrisbanes.haze.HazeTint

import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Single-argument callback whose behaviour is selected by [index].
class IndexedLambda(val index: Int) : (Any?) -> Any? {
    /**
     * The suppression covers the unchecked casts of each Koin definition lambda to Definition<T>
     * in the registration branches; the casts of arg itself are checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (index) {
        // Indices 0 to 2 pass the cast argument straight to the imported Compose helpers and
        // return whatever those helpers return.
        0 -> IconButtonKt.u(arg as SemanticsPropertyReceiver)
        1 -> IconButtonKt.j(arg as SemanticsPropertyReceiver)
        2 -> IconKt.b(arg as ContentDrawScope)
        // Only checks that arg is a String: the cast throws otherwise, and the value itself is
        // discarded.
        3 -> {
            arg as String
            Unit
        }
        // Sends the given DBAttributes through reportEvent; nothing is returned but Unit.
        4 -> {
            val attributes = arg as DBAttributes
            reportEvent(attributes)
            Unit
        }
        // Sets launchSingleTop on the options builder and leaves every other option as it was.
        5 -> {
            (arg as NavOptionsBuilder).launchSingleTop = true
            Unit
        }
        // Configures the Haze effect with a 16 dp blur and one black tint at 80 percent alpha.
        // Because tints is assigned rather than appended to, any tints already on the scope are
        // replaced.
        6 -> {
            val scope = arg as HazeEffectScope
            scope.blurRadius = 16.dp
            scope.tints = listOf(HazeTint(Color.Black.copy(alpha = 0.8f)))
            Unit
        }
        // Reports the success event when arg is true and the failure event when it is false; a
        // non-Boolean arg throws before anything is reported.
        7 -> {
            reportEvent(if (arg as Boolean) 图片上传上报上传成功 else 图片上传上报上传失败)
            Unit
        }
        // Same reporting as index 7: true sends the success event, false the failure event.
        8 -> {
            reportEvent(if (arg as Boolean) 图片上传上报上传成功 else 图片上传上报上传失败)
            Unit
        }
        // Passes a possibly null Int to withPrefix together with a fixed prefix; this is the only
        // branch whose cast accepts null.
        9 -> StringConcat.withPrefix(arg as Int?, "style-refresh-loading-")
        // Returns the id of the ChoiceOption.
        10 -> (arg as InNode.ChoiceOption).id
        // Indices 11 to 14 likewise forward the cast argument to imported helpers and return their
        // result unchanged.
        11 -> { ImeEditCommand_androidKt.g(arg as TextFieldBuffer) }
        12 -> { IndirectPointerInputEventSmoother.a(arg as IndirectPointerInputChange) }
        13 -> { IndirectPointerInputEventSmoother.b(arg as IndirectPointerInputChange) }
        14 -> { InspectableValueKt.a(arg as InspectorInfo) }
        15 -> {
            // Describes a class with two Long fields, both reusing LongSerializer's descriptor and
            // carrying no annotations.
            val builder = arg as ClassSerialDescriptorBuilder
            val list = emptyList<Annotation>()
            val longSerializer: KSerializer<Long> = LongSerializer
            // Added first, so it takes element index 0; the false flag makes the element required.
            builder.element("epochSeconds", longSerializer.descriptor, list, false)
            // Takes element index 1 and is marked optional, so input may omit it.
            builder.element("nanosecondsOfSecond", longSerializer.descriptor, list, true)
            Unit
        }
        16 -> {
            // Indices 16 to 21 are single-character predicates that return a Boolean; index 16
            // matches only '-'.
            val charSequence = arg as Char
            charSequence == '-'
        }
        // Same test as index 16: only '-' gives true.
        17 -> {
            val charSequence = arg as Char
            charSequence == '-'
        }
        18 -> {
            val charSequence = arg as Char
            // Accepts the letter in either case, so 'T' and 't' give true and every other
            // character gives false.
            charSequence == 'T' || charSequence == 't'
        }
        19 -> {
            val charSequence = arg as Char
            // Only ':' gives true; index 20 repeats this test.
            charSequence == ':'
        }
        20 -> {
            val charSequence = arg as Char
            // Same test as index 19: only ':' gives true.
            charSequence == ':'
        }
        21 -> {
            val charSequence = arg as Char
            // Range test over the characters '0' to '9': '7' gives true, while 'a' and '/' give
            // false.
            charSequence in '0'..'9'
        }
        22 -> {
            val page = arg as PageStore<*, *>
            // Returns the PageStore's hash code as an Int.
            page.hashCode()
        }
        23 -> {
            // Builds a descriptor with five elements. Because of the order of the calls,
            // JsonPrimitive through JsonArray take element indices 0 to 4.
            val builder = arg as ClassSerialDescriptorBuilder
            val primitive = IndexedSupplier(24)
            // Each element's descriptor is handed over through defer with a supplier rather than
            // being built in this branch.
            builder.element("JsonPrimitive", defer(primitive))
            val jsonNull = IndexedSupplier(25)
            builder.element("JsonNull", defer(jsonNull))
            val literal = kotlinx.serialization.json.a()
            builder.element("JsonLiteral", defer(literal))
            val jsonObject = IndexedSupplier(26)
            builder.element("JsonObject", defer(jsonObject))
            val jsonArray = IndexedSupplier(27)
            builder.element("JsonArray", defer(jsonArray))
            Unit
        }
        24 -> {
            // Formats one map entry as quoted key, colon, then the value's own string form. For
            // example, key name with a JsonPrimitive of 3 gives "name":3. The casts throw if the
            // key is not a String or the value is not a JsonElement.
            val entry = arg as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            val builder = StringBuilder()
            // printQuoted surrounds the key with double quotes and escapes characters inside it,
            // such as quotes and backslashes.
            builder.printQuoted(key)
            builder.append(':').append(value).toString()
        }
        25 -> {
            // Registers FragmentFactory as a root-scope singleton with no qualifier and no extra
            // bound types; its instance comes from the definition lambda.
            val module = arg as Module
            val definition = KoinFactoryLambda(10)
            val kind = Kind.Singleton
            val list = emptyList<KClass<*>>()
            val factory: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, FragmentFactory::class, null,
                    definition as Definition<FragmentFactory>, kind, list
                ),
                module
            )
            // When the module was declared with createdAtStart, the factory is queued so Koin
            // builds the instance at start instead of on first request. The same check follows
            // each registration in this class.
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition(module, factory)
            Unit
        }
        26 -> {
            // Registers the database and then thirteen DAOs as root-scope singletons, all sharing
            // one Kind and one empty list of bound types. Each registration repeats the same three
            // steps: build the factory, queue it for eager creation if needed, and wrap it in a
            // KoinDefinition.
            val module = arg as Module
            val kind = Kind.Singleton
            val list = emptyList<KClass<*>>()
            // --- AppDatabase ---
            val databaseDefinition = KoinProviderLambda(11)
            // AppDatabase is registered before any of the DAOs in this branch.
            val factory: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AppDatabase::class, null,
                    databaseDefinition as Definition<AppDatabase>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition(module, factory)
            // --- VideoProjectDao ---
            val videoProjectDefinition = KoinSingleLambda(13)
            // As a singleton, each DAO type resolves to the same instance for as long as the Koin
            // container holds it.
            val factory1: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, VideoProjectDao::class, null,
                    videoProjectDefinition as Definition<VideoProjectDao>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory1)
            }
            KoinDefinition(module, factory1)
            // --- DownloadStatusDao ---
            val downloadStatusDefinition = KoinSingleLambda(23)
            val factory2: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DownloadStatusDao::class, null,
                    downloadStatusDefinition as Definition<DownloadStatusDao>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory2)
            }
            KoinDefinition(module, factory2)
            // --- MeicamOnlineTemplateDao ---
            val meicamDefinition = KoinSingleLambda(24)
            val factory3: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, MeicamOnlineTemplateDao::class, null,
                    meicamDefinition as Definition<MeicamOnlineTemplateDao>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory3)
            }
            KoinDefinition(module, factory3)
            // --- RoomKeyValueDao ---
            val keyValueDefinition = KoinSingleLambda(25)
            val factory4: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RoomKeyValueDao::class, null,
                    keyValueDefinition as Definition<RoomKeyValueDao>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory4)
            }
            KoinDefinition(module, factory4)
            // --- ComfyDao ---
            val comfyDefinition = KoinSingleLambda(26)
            val factory5: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ComfyDao::class, null,
                    comfyDefinition as Definition<ComfyDao>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory5)
            }
            KoinDefinition(module, factory5)
            // --- MediaDao ---
            val mediaDefinition = KoinSingleLambda(27)
            val factory6: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, MediaDao::class, null,
                    mediaDefinition as Definition<MediaDao>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory6)
            }
            KoinDefinition(module, factory6)
            // --- DigitalHumanCatalogDao ---
            val digitalHumanDefinition = KoinSingleLambda(28)
            val factory7: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, DigitalHumanCatalogDao::class, null,
                    digitalHumanDefinition as Definition<DigitalHumanCatalogDao>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory7)
            }
            KoinDefinition(module, factory7)
            // --- AigcDao ---
            val aigcDefinition = KoinSingleLambda(29)
            val factory8: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, AigcDao::class, null,
                    aigcDefinition as Definition<AigcDao>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory8)
            }
            KoinDefinition(module, factory8)
            // --- HotFollowDao ---
            val hotFollowDefinition = KoinDaoLambda(0)
            val factory9: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, HotFollowDao::class, null,
                    hotFollowDefinition as Definition<HotFollowDao>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory9)
            }
            KoinDefinition(module, factory9)
            // --- TeamTemplateDao ---
            val teamTemplateDefinition = KoinProviderLambda(22)
            // TeamTemplateDao and EditorTplDao get their definitions from different lambda classes
            // than most of the DAOs, but both are still registered as Kind.Singleton.
            val factory10: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, TeamTemplateDao::class, null,
                    teamTemplateDefinition as Definition<TeamTemplateDao>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory10)
            }
            KoinDefinition(module, factory10)
            // --- EditorTplDao ---
            val editorTplDefinition = KoinFactoryLambda(21)
            val factory11: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, EditorTplDao::class, null,
                    editorTplDefinition as Definition<EditorTplDao>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory11)
            }
            KoinDefinition(module, factory11)
            // --- ContextDao ---
            val contextDefinition = KoinSingleLambda(2)
            val factory12: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ContextDao::class, null,
                    contextDefinition as Definition<ContextDao>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory12)
            }
            KoinDefinition(module, factory12)
            Unit
        }
        27 -> {
            // Registers RouteMapProvide as the only singleton of this branch, with the same root
            // scope and empty bound-type list as the others.
            val module = arg as Module
            val definition = KoinSingleLambda(22)
            val kind = Kind.Singleton
            val list = emptyList<KClass<*>>()
            val factory: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, RouteMapProvide::class, null,
                    definition as Definition<RouteMapProvide>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition(module, factory)
            Unit
        }
        28 -> {
            // Registers UserPreferenceDataStore and then PermissionHandler, each as a root-scope
            // singleton.
            val module = arg as Module
            val kind = Kind.Singleton
            val list = emptyList<KClass<*>>()
            // --- UserPreferenceDataStore ---
            val dataStoreDefinition = KoinStoreLambda(19)
            val factory: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, UserPreferenceDataStore::class, null,
                    dataStoreDefinition as Definition<UserPreferenceDataStore>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition(module, factory)
            // --- PermissionHandler ---
            val permissionDefinition = KoinProviderLambda(0)
            // PermissionHandler follows the same build, eager-check and wrap steps as the data
            // store above.
            val factory1: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, PermissionHandler::class, null,
                    permissionDefinition as Definition<PermissionHandler>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory1)
            }
            KoinDefinition(module, factory1)
            Unit
        }
        else -> {
            // Every index not handled above lands here, negatives included, so any out-of-range
            // index treats arg as a Module; a non-Module arg makes the cast throw.
            val module = arg as Module
            val kind = Kind.Singleton
            val list = emptyList<KClass<*>>()
            // --- FetchFileManager ---
            val fetchDefinition = KoinSingleLambda(20)
            val factory: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, FetchFileManager::class, null,
                    fetchDefinition as Definition<FetchFileManager>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory)
            }
            KoinDefinition(module, factory)
            // --- ProjectVideoDownloader ---
            val downloaderDefinition = KoinSingleLambda(21)
            // ProjectVideoDownloader is registered second, after FetchFileManager, in the same way
            // as every other singleton here.
            val factory1: SingleInstanceFactory<*> = SingleFactories.create(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier, ProjectVideoDownloader::class, null,
                    downloaderDefinition as Definition<ProjectVideoDownloader>, kind, list
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(factory1)
            }
            KoinDefinition(module, factory1)
            Unit
        }
    }
}
