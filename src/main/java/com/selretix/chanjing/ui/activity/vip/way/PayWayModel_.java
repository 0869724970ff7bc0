/*
 * Epoxy model holding a cover resource id, a title, a selected flag and a click callback. Each
 * fluent setter calls onMutation before delegating to PayWayModel. addTo registers the model with
 * debug validation, and the pre-bind and post-bind hooks then check that its hashCode still
 * matches the value recorded at add time. equals and hashCode cover all four fields on top of the
 * parent's values, so any change to them is caught by that check.
 */
package com.selretix.chanjing.ui.activity.vip.way;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 生成的 PayWayModel 实现类
 */
public class PayWayModel_ extends PayWayModel
        implements GeneratedModel<ViewBindingHolder>, PayWayModelBuilder {

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(ViewBindingHolder holder, int position) {
        // Fails with the given message if the model's hash no longer matches the one recorded when
        // it was added, which means a setter ran during binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's hash at add time, which both bind hooks later compare against.
        addWithDebugValidation(controller);
    }

    public PayWayModel_ coverResId(int coverResId) {
        // Called before each change so that Epoxy can reject mutations made after the model was
        // added to a controller.
        onMutation();
        super.setCoverResId(coverResId);
        return this;
    }

    public PayWayModel_ title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    public PayWayModel_ selected(boolean selected) {
        onMutation();
        super.setSelected(selected);
        return this;
    }

    public PayWayModel_ clickCallback(Function0<Unit> clickCallback) {
        onMutation();
        super.setClickCallback(clickCallback);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PayWayModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        PayWayModel_ that = (PayWayModel_) o;
        // Primitive fields are compared first. Title and callback use null-safe equals, where two
        // nulls count as equal.
        if (getSelected() != that.getSelected()) {
            return false;
        }
        if (getCoverResId() != that.getCoverResId()) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return getClickCallback() != null ? getClickCallback().equals(that.getClickCallback())
                : that.getClickCallback() == null;
    }

    @Override
    public final int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        // Example with parent hash h, selected true, coverResId 0, and a null title and callback:
        // h*31^4 becomes h*31^8 + 29791 (31^3) after the four steps, with int overflow wrapping.
        result = 31 * result + (getSelected() ? 1 : 0);
        result = 31 * result + getCoverResId();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getClickCallback() != null ? getClickCallback().hashCode() : 0);
        return result;
    }

    @Override
    public final PayWayModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // The text leaves out clickCallback, even though equals and hashCode use it.
        return "PayWayModel_{" + "selected=" + getSelected() +
                ", coverResId=" + getCoverResId() +
                ", title=" + getTitle() + "}" + super.toString();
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
}
