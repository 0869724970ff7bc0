package com.selretix.component.dh.v.beauty.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;

/**
 * Epoxy model generated for {@link BeautyFilterModel}.
 */
public class BeautyFilterModel_ extends BeautyFilterModel implements GeneratedModel<ViewBindingHolder>, BeautyFilterModelBuilder {
  /**
   * No per-holder setup is needed, so this hook is empty.
   */
  @Override
  public final void D(EpoxyHolder holder) {
    // Nothing to do for this model.
  }

  @Override
  public final void E(EpoxyHolder holder) {
    // Nothing to do for this model.
  }

  @Override
  public final void x(EpoxyHolder holder) {
    // The holder must be a ViewBindingHolder; any other type throws ClassCastException here.
    super.x((ViewBindingHolder) holder);
  }

  @Override
  public final void a(int position, Object holder) {
    // Fails if the model state changed while it was being bound.
    y(position, "The model was changed during the bind call.");
  }

  @Override
  public final void b(int position, Object holder) {
    // Fails if the model state changed after it was added to the controller.
    y(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void c(EpoxyController controller) {
    // The model is registered with the controller before d runs, so d sees it already added.
    controller.addInternal(this);
    d(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Subclasses of BeautyFilterModel_ pass this check, so they can compare equal to this class.
    if (!(o instanceof BeautyFilterModel_)) {
      return false;
    }
    // State held by the base model is compared first; a mismatch there ends the check early.
    if (!super.equals(o)) {
      return false;
    }
    BeautyFilterModel_ that = (BeautyFilterModel_) o;
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    if (getResId() != that.getResId()) {
      return false;
    }
    // Unless the callback type overrides equals, two separately created callbacks are unequal, so
    // rebuilding the callback marks the model as changed.
    if (getClickCallback() != null ? !getClickCallback().equals(that.getClickCallback())
        : that.getClickCallback() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // hashCode must use the same fields as equals. A null title contributes 0.
    result = 28629151 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + getResId();
    result = 31 * result + (getClickCallback() != null ? getClickCallback().hashCode() : 0);
    return result;
  }

  @Override
  public final EpoxyModel m(long id) {
    super.m(id);
    return this;
  }

  @Override
  public final String toString() {
    // The click callback is left out of this text, although equals and hashCode include it.
    StringBuilder builder = new StringBuilder("BeautyFilterModel_{");
    builder.append("title=").append(getTitle());
    builder.append(", ").append("selected=").append(getSelected());
    builder.append(", ").append("resId=").append(getResId());
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public final void u(float percentVisibleHeight, float percentVisibleWidth,
      int bottomOffset, int topOffset, Object view) {
    // Nothing to do for this model.
  }

  @Override
  public final void v(int visibilityState, Object view) {
    // Nothing to do for this model.
  }

  @Override
  public final void x(Object holder) {
    super.x((ViewBindingHolder) holder);
  }
}
