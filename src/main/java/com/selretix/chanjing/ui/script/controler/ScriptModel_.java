/*
 * Holds one script task with its index number, editing, fromEditor and saved flags and an item
 * action listener in an Epoxy model the controller can diff. Every fluent setter reports the
 * change through onMutation and then writes the superclass field. addTo snapshots the state and
 * both bind hooks compare against it, so all six values must be set before the model is added.
 * reset restores no script, index 1, all flags false and no listener before clearing the base
 * model.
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
 * Epoxy model for one script item.
 */
public class ScriptModel_ extends ScriptModel implements GeneratedModel<ViewBindingHolder>, ScriptModelBuilder {
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScriptModel_)) return false;
        // Base EpoxyModel state is compared first, then the index, script, the three flags and the
        // listener; any one difference makes the controller treat the row as changed and bind it
        // again.
        if (!super.equals(o)) return false;
        ScriptModel_ that = (ScriptModel_) o;
        if (getIndexNumber() != that.getIndexNumber()) return false;
        if (getScript() != null ? !getScript().equals(that.getScript()) : that.getScript() != null) return false;
        if (getEditing() != that.getEditing()) return false;
        if (getFromEditor() != that.getFromEditor()) return false;
        // The listener counts toward equality, so passing a new listener object on each build that
        // does not override equals makes the model unequal every time and forces a rebind.
        if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) return false;
        if (getSaved() != that.getSaved()) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // indexNumber is added unscaled to the already-scaled base hash; each later field
        // multiplies the running sum by 31 before adding, and each boolean adds 1 or 0.
        result = result + getIndexNumber();
        result = 31 * result + (getScript() != null ? getScript().hashCode() : 0);
        result = 31 * result + (getEditing() ? 1 : 0);
        result = 31 * result + (getFromEditor() ? 1 : 0);
        result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
        result = 31 * result + (getSaved() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ScriptModel_{" +
                "indexNumber=" + getIndexNumber() +
                ", script=" + getScript() +
                ", editing=" + getEditing() +
                ", fromEditor=" + getFromEditor() +
                ", listener=" + getListener() +
                ", saved=" + getSaved() +
                "}" + super.toString();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        // With debug validation on, this throws with the message if a setter ran after addTo,
        // because the hash recorded when the model was added no longer matches.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo and stores the state that handlePreBind and handlePostBind check.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    public ScriptModel_ script(com.selretix.chanjing.repo.script.ScriptTask script) {
        onMutation();
        super.setScript(script);
        return this;
    }

    public com.selretix.chanjing.repo.script.ScriptTask script() {
        return super.getScript();
    }

    public ScriptModel_ editing(boolean editing) {
        onMutation();
        super.setEditing(editing);
        return this;
    }

    public boolean editing() {
        return super.getEditing();
    }

    public ScriptModel_ fromEditor(boolean fromEditor) {
        onMutation();
        super.setFromEditor(fromEditor);
        return this;
    }

    public boolean fromEditor() {
        return super.getFromEditor();
    }

    public ScriptModel_ listener(com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter.OnItemActionListener listener) {
        // Like the other setters, this calls onMutation before the write, so changing a model
        // already in the controller is reported before its data changes.
        onMutation();
        super.setListener(listener);
        return this;
    }

    public com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter.OnItemActionListener listener() {
        return super.getListener();
    }

    public ScriptModel_ indexNumber(int indexNumber) {
        onMutation();
        super.setIndexNumber(indexNumber);
        return this;
    }

    public int indexNumber() {
        return super.getIndexNumber();
    }

    public ScriptModel_ saved(boolean saved) {
        onMutation();
        super.setSaved(saved);
        return this;
    }

    public boolean saved() {
        return super.getSaved();
    }

    @Override
    public ScriptModel_ id(long id) {
        // The id, layout, span-size and visibility overrides delegate to EpoxyModel unchanged and
        // return this as ScriptModel_, which keeps builder chains on this class.
        super.id(id);
        return this;
    }

    @Override
    public ScriptModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ScriptModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ScriptModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ScriptModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ScriptModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ScriptModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ScriptModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ScriptModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ScriptModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ScriptModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ScriptModel_ reset() {
        // The writes go straight to the superclass setters, skipping onMutation, and run before
        // super.reset; a reset model has index 1, not 0.
        super.setScript(null);
        super.setEditing(false);
        super.setFromEditor(false);
        super.setListener(null);
        super.setIndexNumber(1);
        super.setSaved(false);
        super.reset();
        return this;
    }
}
