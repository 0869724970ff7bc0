/*
 * Forwards a click on one material item view to the adapter's onItemClick callback, passing the
 * model captured when the listener was built.
 */
package com.selretix.chanjing.ui.fragment.editor;

import android.view.View;

import com.selretix.chanjing.entity.editor.EditorMaterialModel;

public final class MaterialItemClickListener implements View.OnClickListener {

   public final MaterialFragment.MaterialAdapter adapter;

   public final EditorMaterialModel model;

   public MaterialItemClickListener(MaterialFragment.MaterialAdapter materialAdapter, EditorMaterialModel editorMaterialModel) {
      this.adapter = materialAdapter;
      this.model = editorMaterialModel;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.onItemClick.invoke(model);
   }
}
