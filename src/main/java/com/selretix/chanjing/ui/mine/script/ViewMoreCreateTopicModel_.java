/*
 * Wraps ViewMoreCreateTopicModel as an Epoxy model whose only settable field is a click callback;
 * the setter calls onMutation first and returns the model for chaining. Adding to a controller
 * records the model's state, and the bind hooks check against that record. equals and hashCode
 * combine the superclass result with the callback, so replacing the callback with a different
 * object changes both.
 */
package com.selretix.chanjing.ui.mine.script;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ViewMoreCreateTopicModel_ extends ViewMoreCreateTopicModel implements GeneratedModel<ViewBindingHolder>, ViewMoreCreateTopicModelBuilder {
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Follows the superclass add so the recorded state matches what the controller holds.
        addWithDebugValidation(controller);
    }

    @Override
    public final ViewMoreCreateTopicModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(ViewBindingHolder holder, int position) {
        // Runs after bind, so a callback set from within bind code is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public ViewMoreCreateTopicModel_ clickCallback(Function0<Unit> clickCallback) {
        onMutation();
        super.setClickCallback(clickCallback);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ViewMoreCreateTopicModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ViewMoreCreateTopicModel_ that = (ViewMoreCreateTopicModel_) o;
        // Null-safe: two null callbacks match; otherwise the callback's own equals decides.
        if ((getClickCallback() != null ? !getClickCallback().equals(that.getClickCallback()) : that.getClickCallback() != null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Only the callback is mixed in, so all models with no callback share the superclass hash
        // scaled by the same factor.
        result = 28629151 * result + (getClickCallback() != null ? getClickCallback().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints no fields of its own; the callback is left out.
        return "ViewMoreCreateTopicModel_{" +
                "}" + super.toString();
    }
}
