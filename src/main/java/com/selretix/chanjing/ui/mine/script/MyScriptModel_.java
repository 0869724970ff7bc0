package com.selretix.chanjing.ui.mine.script;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;

/**
 * Generated model whose equality and hash cover the superclass fields, index, script, editing flag
 * and listener.
 */
public class MyScriptModel_ extends MyScriptModel implements GeneratedModel<ViewBindingHolder>, MyScriptModelBuilder {
    @Override
    public final void addTo(EpoxyController controller) {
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
        if (!(o instanceof MyScriptModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MyScriptModel_ that = (MyScriptModel_) o;
        if (getIndexNumber()  != that.getIndexNumber()) {
            return false;
        }
        if ((getScript() != null ? !getScript().equals(that.getScript()) : that.getScript() != null)) {
            return false;
        }
        if (getEditing()  != that.getEditing()) {
            return false;
        }
        if ((getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + getIndexNumber();
        result = 31 * result + (getScript() != null ? getScript().hashCode() : 0);
        result = 31 * result + (getEditing() ? 1 : 0);
        result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MyScriptModel_{" +
                "indexNumber=" + getIndexNumber() +
                ", script=" + getScript() +
                ", editing=" + getEditing() +
                ", listener=" + getListener() +
                "}" + super.toString();
    }
}
