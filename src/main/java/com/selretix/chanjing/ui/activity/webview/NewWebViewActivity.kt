/*
 * Hosts NewWebViewFragment in fl_content and builds its argument either from url and name extras
 * or from a parcelable stored under Mavericks.KEY_ARG. onCreate lays the window out under the
 * system bars and, in dark mode, darkens the title bar and system bars. A back press first steps
 * back through the web view's history, and activity results are forwarded to the fragment.
 */
package com.selretix.chanjing.ui.activity.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.airbnb.mvrx.Mavericks
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.databinding.ActivityNewWebViewBinding
import com.selretix.chanjing.ui.vm.webview.NewWebViewArgument
import com.selretix.lib_base.util.WindowInsetsHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * @description 显示WebView的Activity
 */
@AndroidEntryPoint
class NewWebViewActivity : Hilt_NewWebViewActivity<ActivityNewWebViewBinding>() {

    private val titleSet = setOf(
        "《隐私政策》", "《用户协议》", "中国移动认证服务条款"
    )


    companion object {
        // Always passes dark mode true, and title defaults to an empty string.
        fun start(context: Context, url: String, title: String = "") {
            val intent = Intent(context, NewWebViewActivity::class.java)
            intent.putExtra(Mavericks.KEY_ARG, NewWebViewArgument(url, title))
            intent.putExtra("KEY_IS_DARK_MODE", true)
            context.startActivity(intent)
        }
    }

    private var fragment: NewWebViewFragment? = null

    override fun createViewBinding() = ActivityNewWebViewBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        val argument = intent.getParcelableExtra<NewWebViewArgument>(Mavericks.KEY_ARG)
        val title = argument?.title
    }

    override fun initView(savedInstanceState: Bundle?) {


        val url = intent.getStringExtra("url")
        val name = intent.getStringExtra("name")

        // The argument is built from url and name only when both extras exist and name is one of
        // the two policy titles or contains "认证服务". For example, name "《用户协议》" gives
        // NewWebViewArgument(url, "《用户协议》"). Any other name falls back to the parcelable, and an
        // exception there yields null.
        val newArgument: NewWebViewArgument? = if (url != null && name != null) {
            val bundle = intent.extras
            try {
                if (name in setOf("《隐私政策》", "《用户协议》") || name.contains("认证服务")) {
                    NewWebViewArgument(url, name)
                } else {
                    bundle?.getParcelable(Mavericks.KEY_ARG)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            intent.extras?.getParcelable(Mavericks.KEY_ARG)
        }
        // With no argument from either path, finish asks the activity to close.
        if (newArgument == null) {
            finish()
        }



        // 添加fragment
        val fragmentManager = supportFragmentManager
        // A fragment already in the container, for example after the activity is recreated, is
        // reused, so no second one is added.
        fragment = fragmentManager.findFragmentById(R.id.fl_content) as? NewWebViewFragment
        if (fragment == null) {
            // 开启一个事务
            val ft = fragmentManager.beginTransaction()

            // 创建fragment
            fragment = NewWebViewFragment()

            // The argument goes under Mavericks.KEY_ARG so the fragment reads it as its Mavericks
            // argument.
            fragment?.arguments = bundleOf(Mavericks.KEY_ARG to newArgument)
            // 添加到容器中
            ft.add(R.id.fl_content, fragment!!, null)

            // 提交事务
            ft.commit()
        }

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on to the fragment, which is not told about them otherwise.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    /*
    * 防止webview返回时连退栈
    * */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the web view has history, back only goes back one page. The activity closes only
        // once the history is empty.
        if (fragment?.binding?.webView?.canGoBack() == true) {
            fragment?.binding?.webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the status and navigation bars, which are made transparent.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT

        val windowInsetsController =
            WindowCompat.getInsetsController(window, viewBinding.root)
        windowInsetsController.isAppearanceLightStatusBars = true

        windowInsetsController.isAppearanceLightNavigationBars = true

        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE


        // The default is true, so dark colours apply unless the extra is explicitly false, and
        // they replace the light system-bar settings above.
        if (intent.getBooleanExtra("KEY_IS_DARK_MODE", true)) {
            viewBinding.root.setBackgroundColor(getColor(R.color._black_090D17))
            viewBinding.tvTitle.setTextColor(Color.WHITE)
            viewBinding.divider.setBackgroundColor(getColor(R.color._4A4A52))
            viewBinding.ivBack.setImageResource(R.drawable.ic_arrow_back_white)
            WindowInsetsHelper.setSystemBarColors(
                this,
                App.instance.getColor(R.color._black_090D17),
                App.instance.getColor(R.color._black_090D17)
            )
        }
    }
}
