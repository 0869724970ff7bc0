/*
 * Shows a non-cancelable update prompt whose texts come from fragment arguments, then opens an app
 * store page for this app's own package. onCreateView inflates the binding and routes both buttons
 * through UiAssistant's protected click listener to onClick. onViewCreated sizes the window and
 * fills the texts, hiding the cancel button when isForceUpdate is set. Pressing update runs a
 * fallback chain in jumpToAppMarket: the store mapped to the device brand, then each installed
 * store listed by AppMarketLauncher, then a generic market: URI, then a web page, and finally a
 * toast.
 */
package com.selretix.chanjing.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.UiAssistant
import com.selretix.chanjing.databinding.DialogAppUpdateAlertBinding
import com.hjq.toast.Toaster

class AppUpdateAlertDialog : DialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every later access uses !!, so onClick and onViewCreated rely on
     * onCreateView having run first.
     */
    private var binding: DialogAppUpdateAlertBinding? = null

    companion object {}
    /**
     * The clicked view is matched against the two buttons; any other view does nothing. Update
     * leaves the dialog showing, so a forced update keeps the screen blocked after the store
     * opens.
     */
    override fun onClick(v: View?) {
        if (v == binding!!.tvCancel) {
            dismiss()
            return
        }

        if (v == binding!!.tvUpdate) {
            jumpToAppMarket(requireContext())
            return
        }
    }

    /**
     * Each stage returns as soon as a launch succeeds, so later fallbacks run only when the
     * earlier ones find nothing or fail.
     */
    private fun jumpToAppMarket(context: Context) {
        val packageName = context.packageName
        timber.log.Timber.tag("AppMarketLauncher")
            .d("开始跳转到应用市场，目标应用：$packageName")

        // 获取设备品牌
        val brand = android.os.Build.BRAND.lowercase(java.util.Locale.getDefault())

        // 优先尝试品牌应用市场
        com.selretix.chanjing.utils.AppMarketLauncher.packageByBrand[brand]?.let { brandMarketPackage ->
            if (isMarketInstalled(
                    context,
                    brandMarketPackage
                )
            ) {
                timber.log.Timber.tag("AppMarketLauncher").d("检测到品牌应用市场：$brandMarketPackage")
                // When the brand store is installed but launchMarket returns false, control falls
                // through to the general scan, which may try the same package again if
                // marketsByPackage also lists it.
                if (com.selretix.chanjing.utils.AppMarketLauncher.launchMarket(
                        context,
                        brandMarketPackage,
                        packageName
                    )
                ) {
                    timber.log.Timber.tag("AppMarketLauncher").d("成功跳转到品牌应用市场")
                    return
                }
            }
        }

        // 尝试跳转到任何已安装的应用市场
        val installedMarkets =
            com.selretix.chanjing.utils.AppMarketLauncher.marketsByPackage.entries.filter {
                // filter keeps the map's iteration order, and the Pair conversion lets the loop
                // below destructure package and info.
                isMarketInstalled(context, it.key)
            }.map { Pair(it.key, it.value) }

        timber.log.Timber.tag("AppMarketLauncher")
            .d("找到已安装的应用市场：${installedMarkets.size}个")

        // The first market that launches ends the method, so the markets are tried in the order
        // marketsByPackage lists them.
        for ((marketPackage, marketInfo) in installedMarkets) {
            timber.log.Timber.tag("AppMarketLauncher")
                .d("尝试打开：${marketInfo.name} ($marketPackage)")
            if (com.selretix.chanjing.utils.AppMarketLauncher.launchMarket(
                    context,
                    marketPackage,
                    packageName
                )
            ) {
                timber.log.Timber.tag("AppMarketLauncher")
                    .d("成功跳转到：${marketInfo.name}")
                return
            }
        }

        // 没有成功跳转到任何应用市场时，尝试通用market协议
        timber.log.Timber.tag("AppMarketLauncher").d("未找到已安装的应用市场，尝试通用market协议")
        // Reached when no listed store is installed or every launchMarket call returned false.
        // startActivity throws when no activity handles the market: scheme, and that exception
        // drives the web fallback.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$packageName")
                // NEW_TASK lets startActivity succeed even when the context passed in is not an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            timber.log.Timber.tag("AppMarketLauncher").d("通用market协议跳转成功")
        } catch (e: Exception) {
            timber.log.Timber.tag("AppMarketLauncher")
                .e("通用market协议跳转失败：${e.message}")

            // 最终备选方案：使用浏览器打开应用商店
            timber.log.Timber.tag("AppMarketLauncher").d("尝试使用浏览器跳转")
            try {
                // An https VIEW intent can be handled by any browser, so this works without a
                // store app installed.
                val webIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(webIntent)
                timber.log.Timber.tag("AppMarketLauncher").d("浏览器跳转成功")
            } catch (e2: Exception) {
                timber.log.Timber.tag("AppMarketLauncher")
                    .e("浏览器跳转失败：${e2.message}")
                // Last resort once both intents have thrown; the user is asked to update through a
                // store search instead.
                Toaster.show("无法打开应用商店，请在应用商店搜索「示例应用」完成更新")
            }
        }
    }

    // 能取到包信息即视为该应用市场已安装
    private fun isMarketInstalled(context: Context, marketPackage: String): Boolean {
        return try {
            // Flags 0 requests no extra package details; any exception, not only a missing
            // package, makes the result false.
            context.packageManager.getPackageInfo(marketPackage, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog)
        // Back presses and outside taps cannot close the dialog; only the cancel button's
        // dismiss() does, and in forced mode that button is hidden.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because DialogFragment attaches the returned root itself.
        binding = DialogAppUpdateAlertBinding.inflate(inflater, container, false)
        with(UiAssistant) {
            // with(UiAssistant) brings the setProtectedClickListener extension into scope; both
            // buttons call onClick.
            binding!!.tvCancel.setProtectedClickListener(this@AppUpdateAlertDialog)
            binding!!.tvUpdate.setProtectedClickListener(this@AppUpdateAlertDialog)
        }
        binding!!.tvCancel.paint.isFakeBoldText = true
        binding!!.tvUpdate.paint.isFakeBoldText = true
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog window exists by this point. Width is 320 dp in pixels, e.g. 960 px at
        // density 3.0, and reassigning attributes applies the new size.
        dialog?.window?.apply {
            attributes = dialog?.window?.attributes?.apply {
                width = with(UiAssistant) { 320f.dpToPx(requireContext()) }.toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        val title = arguments?.getString("title")
        val desc = arguments?.getString("desc")
        // getBoolean yields false for a missing key and == true also covers null arguments, so a
        // dialog without arguments shows the optional update.
        val isForceUpdate = arguments?.getBoolean("isForceUpdate") == true
        val cancelButtonText = arguments?.getString("cancelButtonText")
        val updateButtonText = arguments?.getString("updateButtonText")

        // Each text falls back to a built-in default when its argument is null; forced mode never
        // reads cancelButtonText.
        if (isForceUpdate) {
            binding!!.tvTitle.text = title ?: "更新后继续使用"
            binding!!.tvDesc.text = desc ?: "为保证你能正常创作与生成内容，请更新到最新版本后继续使用。"
            binding!!.tvCancel.visibility = View.GONE
            binding!!.tvUpdate.text = updateButtonText ?: "立即更新"
        } else {
            binding!!.tvTitle.text = title ?: "发现新版本"
            binding!!.tvDesc.text = desc ?: "我们对创作体验做了优化，也提升了稳定性，建议更新后使用。"
            binding!!.tvCancel.visibility = View.VISIBLE
            binding!!.tvCancel.text = cancelButtonText ?: "稍后再说"
            binding!!.tvUpdate.text = updateButtonText ?: "去更新"
        }
    }
}
