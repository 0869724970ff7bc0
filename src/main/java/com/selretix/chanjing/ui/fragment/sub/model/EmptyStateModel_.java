/*
 * Epoxy model for the empty-state view, adding equality, hashing and bind-time state checks on top
 * of EmptyStateModel. equals and hashCode cover the icon resource, title, description, button text
 * and button callback, so changing any of them makes the model compare as different. The pre- and
 * post-bind hooks compare the model with its state when added to a controller.
 */
package com.selretix.chanjing.ui.fragment.sub.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;

public class EmptyStateModel_ extends EmptyStateModel implements GeneratedModel<ViewBindingHolder>, EmptyStateModelBuilder {

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
      // Reports with this message if the model changed between being added and being bound.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(ViewBindingHolder object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Registers the model for debug validation after the normal add.
      addWithDebugValidation(controller);
   }

   @Override
   public final void unbind(ViewBindingHolder object) {
      super.unbind(object);
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof EmptyStateModel_)) {
         return false;
      }
      if (!super.equals(obj)) {
         return false;
      }
      EmptyStateModel_ emptyStateModel_ = (EmptyStateModel_) obj;
      // The icon is an int resource id and compares by value; the text fields below compare
      // null-safely.
      if (getIconRes() != emptyStateModel_.getIconRes()) {
         return false;
      }
      if (getTitle() == null ? emptyStateModel_.getTitle() != null : !getTitle().equals(emptyStateModel_.getTitle())) {
         return false;
      }
      if (getDescription() == null ? emptyStateModel_.getDescription() != null : !getDescription().equals(emptyStateModel_.getDescription())) {
         return false;
      }
      if (getButtonText() == null ? emptyStateModel_.getButtonText() != null : !getButtonText().equals(emptyStateModel_.getButtonText())) {
         return false;
      }
      // The callback compares by its own equals, so a new function object makes the models
      // unequal.
      if (getButtonClickCallback() == null ? emptyStateModel_.getButtonClickCallback() != null : !getButtonClickCallback().equals(emptyStateModel_.getButtonClickCallback())) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int hashCode = super.hashCode() * 28629151;
      // Folds iconRes, title, description, buttonText, then the callback as h = h * 31 + fieldHash
      // from the scaled base hash; nulls add 0 and the callback is added last without a multiply.
      return (getButtonClickCallback() != null ? getButtonClickCallback().hashCode() : 0) + ((((((((getIconRes() + hashCode) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getDescription() != null ? getDescription().hashCode() : 0)) * 31) + (getButtonText() != null ? getButtonText().hashCode() : 0)) * 31);
   }

   @Override
   public final EmptyStateModel_ id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final String toString() {
      // The button callback is omitted from the text.
      return "EmptyStateModel_{iconRes=" + getIconRes() + ", title=" + getTitle() + ", description=" + getDescription() + ", buttonText=" + getButtonText() + "}" + super.toString();
   }
}
