/*
 * Carries a script task, an integer like state and an item action listener in an Epoxy model for
 * the like/tread row. The fluent setters call onMutation and then store the value in the
 * superclass. addTo records the state, and the pre-bind and post-bind hooks check it again, so
 * values are set before adding and are not touched afterwards. reset returns the like state to -1
 * and clears the script and the listener.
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
 * Epoxy model for the like/tread row.
 */
public class TreadAndLikeModel_ extends TreadAndLikeModel implements GeneratedModel<ViewBindingHolder>, TreadAndLikeModelBuilder {
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TreadAndLikeModel_)) return false;
        // A match requires equal base model state, script (by equals, with two nulls counting as
        // equal), like state and listener; a new listener instance without its own equals makes
        // otherwise identical rows differ.
        if (!super.equals(o)) return false;
        TreadAndLikeModel_ that = (TreadAndLikeModel_) o;
        if (getScript() != null ? !getScript().equals(that.getScript()) : that.getScript() != null) return false;
        if (getLikeState() != that.getLikeState()) return false;
        if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // script is added without a multiplier because the base hash is already scaled;
        // likeState's raw int then enters after one multiply by 31, so a state of -1 and a state
        // of 1 give different hashes.
        result = result + (getScript() != null ? getScript().hashCode() : 0);
        result = 31 * result + getLikeState();
        result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "TreadAndLikeModel_{" +
                "script=" + getScript() +
                ", likeState=" + getLikeState() +
                ", listener=" + getListener() +
                "}" + super.toString();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        // Reports a model changed between addTo and binding by comparing its hash with the hash
        // stored when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        // The same check after binding catches setters called from inside the bind code.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the state that the two bind hooks later compare against; it runs after the base
        // registration.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    public TreadAndLikeModel_ script(com.selretix.chanjing.repo.script.ScriptTask script) {
        onMutation();
        super.setScript(script);
        return this;
    }

    public com.selretix.chanjing.repo.script.ScriptTask script() {
        return super.getScript();
    }

    public TreadAndLikeModel_ listener(com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter.OnItemActionListener listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    public com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter.OnItemActionListener listener() {
        return super.getListener();
    }

    public TreadAndLikeModel_ likeState(int likeState) {
        // onMutation runs before the new like state is stored, so a change to an added model is
        // reported before its data changes.
        onMutation();
        super.setLikeState(likeState);
        return this;
    }

    public int likeState() {
        return super.getLikeState();
    }

    @Override
    public TreadAndLikeModel_ id(long id) {
        // These overrides only forward to EpoxyModel and return TreadAndLikeModel_, so chained
        // calls keep this type.
        super.id(id);
        return this;
    }

    @Override
    public TreadAndLikeModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TreadAndLikeModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TreadAndLikeModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TreadAndLikeModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TreadAndLikeModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TreadAndLikeModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TreadAndLikeModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public TreadAndLikeModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TreadAndLikeModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TreadAndLikeModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public TreadAndLikeModel_ reset() {
        super.setScript(null);
        super.setListener(null);
        // These writes bypass the fluent setters, so onMutation is not called, and they happen
        // before super.reset clears the base fields; -1 is the reset like state.
        super.setLikeState(-1);
        super.reset();
        return this;
    }
}
