/*
 * Wraps NoviceGuideTaskModel as an Epoxy model with chainable setters for title, status, bean
 * count, item code and click callback, each calling onMutation before writing the field through
 * the superclass setter. Adding the model to a controller records its state, and the pre-bind and
 * post-bind hooks compare against that record, so a setter called after add surfaces as a
 * validation failure naming the stage. equals and hashCode cover the same five fields on top of
 * the superclass result, which is what Epoxy relies on when diffing models between builds.
 */
package com.selretix.chanjing.ui.guide.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NoviceGuideTaskModel_ extends NoviceGuideTaskModel implements GeneratedModel<ViewBindingHolder>, NoviceGuideTaskModelBuilder {
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the superclass add so the recorded state is the one the controller holds; the
        // later bind checks compare against it.
        addWithDebugValidation(controller);
    }

    @Override
    public final NoviceGuideTaskModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(ViewBindingHolder holder, int position) {
        // Fires after binding, so a field written from inside the bind code is caught here.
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

    public NoviceGuideTaskModel_ title(String title) {
        // Called before the write so Epoxy can reject changes to a model already added to a
        // controller.
        onMutation();
        super.setTitle(title);
        return this;
    }

    public NoviceGuideTaskModel_ status(int status) {
        onMutation();
        super.setStatus(status);
        return this;
    }

    public NoviceGuideTaskModel_ beanCount(int beanCount) {
        onMutation();
        super.setBeanCount(beanCount);
        return this;
    }

    public NoviceGuideTaskModel_ itemCode(String itemCode) {
        onMutation();
        super.setItemCode(itemCode);
        return this;
    }

    public NoviceGuideTaskModel_ clickCallback(Function0<Unit> clickCallback) {
        onMutation();
        super.setClickCallback(clickCallback);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NoviceGuideTaskModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NoviceGuideTaskModel_ that = (NoviceGuideTaskModel_) o;
        // Null-safe: two null titles match, while null against non-null does not.
        if ((getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)) {
            return false;
        }
        if (getBeanCount()  != that.getBeanCount()) {
            return false;
        }
        if ((getItemCode() != null ? !getItemCode().equals(that.getItemCode()) : that.getItemCode() != null)) {
            return false;
        }
        if (getStatus()  != that.getStatus()) {
            return false;
        }
        // Unless the callback type overrides equals, two distinct callback objects make the models
        // unequal even if they behave the same.
        if ((getClickCallback() != null ? !getClickCallback().equals(that.getClickCallback()) : that.getClickCallback() != null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Fields are folded in the same order equals checks them; int overflow simply wraps.
        result = 28629151 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + getBeanCount();
        result = 31 * result + (getItemCode() != null ? getItemCode().hashCode() : 0);
        result = 31 * result + getStatus();
        result = 31 * result + (getClickCallback() != null ? getClickCallback().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The click callback is left out of the string.
        return "NoviceGuideTaskModel_{" +
                "title=" + getTitle() +
                ", beanCount=" + getBeanCount() +
                ", itemCode=" + getItemCode() +
                ", status=" + getStatus() +
                "}" + super.toString();
    }
}
