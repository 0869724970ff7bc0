package com.selretix.chanjing.ui.guide.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;

public class NoviceGuideTaskModel_ extends NoviceGuideTaskModel implements GeneratedModel<ViewBindingHolder>, NoviceGuideTaskModelBuilder {
    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this model itself, so chained calls keep acting on the same instance.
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
        if (!(o instanceof NoviceGuideTaskModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NoviceGuideTaskModel_ that = (NoviceGuideTaskModel_) o;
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
        if ((getClickCallback() != null ? !getClickCallback().equals(that.getClickCallback()) : that.getClickCallback() != null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + getBeanCount();
        result = 31 * result + (getItemCode() != null ? getItemCode().hashCode() : 0);
        result = 31 * result + getStatus();
        result = 31 * result + (getClickCallback() != null ? getClickCallback().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "NoviceGuideTaskModel_{" +
                "title=" + getTitle() +
                ", beanCount=" + getBeanCount() +
                ", itemCode=" + getItemCode() +
                ", status=" + getStatus() +
                "}" + super.toString();
    }
}
