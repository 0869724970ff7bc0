package com.selretix.chanjing.ui.script.controler;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;

/**
 * Epoxy model for one script item. Holders passed in must be ViewBindingHolder instances, or the
 * casts below throw ClassCastException.
 */
public class ScriptModel_ extends ScriptModel implements GeneratedModel<ViewBindingHolder>, ScriptModelBuilder {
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

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScriptModel_)) return false;
        if (!super.equals(o)) return false;
        ScriptModel_ that = (ScriptModel_) o;
        // Every field here counts toward equality, including the listener. Passing a different
        // listener object counts as a change unless its equals says otherwise.
        if (getIndexNumber() != that.getIndexNumber()) return false;
        if (getScript() != null ? !getScript().equals(that.getScript()) : that.getScript() != null) return false;
        if (getEditing() != that.getEditing()) return false;
        if (getFromEditor() != that.getFromEditor()) return false;
        if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) return false;
        if (getSaved() != that.getSaved()) return false;
        return true;
    }

    /**
     * With parent hash h, the result is h·31^10 + indexNumber·31^5 + script·31^4 + editing·31^3 +
     * fromEditor·31^2 + listener·31 + saved. Booleans add 1 or 0, and int overflow wraps.
     */
    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        result = result + getIndexNumber();
        result = 31 * result + (getScript() != null ? getScript().hashCode() : 0);
        result = 31 * result + (getEditing() ? 1 : 0);
        result = 31 * result + (getFromEditor() ? 1 : 0);
        result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
        result = 31 * result + (getSaved() ? 1 : 0);
        return result;
    }

    @Override
    public final EpoxyModel m(long id) {
        super.m(id);
        return this;
    }

    @Override
    public final String toString() {
        return "ScriptModel_{" +
                "indexNumber=" + getIndexNumber() +
                ", script=" + getScript() +
                ", editing=" + getEditing() +
                ", fromEditor=" + getFromEditor() +
                ", listener=" + getListener() +
                ", saved=" + getSaved() +
                "}" + super.toString();
    }

    /**
     * Ignores the fractions and sizes it receives.
     */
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
