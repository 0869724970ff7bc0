/*
 * Handles one server response for a ScriptLoadingFragment. Kind 0 expects a DataResponse carrying
 * a ThinkResponse, and every other kind expects a ResponseDto carrying a String. Both treat code 0
 * as success and 20002 as insufficient benefits. Any other code shows an error on the fragment
 * with the response message. The stored request and report data are used only to build the
 * recharge dialog.
 */
package unnamed;

import android.util.Log;

import androidx.activity.ComponentActivity;

import com.selretix.chanjing.entity.DataResponse;
import com.selretix.chanjing.ext.net.ResponseDto;
import com.selretix.chanjing.repo.script.SubmitScriptV4Request;
import com.selretix.chanjing.repo.script.ThinkResponse;
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData;
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog;
import com.selretix.chanjing.ui.script.ScriptLoadingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScriptResponseHandler2 implements Function1 {
    public final int kind;
    public final ScriptLoadingFragment fragment;
    public final SubmitScriptV4Request request;
    public final CommercializationReportData data;

    public ScriptResponseHandler2(ScriptLoadingFragment fragment, SubmitScriptV4Request request, CommercializationReportData data, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.request = request;
        this.data = data;
    }

    @Override
    public final Object invoke(Object response) {
        switch (this.kind) {
            case 0:
                DataResponse dataResponse = (DataResponse) response;
                int code = dataResponse.getCode();
                if (code != 0) {
                    if (code != 20002) {
                        Log.e("ScriptLoadingFragment", "submitScriptV4Think response error: " + dataResponse.getMsg());
                        this.fragment.showError(LogStringUtils.concatStrings("生成失败：", dataResponse.getMsg()));
                    } else {
                        // Insufficient benefits: offer a recharge and leave the screen
                        NewBeanRechargeConfirmDialog.Companion.getClass();
                        // The dialog is shown through the parent fragment manager, so it is owned
                        // by the parent and not by this fragment, which the following back press
                        // leaves. The create count comes from the stored request.
                        NewBeanRechargeConfirmDialog.Companion.newInstance("权益不足", this.request.getCreateNum(), this.data).show(this.fragment.getParentFragmentManager(), "recharge_confirm");
                        ComponentActivity activity = this.fragment.getActivity();
                        // getActivity returns null once the fragment is detached, and in that case
                        // only the dialog is shown.
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                } else if (dataResponse.getData() != null) {
                    // getType must not return null, because hashCode is called on it directly.
                    // Each hash test is paired with equals on a literal, so a colliding string
                    // still falls through.
                    String type = ((ThinkResponse) dataResponse.getData()).getType();
                    int hashCode = type.hashCode();
                    if (hashCode != -1073220148) {
                        if (hashCode != 1224578480) {
                            // An unrecognised type changes nothing on the fragment but still
                            // reaches the scroll post below.
                            if (hashCode == 1443195344 && type.equals("data_id")) {
                                this.fragment.setInputText(((ThinkResponse) dataResponse.getData()).getContent());
                            }
                        } else if (type.equals("thinking")) {
                            this.fragment.appendThink(((ThinkResponse) dataResponse.getData()).getContent());
                        }
                    } else if (type.equals("thinking_end")) {
                        // updateProgress receives 2 before progress checking starts.
                        this.fragment.updateProgress(2);
                        this.fragment.startProgressChecking();
                    }
                    // Posted to the scroll view's queue, so it runs after this handler returns;
                    // every non-null success of kind 0 reaches it.
                    this.fragment.getBinding().nestedScrollView.post(new ScriptScrollRunnable(this.fragment, 0));
                } else {
                    // A success code with null data is reported as an empty-response error.
                    this.fragment.showError("生成失败：返回数据为空");
                }
                return Unit.INSTANCE;
            default:
                // Unlike kind 0, errors here are not logged, and success neither updates progress
                // nor posts a scroll.
                ResponseDto responseDto = (ResponseDto) response;
                int code2 = responseDto.getCode();
                if (code2 != 0) {
                    if (code2 != 20002) {
                        this.fragment.showError(LogStringUtils.concatStrings("生成失败：", responseDto.getMsg()));
                    } else {
                        // Insufficient benefits: offer a recharge and leave the screen
                        NewBeanRechargeConfirmDialog.Companion.getClass();
                        NewBeanRechargeConfirmDialog.Companion.newInstance("权益不足", this.request.getCreateNum(), this.data).show(this.fragment.getParentFragmentManager(), "recharge_confirm");
                        ComponentActivity activity2 = this.fragment.getActivity();
                        if (activity2 != null) {
                            activity2.onBackPressed();
                        }
                    }
                } else if (responseDto.getData() != null) {
                    // The data must be a String, otherwise this cast throws ClassCastException.
                    this.fragment.setInputText((String) responseDto.getData());
                    this.fragment.startProgressChecking();
                } else {
                    this.fragment.showError("生成失败：返回数据为空");
                }
                return Unit.INSTANCE;
        }
    }
}
