/*
 * Holds a script task, a step number and a content string in an Epoxy model that an
 * EpoxyController can diff against the previous build. Each fluent setter calls onMutation and
 * then writes to the superclass field. addTo records the model's state, and both bind hooks check
 * that state again, so the fields must be set before the model is added and left alone afterwards.
 * reset restores the defaults before clearing the base model.
 */
package com.selretix.chanjing.ui.script.controler;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;

/**
 * Epoxy model for the script-generating item.
 */
public class ScriptGeneratingModel_ extends ScriptGeneratingModel implements GeneratedModel<ViewBindingHolder>, ScriptGeneratingModelBuilder {
    /**
     * Equal only when the base EpoxyModel state matches, script and content are equal by equals
     * (two nulls count as equal), and the step values match; any difference makes the controller
     * rebind the row.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScriptGeneratingModel_)) return false;
        if (!super.equals(o)) return false;
        ScriptGeneratingModel_ that = (ScriptGeneratingModel_) o;
        if (getScript() != null ? !getScript().equals(that.getScript()) : that.getScript() != null) return false;
        if (getStep() != that.getStep()) return false;
        if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // script is added without a multiplier because the base hash was already scaled; each
        // later field multiplies the running sum by 31 first, so the order of fields changes the
        // hash.
        result = result + (getScript() != null ? getScript().hashCode() : 0);
        result = 31 * result + getStep();
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The base model's own text follows the closing brace, after these three fields.
        return "ScriptGeneratingModel_{" +
                "script=" + getScript() +
                ", step=" + getStep() +
                ", content=" + getContent() +
                "}" + super.toString();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        // When debug validation is on, this throws with the message if the hash no longer matches
        // the one recorded in addTo, which happens when a setter ran after the model was handed
        // over.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base registration and stores the state that handlePreBind and
        // handlePostBind compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    public ScriptGeneratingModel_ script(com.selretix.chanjing.repo.script.ScriptTask script) {
        // onMutation comes before the write, so a change to an already-added model is reported
        // while its old state is still intact.
        onMutation();
        super.setScript(script);
        return this;
    }

    public com.selretix.chanjing.repo.script.ScriptTask script() {
        return super.getScript();
    }

    public ScriptGeneratingModel_ step(int step) {
        onMutation();
        super.setStep(step);
        return this;
    }

    public int step() {
        return super.getStep();
    }

    public ScriptGeneratingModel_ content(String content) {
        onMutation();
        super.setContent(content);
        return this;
    }

    public String content() {
        return super.getContent();
    }

    @Override
    public ScriptGeneratingModel_ id(long id) {
        // Each id, layout, span and visibility override only forwards to EpoxyModel and narrows
        // the return type so calls can be chained on this class.
        super.id(id);
        return this;
    }

    @Override
    public ScriptGeneratingModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ScriptGeneratingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ScriptGeneratingModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ScriptGeneratingModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ScriptGeneratingModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ScriptGeneratingModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ScriptGeneratingModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ScriptGeneratingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ScriptGeneratingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ScriptGeneratingModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ScriptGeneratingModel_ reset() {
        // These writes use the superclass setters directly, so onMutation is skipped; they run
        // before super.reset and leave no script, step 1 and an empty content string.
        super.setScript(null);
        super.setStep(1);
        super.setContent("");
        super.reset();
        return this;
    }
}
