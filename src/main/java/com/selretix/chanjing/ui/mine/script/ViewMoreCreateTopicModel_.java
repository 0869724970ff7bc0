package com.selretix.chanjing.ui.mine.script;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;

/**
 * Apart from the superclass fields, equality and hash depend only on the click callback.
 */
public class ViewMoreCreateTopicModel_ extends ViewMoreCreateTopicModel implements GeneratedModel<ViewBindingHolder>, ViewMoreCreateTopicModelBuilder {
    @Override
    public final void addTo(EpoxyController controller) {
        // The model is registered with the controller before d receives the same controller.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * D, E, u and v do nothing but cast. Any holder other than ViewBindingHolder throws
     * ClassCastException.
     */
    @Override
    public final void D(EpoxyHolder holder) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
    }

    @Override
    public final void E(EpoxyHolder holder) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
    }

    @Override
    public final void unbind(EpoxyHolder holder) {
        super.unbind((ViewBindingHolder) holder);
    }

    @Override
    public final void a(int position, Object object) {
        ViewBindingHolder holder = (ViewBindingHolder)object;
        y(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        ViewBindingHolder holder = (ViewBindingHolder)object;
        y(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void u(float x, float y, int v, int v1, Object object) {
        ViewBindingHolder holder = (ViewBindingHolder)object;
    }

    @Override
    public final void v(int position, Object object) {
        ViewBindingHolder holder = (ViewBindingHolder)object;
    }

    @Override
    public final void unbind(Object object) {
        super.unbind((ViewBindingHolder) object);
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
        if ((getClickCallback() != null ? !getClickCallback().equals(that.getClickCallback()) : that.getClickCallback() != null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // With super.hashCode() 0 and a null callback the result is 0.
        result = 28629151 * result + (getClickCallback() != null ? getClickCallback().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Shows no own fields, so models differing only by callback print the same text.
        return "ViewMoreCreateTopicModel_{" +
                "}" + super.toString();
    }
}
