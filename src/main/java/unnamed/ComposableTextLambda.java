/*
 * Captures the arguments of one of three composable calls and replays them when invoked with a
 * Composer and an Integer. Each constructor overload fixes kind. Annotated text with a Map sets 0
 * for BasicTextKt.j. Annotated text with two Function1 values sets 1 for ClickableTextKt.b. The
 * Modifier-first overload sets 2 for TimePickerKt.G. The Object-typed fields hold different types
 * per kind, so invoke's casts only succeed for the constructor that actually ran.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerShapes;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableTextLambda implements Function2 {
    /**
     * 0, 1 or 2 from the constructors; invoke treats any value other than 0 and 1 as the
     * time-picker call.
     */
    public final int kind;
    /**
     * An AnnotatedString for kinds 0 and 1, a TimePickerState for kind 2.
     */
    public final Object content;
    public final Modifier modifier;
    /**
     * Kind 0 passes firstInt before enabled and secondInt after it; kind 1 passes both ints after
     * enabled.
     */
    public final int firstInt;
    public final int secondInt;
    /**
     * A Map for kind 0, a second Function1 for kind 1, a Function0 for kind 2.
     */
    public final Object extras;
    public final int changedFlags;
    public final int changedFlagsMask;
    public final boolean enabled;
    /**
     * A TextStyle for kinds 0 and 1, TimePickerColors for kind 2.
     */
    public final Object style;
    /**
     * A Function1 for kinds 0 and 1, TimePickerShapes for kind 2.
     */
    public final Object onEvent;

    /**
     * Values map by position: the boolean named numLines is stored in enabled, and defaultColor
     * goes to secondInt.
     */
    public ComposableTextLambda(AnnotatedString content, Modifier modifier, TextStyle textStyle, Function1 onEvent, int maxLines, boolean numLines, int defaultColor, Map extras, int changedFlags, int changedFlagsMask) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.style = textStyle;
        this.onEvent = onEvent;
        this.firstInt = maxLines;
        this.enabled = numLines;
        this.secondInt = defaultColor;
        this.extras = extras;
        this.changedFlags = changedFlags;
        this.changedFlagsMask = changedFlagsMask;
    }

    @Override
    public final Object invoke(Object onSelectedPlugin, Object sources) {
        switch (this.kind) {
            case 0:
                Composer it = (Composer) onSelectedPlugin;
                int it2 = ((Integer) sources).intValue();
                // The Integer argument goes through unchanged as the last parameter, right after
                // the composer and the stored flag pair.
                return BasicTextKt.j((AnnotatedString) this.content, this.modifier, (TextStyle) this.style, (Function1) this.onEvent, this.firstInt, this.enabled, this.secondInt, (Map) this.extras, this.changedFlags, this.changedFlagsMask, it, it2);
            case 1:
                Composer it3 = (Composer) onSelectedPlugin;
                int it4 = ((Integer) sources).intValue();
                // Both onEvent and extras are cast to Function1 here, so a kind 1 instance must
                // have been built with two Function1 values.
                return ClickableTextKt.b((AnnotatedString) this.content, this.modifier, (TextStyle) this.style, this.enabled, this.firstInt, this.secondInt, (Function1) this.onEvent, (Function1) this.extras, this.changedFlags, this.changedFlagsMask, it3, it4);
            default:
                Composer lastOutput = (Composer) onSelectedPlugin;
                int lastOutput2 = ((Integer) sources).intValue();
                // The Modifier leads, and the TimePickerState taken from content comes third,
                // after firstInt.
                return TimePickerKt.G(this.modifier, this.firstInt, (TimePickerState) this.content, this.secondInt, (TimePickerColors) this.style, this.enabled, (TimePickerShapes) this.onEvent, (Function0) this.extras, this.changedFlags, this.changedFlagsMask, lastOutput, lastOutput2);
        }
    }

    /**
     * Sets kind 1; despite their names, the parameters map by position: the boolean goes to
     * enabled, the two ints to firstInt and secondInt, and the two Function1 values to onEvent and
     * extras.
     */
    public ComposableTextLambda(AnnotatedString onCommit, Modifier onNeedScrollTo, TextStyle onEnterOperation, boolean onJumpToChat, int onCopy, int annotatedString, Function1 lastMsg, Function1 chatBotReply, int previousValue, int updateFromProps) {
        this.kind = 1;
        this.content = onCommit;
        this.modifier = onNeedScrollTo;
        this.style = onEnterOperation;
        this.enabled = onJumpToChat;
        this.firstInt = onCopy;
        this.secondInt = annotatedString;
        this.onEvent = lastMsg;
        this.extras = chatBotReply;
        this.changedFlags = previousValue;
        this.changedFlagsMask = updateFromProps;
    }

    /**
     * Sets kind 2 and stores the state in content, the colors in style and the shapes in onEvent,
     * so the shared Object fields carry the time-picker types.
     */
    public ComposableTextLambda(Modifier modifier, int firstInt, TimePickerState state, int secondInt, TimePickerColors colors, boolean enabled, TimePickerShapes shapes, Function0 action, int changedFlags, int changedFlagsMask) {
        this.kind = 2;
        this.modifier = modifier;
        this.firstInt = firstInt;
        this.content = state;
        this.secondInt = secondInt;
        this.style = colors;
        this.enabled = enabled;
        this.onEvent = shapes;
        this.extras = action;
        this.changedFlags = changedFlags;
        this.changedFlagsMask = changedFlagsMask;
    }
}
