/*
 * Holds the data for one beauty filter list item (title, selected flag, image resource id and
 * click callback) on top of the BeautyFilterModel base. Chainable setters write each field and
 * plain getters read it back. Each setter calls onMutation before writing, and the bind hooks
 * recheck the state, so Epoxy can report changes made after the model was added to a controller.
 * equals and hashCode cover the base state plus all four fields, so Epoxy's diffing treats a model
 * with any changed field as changed.
 */
package com.selretix.component.dh.v.beauty.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model generated for {@link BeautyFilterModel}.
 */
public class BeautyFilterModel_ extends BeautyFilterModel implements GeneratedModel<ViewBindingHolder>, BeautyFilterModelBuilder {
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, int position) {
    // Fails if the model state changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Fails if the model state changed while it was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is registered with the controller before the debug validation runs, so it sees it already added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Calls onMutation before the base setter, so a write made after the model was added is caught
   * before it lands. It returns this so calls chain, e.g. title("Soft").selected(true).resId(r).
   */
  public BeautyFilterModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  public BeautyFilterModel_ selected(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  public boolean selected() {
    return super.getSelected();
  }

  public BeautyFilterModel_ resId(int resId) {
    onMutation();
    super.setResId(resId);
    return this;
  }

  public int resId() {
    return super.getResId();
  }

  /**
   * The callback takes part in equals and hashCode. If its class keeps Object's identity equals, a
   * new callback object on each build makes the model compare unequal even when every other field
   * matches.
   */
  public BeautyFilterModel_ clickCallback(Function0<Unit> clickCallback) {
    onMutation();
    super.setClickCallback(clickCallback);
    return this;
  }

  public Function0<Unit> clickCallback() {
    return super.getClickCallback();
  }

  /**
   * Both id overloads only forward to the base and narrow the return type, so id calls can sit in
   * the same chain as the field setters.
   */
  @Override
  public BeautyFilterModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BeautyFilterModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BeautyFilterModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BeautyFilterModel_ that = (BeautyFilterModel_) o;
    // Null-safe title check: two null titles match, and a null title never matches a non-null one.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    if (getResId() != that.getResId()) {
      return false;
    }
    if (getClickCallback() != null ? !getClickCallback().equals(that.getClickCallback()) : that.getClickCallback() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts from the base hash and folds in each field in the same order equals checks them.
    // selected adds 1 or 0, and a null title or callback adds 0.
    int result = super.hashCode();
    result = 28629151 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + getResId();
    result = 31 * result + (getClickCallback() != null ? getClickCallback().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Produces, for example, BeautyFilterModel_{title=Soft, selected=true, resId=7} followed by
    // the base text. The click callback is not included.
    StringBuilder builder = new StringBuilder("BeautyFilterModel_{");
    builder.append("title=").append(getTitle());
    builder.append(", ").append("selected=").append(getSelected());
    builder.append(", ").append("resId=").append(getResId());
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }

  /**
   * The visibility and unbind overrides only delegate to the base and add no behaviour of their
   * own.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }
}
