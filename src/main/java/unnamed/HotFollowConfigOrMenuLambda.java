package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel;
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for two unrelated composables that share these Object fields. The field
 * names fit kind 0. Kind 1 stores other types in them, so each cast in invoke must match the
 * constructor that built the instance.
 */
public final class HotFollowConfigOrMenuLambda implements Function2 {
    // 0: hot-follow config page, 1: menu item; the Object fields hold different types per kind.
    public final int kind;
    public final Object items;
    public final Object model;
    public final Object selection;
    public final boolean enabled;
    public final Object title;
    public final Function0 onClick;
    public final Object onValueChange;
    public final Object onDismiss;
    public final Object onConfirm;
    public final int changedFlags;

    /**
     * Kind 0 constructor. The arguments fill the fields in declaration order.
     */
    public HotFollowConfigOrMenuLambda(List list, DigitalHumanResolvedModel digitalHumanResolvedModel, PublicSelection publicSelection, boolean z, String str, Function0 function0, Function1 function1, Function0 function02, Function0 function03, int i) {
        this.kind = 0;
        this.items = list;
        this.model = digitalHumanResolvedModel;
        this.selection = publicSelection;
        this.enabled = z;
        this.title = str;
        this.onClick = function0;
        this.onValueChange = function1;
        this.onDismiss = function02;
        this.onConfirm = function03;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                List list = (List) this.items;
                DigitalHumanResolvedModel digitalHumanResolvedModel = (DigitalHumanResolvedModel) this.model;
                PublicSelection publicSelection = (PublicSelection) this.selection;
                boolean z = this.enabled;
                String str = (String) this.title;
                Function0 function0 = this.onClick;
                // Kind 0 discards the incoming int. Kind 1 passes it to MenuKt.s as the last
                // argument.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                return HotFollowConfigPageKt.recomposeHotFollowConfigPage(list, digitalHumanResolvedModel, publicSelection, z, str, function0, (Function1) this.onValueChange, (Function0) this.onDismiss, (Function0) this.onConfirm, composer, this.changedFlags);
            default:
                // Kind 1 field reuse: items holds the first Function2, model the Modifier,
                // selection and title two more Function2s, onDismiss the MenuItemColors, onConfirm
                // the PaddingValues and onValueChange the MutableInteractionSource.
                Function2 function2 = (Function2) this.items;
                Function0 function02 = this.onClick;
                Modifier modifier = (Modifier) this.model;
                Function2 function22 = (Function2) this.selection;
                Function2 function23 = (Function2) this.title;
                boolean z2 = this.enabled;
                MenuItemColors menuItemColors = (MenuItemColors) this.onDismiss;
                PaddingValues paddingValues = (PaddingValues) this.onConfirm;
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                return MenuKt.s(function2, function02, modifier, function22, function23, z2, menuItemColors, paddingValues, (MutableInteractionSource) this.onValueChange, this.changedFlags, composer2, intValue);
        }
    }

    /**
     * Kind 1 constructor. If it stores an argument in a different field, the default branch of
     * invoke must change to match, or its casts throw ClassCastException.
     */
    public HotFollowConfigOrMenuLambda(Function2 function2, Function0 function0, Modifier modifier, Function2 function22, Function2 function23, boolean z, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i) {
        this.kind = 1;
        this.items = function2;
        this.onClick = function0;
        this.model = modifier;
        this.selection = function22;
        this.title = function23;
        this.enabled = z;
        this.onDismiss = menuItemColors;
        this.onConfirm = paddingValues;
        this.onValueChange = mutableInteractionSource;
        this.changedFlags = i;
    }
}
