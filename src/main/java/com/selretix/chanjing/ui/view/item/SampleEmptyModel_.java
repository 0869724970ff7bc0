/*
 * Epoxy model subclass that adds chainable setters, mutation checks and value equality on top of
 * SampleEmptyModel. Each setter calls onMutation before it writes through the parent's setter, so
 * a change made after the model was added to a controller is caught. handlePreBind and
 * handlePostBind check the state again around binding. equals and hashCode compare the resource
 * id, title, button text and click callback, and Epoxy's diffing uses them to decide whether a row
 * changed.
 */
package com.selretix.chanjing.ui.view.item;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SampleEmptyModel_ extends SampleEmptyModel implements GeneratedModel<ViewBindingHolder>, SampleEmptyModelBuilder {
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs Epoxy's debug checks once the parent has added the model to the controller.
        addWithDebugValidation(controller);
    }

    @Override
    public final SampleEmptyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(ViewBindingHolder holder, int position) {
        // Fails if a setter changed the model while it was being bound; position names the row in
        // the error message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder, int position) {
        // Catches changes made after the model was added and before this bind started.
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

    public SampleEmptyModel_ resId(int resId) {
        // onMutation comes before the write, so a change to a model that was already added is
        // reported instead of being applied silently.
        onMutation();
        super.setResId(resId);
        return this;
    }

    public SampleEmptyModel_ emptyTitle(String emptyTitle) {
        onMutation();
        super.setEmptyTitle(emptyTitle);
        return this;
    }

    public SampleEmptyModel_ buttonText(String buttonText) {
        onMutation();
        super.setButtonText(buttonText);
        return this;
    }

    /**
     * The callback takes part in equals and hashCode, so passing a different callback object makes
     * otherwise identical models unequal.
     */
    public SampleEmptyModel_ buttonClickCallback(Function0<Unit> buttonClickCallback) {
        onMutation();
        super.setButtonClickCallback(buttonClickCallback);
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SampleEmptyModel_)) return false;
        if (!super.equals(o)) return false;
        SampleEmptyModel_ that = (SampleEmptyModel_) o;
        if (getResId() != that.getResId()) return false;
        // Null-safe comparison: two null titles are equal, while a null title and a non-null title
        // are not; the next two checks follow the same pattern.
        if (getEmptyTitle() != null ? !getEmptyTitle().equals(that.getEmptyTitle()) : that.getEmptyTitle() != null) return false;
        if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) return false;
        if (getButtonClickCallback() != null ? !getButtonClickCallback().equals(that.getButtonClickCallback()) : that.getButtonClickCallback() != null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // After the three 31× steps below, the parent hash ends up multiplied by 31^8 and resId by
        // 31^3; int overflow wraps silently, which is harmless for a hash.
        result = result + getResId();
        result = 31 * result + (getEmptyTitle() != null ? getEmptyTitle().hashCode() : 0);
        result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
        result = 31 * result + (getButtonClickCallback() != null ? getButtonClickCallback().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The click callback is left out of this text, although equals compares it.
        return "SampleEmptyModel_{" +
                "resId=" + getResId() +
                ", emptyTitle=" + getEmptyTitle() +
                ", buttonText=" + getButtonText() +
                "}" + super.toString();
    }
}
