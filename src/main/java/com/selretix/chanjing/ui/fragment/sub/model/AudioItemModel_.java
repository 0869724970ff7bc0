package com.selretix.chanjing.ui.fragment.sub.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;

/**
 * Epoxy model for one audio row. equals and hashCode cover every property, including callbacks, so
 * a change to any of them makes Epoxy rebind the row.
 */
public class AudioItemModel_ extends AudioItemModel implements GeneratedModel<ViewBindingHolder>, AudioItemModelBuilder {

   @Override
   public final void D(EpoxyHolder epoxyHolder) {
   }

   @Override
   public final void E(EpoxyHolder epoxyHolder) {
   }

   @Override
   public final void x(EpoxyHolder epoxyHolder) {
      super.x((ViewBindingHolder) epoxyHolder);
   }

   @Override
   public final void a(int i, Object obj) {
      y(i, "The model was changed during the bind call.");
   }

   @Override
   public final void b(int i, Object obj) {
      y(i, "The model was changed between being added to the controller and being bound.");
   }

   @Override
   public final void c(EpoxyController epoxyController) {
      epoxyController.addInternal(this);
      d(epoxyController);
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof AudioItemModel_)) {
         return false;
      }
      if (!super.equals(obj)) {
         return false;
      }
      AudioItemModel_ audioItemModel_ = (AudioItemModel_) obj;
      // Nullable properties are compared null-safely. Callbacks are compared with equals, so a
      // different callback object makes two models unequal.
      if (getAudio() == null ? audioItemModel_.getAudio() != null : !getAudio().equals(audioItemModel_.getAudio())) {
         return false;
      }
      if (getIndex() != audioItemModel_.getIndex()) {
         return false;
      }
      if (getPlaying() != audioItemModel_.getPlaying()) {
         return false;
      }
      if (getEditMode() != audioItemModel_.getEditMode()) {
         return false;
      }
      if (getSelected() != audioItemModel_.getSelected()) {
         return false;
      }
      if (getCategories() == null ? audioItemModel_.getCategories() != null : !getCategories().equals(audioItemModel_.getCategories())) {
         return false;
      }
      if (getOnPlayClick() == null ? audioItemModel_.getOnPlayClick() != null : !getOnPlayClick().equals(audioItemModel_.getOnPlayClick())) {
         return false;
      }
      if (getOnCreateClick() == null ? audioItemModel_.getOnCreateClick() != null : !getOnCreateClick().equals(audioItemModel_.getOnCreateClick())) {
         return false;
      }
      if (getOnMoreClick() == null ? audioItemModel_.getOnMoreClick() != null : !getOnMoreClick().equals(audioItemModel_.getOnMoreClick())) {
         return false;
      }
      if (getOnItemClick() == null ? audioItemModel_.getOnItemClick() != null : !getOnItemClick().equals(audioItemModel_.getOnItemClick())) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The super hash is multiplied by a fixed factor, then each property is folded in with 31.
      // Null adds 0, true adds 1, and overflow wraps around. Example: super 0, audio null, index 2
      // gives (0·31 + 2)·31 = 62, and playing true raises it to 63.
      int hashCode = super.hashCode() * 28629151;
      return (getOnItemClick() != null ? getOnItemClick().hashCode() : 0) + (((((((((((getSelected() ? 1 : 0) + (((getEditMode() ? 1 : 0) + (((getPlaying() ? 1 : 0) + (((((getAudio() != null ? getAudio().hashCode() : 0) + hashCode) * 31) + getIndex()) * 31)) * 31)) * 31)) * 31) + (getCategories() != null ? getCategories().hashCode() : 0)) * 31) + (getOnPlayClick() != null ? getOnPlayClick().hashCode() : 0)) * 31) + (getOnCreateClick() != null ? getOnCreateClick().hashCode() : 0)) * 31) + (getOnMoreClick() != null ? getOnMoreClick().hashCode() : 0)) * 31);
   }

   @Override
   public final EpoxyModel m(long j) {
      super.m(j);
      return this;
   }

   @Override
   public final String toString() {
      // The callbacks are left out of the text.
      return "AudioItemModel_{audio=" + getAudio() + ", index=" + getIndex() + ", playing=" + getPlaying() + ", editMode=" + getEditMode() + ", selected=" + getSelected() + ", categories=" + getCategories() + "}" + super.toString();
   }

   @Override
   public final void u(float f, float f2, int i, int i2, Object obj) {
   }

   @Override
   public final void v(int i, Object obj) {
   }

   @Override
   public final void x(Object obj) {
      super.x((ViewBindingHolder) obj);
   }
}
