package com.selretix.chanjing.ui.script.controler;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;

/**
 * Epoxy model for the script-generating item. Holders passed in must be ViewBindingHolder
 * instances, or the casts below throw ClassCastException.
 */
public class ScriptGeneratingModel_ extends ScriptGeneratingModel implements GeneratedModel<ViewBindingHolder>, ScriptGeneratingModelBuilder {
    @Override
    public final void D(EpoxyHolder holder) {
    }

    @Override
    public final void E(EpoxyHolder holder) {
    }

    @Override
    public final void x(EpoxyHolder holder) {
        super.x((ViewBindingHolder) holder);
    }

    @Override
    public final void a(int position, Object object) {
        y(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        y(position, "The model was changed between being added to the controller and being bound.");
    }

    /**
     * Adds this model to the controller first, then calls d with the same controller.
     */
    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    /**
     * Equality covers script, step and content plus the parent's fields, so a change in any of
     * them makes the controller see a different model.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScriptGeneratingModel_)) return false;
        if (!super.equals(o)) return false;
        ScriptGeneratingModel_ that = (ScriptGeneratingModel_) o;
        if (getScript() != null ? !getScript().equals(that.getScript()) : that.getScript() != null) return false;
        if (getStep() != that.getStep()) return false;
        if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) return false;
        return true;
    }

    /**
     * With parent hash h, the result is h·31^7 + script·31^2 + step·31 + content in wrapping int
     * arithmetic. Keep it on the same fields as equals.
     */
    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + (getScript() != null ? getScript().hashCode() : 0);
        result = 31 * result + getStep();
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        return result;
    }

    /**
     * Forwards the id to super.m but returns this model itself.
     */
    @Override
    public final EpoxyModel m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final String toString() {
        return "ScriptGeneratingModel_{" +
                "script=" + getScript() +
                ", step=" + getStep() +
                ", content=" + getContent() +
                "}" + super.toString();
    }

    @Override
    public final void u(float heightFraction, float widthFraction, int visibleHeight, int visibleWidth, Object object) {
    }

    @Override
    public final void v(int state, Object object) {
    }

    @Override
    public final void x(Object object) {
        super.x((ViewBindingHolder) object);
    }
}
