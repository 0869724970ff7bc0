/*
 * Epoxy model for one audio list row, adding value-based equality, hashing, chainable setters and
 * bind-time checks on top of AudioItemModel. Every setter calls onMutation before writing the
 * field and returns this, so rows can be configured in a chain while the base model watches for
 * late changes. equals and hashCode cover the audio item, index, the three flags, categories and
 * all four click callbacks, so any of them changing marks the model as different. The pre- and
 * post-bind hooks compare the model against its state when added, and reset returns each field to
 * its default.
 */
package com.selretix.chanjing.ui.fragment.sub.model;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingHolder;

public class AudioItemModel_ extends AudioItemModel implements GeneratedModel<ViewBindingHolder>, AudioItemModelBuilder {

   @Override
   public final boolean equals(Object obj) {
      // Compares the base model's own state first, then each field in the same order hashCode
      // folds them.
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
      // Null-safe: two null audio items count as equal, one null against a non-null does not.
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
      // Categories compare element by element through List.equals.
      if (getCategories() == null ? audioItemModel_.getCategories() != null : !getCategories().equals(audioItemModel_.getCategories())) {
         return false;
      }
      // Callbacks compare by their own equals, so two distinct function objects count as different
      // unless their class defines equality.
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
      // Folds every field as h = h * 31 + fieldHash, starting from the scaled base hash plus the
      // audio hash; booleans add 1 or 0, nulls add 0, and the int arithmetic may wrap. Because
      // onItemClick is added last without a further multiply, two models that differ only in that
      // callback differ in hash by exactly the difference of the two callbacks' hash codes.
      int hashCode = super.hashCode() * 28629151;
      return (getOnItemClick() != null ? getOnItemClick().hashCode() : 0) + (((((((((((getSelected() ? 1 : 0) + (((getEditMode() ? 1 : 0) + (((getPlaying() ? 1 : 0) + (((((getAudio() != null ? getAudio().hashCode() : 0) + hashCode) * 31) + getIndex()) * 31)) * 31)) * 31)) * 31) + (getCategories() != null ? getCategories().hashCode() : 0)) * 31) + (getOnPlayClick() != null ? getOnPlayClick().hashCode() : 0)) * 31) + (getOnCreateClick() != null ? getOnCreateClick().hashCode() : 0)) * 31) + (getOnMoreClick() != null ? getOnMoreClick().hashCode() : 0)) * 31);
   }

   @Override
   public final String toString() {
      // The four callbacks are left out of the text, though they still take part in equals and
      // hashCode.
      return "AudioItemModel_{audio=" + getAudio() + ", index=" + getIndex() + ", playing=" + getPlaying() + ", editMode=" + getEditMode() + ", selected=" + getSelected() + ", categories=" + getCategories() + "}" + super.toString();
   }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        // Checks that the model's state still matches what it was when added, using this message
        // if it changed before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        // Same check after binding, catching changes made during the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the normal add so the state recorded for validation is the one the controller
        // holds.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    public AudioItemModel_ audio(com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem audio) {
        // Runs before the field changes so the base model can react to a change made after the
        // model was added.
        onMutation();
        super.setAudio(audio);
        return this;
    }

    /**
     * Getter without a prefix, paired with the chainable setter above.
     */
    public com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem audio() {
        return super.getAudio();
    }

    public AudioItemModel_ index(int index) {
        onMutation();
        super.setIndex(index);
        return this;
    }

    public int index() {
        return super.getIndex();
    }

    public AudioItemModel_ playing(boolean playing) {
        onMutation();
        super.setPlaying(playing);
        return this;
    }

    public boolean playing() {
        return super.getPlaying();
    }

    public AudioItemModel_ editMode(boolean editMode) {
        onMutation();
        super.setEditMode(editMode);
        return this;
    }

    public boolean editMode() {
        return super.getEditMode();
    }

    public AudioItemModel_ selected(boolean selected) {
        onMutation();
        super.setSelected(selected);
        return this;
    }

    public boolean selected() {
        return super.getSelected();
    }

    public AudioItemModel_ onPlayClick(kotlin.jvm.functions.Function0<kotlin.Unit> onPlayClick) {
        onMutation();
        super.setOnPlayClick(onPlayClick);
        return this;
    }

    public kotlin.jvm.functions.Function0<kotlin.Unit> onPlayClick() {
        return super.getOnPlayClick();
    }

    public AudioItemModel_ onCreateClick(kotlin.jvm.functions.Function0<kotlin.Unit> onCreateClick) {
        onMutation();
        super.setOnCreateClick(onCreateClick);
        return this;
    }

    public kotlin.jvm.functions.Function0<kotlin.Unit> onCreateClick() {
        return super.getOnCreateClick();
    }

    public AudioItemModel_ onMoreClick(kotlin.jvm.functions.Function0<kotlin.Unit> onMoreClick) {
        onMutation();
        super.setOnMoreClick(onMoreClick);
        return this;
    }

    public kotlin.jvm.functions.Function0<kotlin.Unit> onMoreClick() {
        return super.getOnMoreClick();
    }

    public AudioItemModel_ onItemClick(kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick) {
        onMutation();
        super.setOnItemClick(onItemClick);
        return this;
    }

    public kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick() {
        return super.getOnItemClick();
    }

    /**
     * Callers may pass an empty list; reset uses an empty list here rather than null.
     */
    public AudioItemModel_ categories(java.util.List<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem.Category> categories) {
        onMutation();
        super.setCategories(categories);
        return this;
    }

    public java.util.List<com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem.Category> categories() {
        return super.getCategories();
    }

    @Override
    public AudioItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AudioItemModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AudioItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AudioItemModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AudioItemModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AudioItemModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AudioItemModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AudioItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public AudioItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public AudioItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * show, show(boolean) and hide likewise return this for chaining.
     */
    @Override
    public AudioItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public AudioItemModel_ reset() {
        // Fields are written straight through the base setters without onMutation before the base
        // reset runs.
        super.setAudio(null);
        super.setIndex(0);
        super.setPlaying(false);
        super.setEditMode(false);
        super.setSelected(false);
        super.setOnPlayClick(null);
        super.setOnCreateClick(null);
        super.setOnMoreClick(null);
        super.setOnItemClick(null);
        // The only field that resets to a non-null value; every other reference goes back to null.
        super.setCategories(java.util.Collections.emptyList());
        super.reset();
        return this;
    }
}
