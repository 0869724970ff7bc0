/*
 * Turns UI events into navigation through one Navigator, with the integer kind choosing the
 * reaction. Kind 0 reports two analytics events for a tapped ComfyApp before opening its screen.
 * Kind 1 builds an oral-creation route from a digital-human dialog result, and kind 3 installs the
 * dialog dispose effect. Kind 2 goes back, and so does any other kind, after first saving a flag
 * when the argument is true.
 */
package unnamed

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ext.工具页面各工具的点击
import com.selretix.chanjing.ext.不同创作工具入口页面展示
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.mmkv.MMKVDataStore
import com.selretix.chanjing.nav.ComfyuiApp
import com.selretix.chanjing.nav.OralCreationPerson
import com.selretix.chanjing.nav.buildOralCreation
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialogDisposeEffect
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogResult
import com.selretix.chanjing.ui.script.oral.proto.OralAiApplication
import androidx.compose.runtime.DisposableEffectScope

class NavigatorCallback(val kind: Int, val navigator: Navigator) :
  (Any?) -> Any? {
  override fun invoke(p0: Any?): Any? {
    return when (kind) {
      0 -> {
        p0 as ComfyApp
        reportEvent(
          工具页面各工具的点击.copy(
            appName = p0.name,
            workflowId = p0.id.toString()
          )
        )
        // This event carries a fixed app name literal instead of the app's own name.
        reportEvent(
          不同创作工具入口页面展示.copy(
            appName = "工具页面",
            workflowId = p0.id.toString()
          )
        )
        navigator.navigate(ComfyuiApp(p0.id), ComfyNavigateOptions(29))
        Unit
      }

      1 -> {
        p0 as DigitalHumanDialogResult
        // A missing preview figure or public selection leaves the matching id null instead of
        // failing.
        buildOralCreation(
          OralCreationPerson(
            personId = p0.pojo.id,
            sourceTab = p0.sourceTab,
            avatarId = DigitalHumanResolvedModel.getPreviewFigure(p0.pojo)?.id,
            skuId = p0.publicSelection?.skuId,
            spuId = p0.publicSelection?.spuId
          )
        )?.let {
          // Navigation happens only when a route could be built; a null route makes this kind do
          // nothing.
          navigator.navigate(it, OralNavigateOptions(4))
        }
        Unit
      }

      2 -> {
        p0 as OralAiApplication
        navigator.goBack()
        Unit
      }

      3 -> {
        p0 as DisposableEffectScope
        p0.GenerateDialogDisposeEffect(navigator)
      }

      else -> {
        // False leaves the stored flag unchanged, and both values still go back.
        if (p0 as Boolean) MMKVDataStore.mComplianceSpecialTipsDialogFlag = true
        navigator.goBack()
        Unit
      }
    }
  }
}
