/*
 * Turns a tap on a template card into navigation. It reads the app id held in the clickable state
 * and, only when that id is present, builds a map of the template's prompts, audio URLs and
 * blessing words. It encodes the map to a JSON string using the Json instance fetched from Koin,
 * then navigates to a ComfyuiApp route that carries the string and the activity id. When the state
 * holds null, the tap does nothing and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.nav.ComfyuiApp;
import com.selretix.chanjing.nav.ComfyuiChineseNewYear;
import com.selretix.chanjing.net.dto.Cny2026Template;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

import org.koin.java.KoinJavaComponent;

/**
 * Click action for a template card. Both variants build the same JSON payload and navigate. They
 * differ only in ComfyuiApp's showBotSheetDialog and in the index given to
 * ModuleRegistrationAction.
 */
public final class ChineseNewYearTemplateAction implements Function0 {
    /**
     * Holds the app id as a nullable Long; while it is null the card ignores taps.
     */
    public final State $clickable$delegate;
    public final ComfyuiChineseNewYear $config;
    public final Navigator $navigator;
    public final Cny2026Template.Response.Template $this_ChineseNewYearTemplateCard;
    /**
     * Selects the branch: 0 passes true as the last route flag and index 5; any other value takes
     * the default branch with false and 6.
     */
    public final int variant;

    public ChineseNewYearTemplateAction(State state, Navigator navigator, Cny2026Template.Response.Template template, ComfyuiChineseNewYear comfyuiChineseNewYear, int variant) {
        this.variant = variant;
        this.$clickable$delegate = state;
        this.$navigator = navigator;
        this.$this_ChineseNewYearTemplateCard = template;
        this.$config = comfyuiChineseNewYear;
    }

    @Override
    public final Object invoke() {
        ComfyuiChineseNewYear comfyuiChineseNewYear = this.$config;
        Cny2026Template.Response.Template template = this.$this_ChineseNewYearTemplateCard;
        Navigator navigator = this.$navigator;
        State clickable_delegate = this.$clickable$delegate;
        switch (this.variant) {
            case 0: {
                // The state is read when the tap happens, not at construction, so every tap sees
                // its latest value.
                Long clickableAppId = (Long) clickable_delegate.getValue();
                if (clickableAppId != null) {
                    long appId = clickableAppId.longValue();
                    Json json = (Json) KoinJavaComponent.get(Json.class, null);
                    // Only blessing_words gets a fallback, an empty string when it is absent; the
                    // other four values go in as returned, which is why the value serializer is
                    // nullable String. mapOf with several pairs keeps insertion order, so the JSON
                    // lists the keys in this order.
                    Map nodeValues = MapsKt.mapOf(new Pair("image_prompt", template.getImagePrompt()), new Pair("video_prompt", template.getVideoPrompt()), new Pair("chunjie_from_audioman_library", template.getDefaultToneUrl()), new Pair("bgm_audio", template.getBgmUrl()), new Pair("blessing_words", template.getBlessingWords() != null ? template.getBlessingWords() : ""));
                    json.getSerializersModule();
                    // The map travels as one encoded JSON string of string keys. The route keeps
                    // its defaults (from Home, no sub-app, no first value); this branch opens the
                    // detail sheet (showBotSheetDialog), the other does not.
                    navigator.navigate(new ComfyuiApp(appId, true, null, null, json.encodeToString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), nodeValues), comfyuiChineseNewYear.getActivityId(), true), (Function1) new ModuleRegistrationAction(5));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Repeats case 0 step for step; only the final route flag and the registration
                // index differ.
                Long clickableAppId = (Long) clickable_delegate.getValue();
                if (clickableAppId != null) {
                    long appId = clickableAppId.longValue();
                    Json json = (Json) KoinJavaComponent.get(Json.class, null);
                    Map nodeValues = MapsKt.mapOf(new Pair("image_prompt", template.getImagePrompt()), new Pair("video_prompt", template.getVideoPrompt()), new Pair("chunjie_from_audioman_library", template.getDefaultToneUrl()), new Pair("bgm_audio", template.getBgmUrl()), new Pair("blessing_words", template.getBlessingWords() != null ? template.getBlessingWords() : ""));
                    json.getSerializersModule();
                    // Encodes with the same nullable-String map serializer as case 0, so both
                    // variants produce identical JSON for the same template.
                    navigator.navigate(new ComfyuiApp(appId, true, null, null, json.encodeToString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), nodeValues), comfyuiChineseNewYear.getActivityId(), false), (Function1) new ModuleRegistrationAction(6));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
