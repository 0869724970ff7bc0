/*
 * Handles three click actions of ExportWaterDialog in one Function1 that ignores its argument.
 * Kind 0 only dismisses the dialog. Kind 1 and every other kind first report an event through the
 * Report singleton, then run the dialog's no-watermark or watermark export listener if one is set,
 * and dismiss last. Each branch returns Unit.INSTANCE.
 */
package unnamed;

import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ui.dialog.ExportWaterDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExportWaterDialogClickHandler implements Function1 {
    public final int kind;
    public final ExportWaterDialog dialog;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                // The event is sent before the listener runs. The DBAttributes is built from five
                // string literals, and the last two are empty.
                Report.Companion.getInstance().reportEvent(new DBAttributes("水印选择弹窗", "点击", "无水印导出", "", ""));
                Function0<Unit> onExportNoWaterClickListener = this.dialog.getOnExportNoWaterClickListener();
                // A missing listener is skipped rather than treated as an error, and the dialog is
                // still dismissed.
                if (onExportNoWaterClickListener != null) {
                    onExportNoWaterClickListener.invoke();
                }
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                Report.Companion.getInstance().reportEvent(new DBAttributes("有水印导出", "点击", "有水印导出", "", ""));
                Function0<Unit> onExportWaterClickListener = this.dialog.getOnExportWaterClickListener();
                if (onExportWaterClickListener != null) {
                    onExportWaterClickListener.invoke();
                }
                // If the listener throws, this dismiss is not reached.
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }

    public ExportWaterDialogClickHandler(ExportWaterDialog exportWaterDialog, int kind) {
        this.kind = kind;
        this.dialog = exportWaterDialog;
    }
}
