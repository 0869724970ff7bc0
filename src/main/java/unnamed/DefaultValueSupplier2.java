package unnamed;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.paging.LoadStates;
import androidx.paging.LoadType;
import androidx.paging.PageEvent;
import androidx.paging.TransformablePage;

import com.selretix.chanjing.app.manager.UserManager;
import com.selretix.chanjing.nav.OralCreationPerson;
import com.selretix.chanjing.nav.OralTextImageCustomPerson;
import com.selretix.chanjing.nav.PersonStyleExtension;
import com.selretix.chanjing.nav.StyleExtensionSource;
import com.selretix.chanjing.ui.navigation.dialog.MediaTab;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackagingLoadingKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.sync.Semaphore;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Returns a default value chosen by kind. Kinds without a listed value, and any value from 29 up,
 * return Unit.INSTANCE.
 */
public final class DefaultValueSupplier2 implements Function0 {
    public final int kind;

    public DefaultValueSupplier2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OralCreationPerson.Companion companion = OralCreationPerson.Companion;
                MediaTab[] values = MediaTab.values();
                // The serial name is the enum's fully qualified class name, and the accepted
                // values are exactly MediaTab.values() when this runs.
                return new EnumSerializer("com.selretix.chanjing.ui.navigation.dialog.MediaTab", values);
            case 1:
                // Boxed as a Long zero, not an Integer.
                return 0L;
            case 2:
                // Reads the identity-generation value once, so later changes are not tracked. A
                // null or non-Number value throws here.
                return Long.valueOf(((Number) UserManager.INSTANCE.getIdentityGeneration().getValue()).longValue());
            case 3:
                return Unit.INSTANCE;
            case 4:
                ProvidableCompositionLocal providableCompositionLocal = OralPackagingLoadingKt.loadingLocal;
                return Unit.INSTANCE;
            case 5:
                ProvidableCompositionLocal providableCompositionLocal2 = OralPackagingLoadingKt.loadingLocal;
                return null;
            case 6:
                Semaphore semaphore = OralPackingPanelKt.thumbnailPermits;
                return Unit.INSTANCE;
            case 7:
                Semaphore semaphore2 = OralPackingPanelKt.thumbnailPermits;
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                Unit unit = Unit.INSTANCE;
                return unit;
            case 10:
                // Each call creates a new, independent float state starting at 160.0f.
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(160.0f);
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                // Serializer for the OralTextImageCustomPerson singleton, with no annotations. It
                // always yields that same instance.
                ObjectSerializer objectSerializer = new ObjectSerializer("com.selretix.chanjing.nav.OralTextImageCustomPerson", OralTextImageCustomPerson.INSTANCE, new Annotation[0]);
                return objectSerializer;
            case 14:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                PageEvent.Insert.Companion insertCompanion = PageEvent.Insert.Companion;
                List singletonList = Collections.singletonList(new TransformablePage(0, EmptyList.INSTANCE));
                LoadStates loadStates = LoadStates.Companion.getIDLE();
                // Initial refresh event: one empty page at original offset 0, zero placeholders
                // before and after, idle source load states, and null mediator states. A pipeline
                // seeded with it starts from an empty, idle list.
                return new PageEvent.Insert(LoadType.REFRESH, singletonList, 0, 0, loadStates, null, null);
            case 20:
                PersonStyleExtension.Companion companion3 = PersonStyleExtension.Companion;
                // Returns the StyleExtensionSource serializer, not one for PersonStyleExtension.
                return StyleExtensionSource.Companion.serializer();
            case 25:
                return Unit.INSTANCE;
            case 26:
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
