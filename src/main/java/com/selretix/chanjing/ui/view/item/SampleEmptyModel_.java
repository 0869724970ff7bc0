package com.selretix.chanjing.ui.view.item;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;

/**
 * Epoxy model for the empty-state item, bound through a ViewBindingHolder. Equality and hash use
 * the resource id, title, button text and click callback.
 */
public class SampleEmptyModel_ extends SampleEmptyModel implements GeneratedModel<ViewBindingHolder>, SampleEmptyModelBuilder {
    @Override
    public final void addTo(EpoxyController controller) {
        // The model is registered with the controller first, so the debug validation step sees it
        // already added.
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SampleEmptyModel_)) return false;
        if (!super.equals(o)) return false;
        SampleEmptyModel_ that = (SampleEmptyModel_) o;
        // Any difference in these four fields makes the models unequal, so Epoxy treats the item
        // as changed.
        if (getResId() != that.getResId()) return false;
        if (getEmptyTitle() != null ? !getEmptyTitle().equals(that.getEmptyTitle()) : that.getEmptyTitle() != null) return false;
        if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) return false;
        // The callback is compared with its own equals, so a callback object rebuilt each time
        // counts as a change unless its class overrides equals.
        if (getButtonClickCallback() != null ? !getButtonClickCallback().equals(that.getButtonClickCallback()) : that.getButtonClickCallback() != null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // resId is added without a multiplier, and each later step multiplies by 31. With every
        // field null or 0, the result is super.hashCode() * 31^8, and int overflow wraps.
        result = result + getResId();
        result = 31 * result + (getEmptyTitle() != null ? getEmptyTitle().hashCode() : 0);
        result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
        result = 31 * result + (getButtonClickCallback() != null ? getButtonClickCallback().hashCode() : 0);
        return result;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // The click callback is left out of this text, although equals and hashCode use it.
        return "SampleEmptyModel_{" +
                "resId=" + getResId() +
                ", emptyTitle=" + getEmptyTitle() +
                ", buttonText=" + getButtonText() +
                "}" + super.toString();
    }

    @Override
    public final void D(final EpoxyHolder holder) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
    }

    @Override
    public final void E(final EpoxyHolder holder) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
    }

    @Override
    public final void x(EpoxyHolder holder) {
        // Both x overloads cast to ViewBindingHolder first, so any other holder type throws
        // ClassCastException.
        super.x((ViewBindingHolder) holder);
    }

    @Override
    public final void a(int position, Object holder) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
        y(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object holder) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
        y(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int visibleHeight, int visibleWidth, Object holder) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object holder) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
    }

    @Override
    public final void x(Object holder) {
        super.x((ViewBindingHolder) holder);
    }
}
