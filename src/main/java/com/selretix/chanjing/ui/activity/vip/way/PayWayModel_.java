package com.selretix.chanjing.ui.activity.vip.way;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;

/**
 * 生成的 PayWayModel 实现类
 */
public class PayWayModel_ extends PayWayModel
        implements GeneratedModel<ViewBindingHolder>, PayWayModelBuilder {

    @Override
    public final void D(EpoxyHolder holder) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
    }

    @Override
    public final void E(EpoxyHolder holder) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
    }

    @Override
    public final void x(EpoxyHolder holder) {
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
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    /**
     * Compares the same four fields that hashCode mixes in, so equal models hash equally. Epoxy
     * diffs models with equals, so a field left out here would hide changes.
     */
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
        if (getSelected() != that.getSelected()) {
            return false;
        }
        if (getCoverResId() != that.getCoverResId()) {
            return false;
        }
        // Null-safe: two null titles count as equal.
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
        // Each step multiplies by 31, and int overflow simply wraps. Example: super hash 1 and
        // selected true give 923521 * 31 + 1 = 28629152.
        result = 31 * result + (getSelected() ? 1 : 0);
        result = 31 * result + getCoverResId();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getClickCallback() != null ? getClickCallback().hashCode() : 0);
        return result;
    }

    /**
     * Overridden only to return this, so calls can chain.
     */
    @Override
    public final PayWayModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        // clickCallback is not printed here, even though it counts in equals and hashCode.
        return "PayWayModel_{" + "selected=" + getSelected() +
                ", coverResId=" + getCoverResId() +
                ", title=" + getTitle() + "}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, Object holder) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
    }

    @Override
    public final void v(int visibilityState, Object holder) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
    }

    @Override
    public final void x(Object holder) {
        super.x((ViewBindingHolder) holder);
    }
}
