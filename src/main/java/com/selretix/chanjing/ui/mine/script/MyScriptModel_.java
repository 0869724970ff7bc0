/*
 * Wraps MyScriptModel as an Epoxy model with chainable setters for index number, script entity,
 * editing flag and item-action listener; each setter calls onMutation before writing through the
 * superclass. Adding to a controller records the model's state, and the bind hooks compare against
 * that record, so a change after add surfaces as a validation failure. equals, hashCode and
 * toString all cover these four fields on top of the superclass.
 */
package com.selretix.chanjing.ui.mine.script;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;
import com.selretix.chanjing.ext.db.entity.MyScriptEntity;

public class MyScriptModel_ extends MyScriptModel implements GeneratedModel<ViewBindingHolder>, MyScriptModelBuilder {
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Follows the superclass add so the recorded state is the one the controller keeps.
        addWithDebugValidation(controller);
    }

    @Override
    public final MyScriptModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final void handlePostBind(ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder, int position) {
        // Runs before binding; a setter called after add but before bind is reported with this
        // message.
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

    public MyScriptModel_ indexNumber(int indexNumber) {
        onMutation();
        super.setIndexNumber(indexNumber);
        return this;
    }

    public MyScriptModel_ script(MyScriptEntity script) {
        onMutation();
        super.setScript(script);
        return this;
    }

    public MyScriptModel_ editing(boolean editing) {
        // The editing flag takes part in equals, so toggling it makes the model differ from its
        // previous build.
        onMutation();
        super.setEditing(editing);
        return this;
    }

    public MyScriptModel_ listener(MyScriptModel.OnItemActionListener listener) {
        onMutation();
        super.setListener(listener);
        return this;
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
        // The script entity is compared with its own equals, so whether a reloaded entity matches
        // depends on MyScriptEntity's equals.
        if ((getScript() != null ? !getScript().equals(that.getScript()) : that.getScript() != null)) {
            return false;
        }
        if (getEditing()  != that.getEditing()) {
            return false;
        }
        // A listener that is a different object and lacks its own equals makes the models unequal.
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
        // editing maps to 1 when true and 0 when false before mixing.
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
