/*
 * Ranks model parameter fields into fixed display sections: aspect ratio first, then any duration
 * field, then clarity or resolution mode, then image count, with every other field last.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.aicreative.proto.creativeDurationFields

class CreativeFieldComparator : Comparator<AigcModelsList.Model.Field> {
  override fun compare(a: AigcModelsList.Model.Field, b: AigcModelsList.Model.Field): Int {
    return parameterSectionOrder(a).compareTo(parameterSectionOrder(b))
  }

  private fun parameterSectionOrder(field: AigcModelsList.Model.Field): Int =
    when {
      field.name == "aspect_ratio" -> 0
      // Any name listed in creativeDurationFields shares rank 1, so those fields compare as equal
      // to each other.
      field.name in creativeDurationFields -> 1
      field.name == "clarity" || field.name == "resolution_mode" -> 2
      field.name == "number_of_images" -> 3
      else -> 4
    }
}
