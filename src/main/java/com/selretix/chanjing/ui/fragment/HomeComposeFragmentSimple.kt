/*
 * Hosts the Compose home screen and turns view-model events into native dialogs, top notices, a
 * bottom banner and a loading dialog. Effects from MainViewModel.uiEffectList are acted on at once
 * while the fragment is visible and not hidden; otherwise they wait in pendingEffects and are
 * replayed from onHiddenChanged. refreshHomeData is the shared refresh path. It runs from
 * onResume, from onHiddenChanged when the page is shown, and from the user-invite callback. Views,
 * listeners and collectors are set up in onViewCreated and tied to the view lifecycle, and
 * onDestroyView removes what was attached to the activity window.
 */
package com.selretix.chanjing.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.ExposureReporter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.DialogVideoEditProgressBinding
import com.selretix.chanjing.databinding.FragmentHomeComposeBinding
import com.selretix.chanjing.datastore.AppDataStore
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import com.selretix.chanjing.ext.api.MaterialApi
import com.selretix.chanjing.ext.资源加载中弹窗曝光
import com.selretix.chanjing.ext.首页底banner新手任务活动入口曝光
import com.selretix.chanjing.ext.首页底banner新手任务活动入口点击
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.manager.wx.WxMiniProgramHelper
import com.selretix.chanjing.ui.MainPageDialogManager
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.dialog.UnshelvePolicyDialog
import com.selretix.chanjing.ui.fragment.compose.LocalFragment
import com.selretix.chanjing.ui.navigation.home.screen.HomeScreen
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.chanjing.ui.notice.INoticeFragment
import com.selretix.chanjing.ui.notice.NoticeManager
import com.selretix.chanjing.ui.notice.NoticeNewUserTaskFinishCustomUI
import com.selretix.chanjing.ui.notice.NoticeServerPushCustomUI
import com.selretix.chanjing.ui.towx.WeChatAddCustomerUtils
import com.selretix.chanjing.ui.userinvite.UserInviteViewModel
import com.selretix.chanjing.ui.vm.BottomBannerType
import com.selretix.chanjing.ui.vm.MainViewModel
import com.selretix.chanjing.ui.vm.UIEffect
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.chanjing.ui.vm.water.WaterViewModel
import com.selretix.chanjing.ui.widget.FloatingNoticeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@AndroidEntryPoint
class HomeComposeFragmentSimple : Hilt_HomeComposeFragmentSimple(), INoticeFragment {
    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeComposeBinding

    /**
     * Main-looper handler; onDestroyView removes delayedTask from it, so nothing posted under that
     * Runnable runs after the view is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val delayedTask = Runnable {
    }
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val mainPageDialogManager by lazy { MainPageDialogManager(requireContext()) }

    /**
     * Its exposedKeys set is cleared each time the page is shown, so exposures can be reported
     * again on every visit.
     */
    private val exposureReporter = ExposureReporter()

    private val noticeManager by lazy {
        NoticeManager(this)
    }

    /**
     * Injected by Hilt, so it is usable from onAttach onward, which covers its use in onResume.
     */
    @Inject
    lateinit var appDataStore: AppDataStore

    /**
     * Looked up with the activity as owner, so this is the same MainViewModel instance other
     * fragments of the activity get.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    val viewModel: HomeViewModel by viewModels()
    private val userInviteViewModel: UserInviteViewModel by activityViewModels()
    /**
     * These three come from Koin's viewModel() delegate, while viewModel and userInviteViewModel
     * above come from Jetpack's delegates.
     */
    private val loadingEditVideoRp: LoadingEditVideoRp by viewModel()
    private val waterViewModel: WaterViewModel by viewModel()
    private val unshelvePolicyViewModel: UnshelvePolicyViewModel by viewModel()

    // 待处理的UI效果列表
    private val pendingEffects = mutableListOf<UIEffect>()
    /**
     * Resolved from Koin when the fragment object is constructed, not lazily.
     */
    val mFetchFileManager: FetchFileManager = get()
    val materialApi: MaterialApi = get()
    /**
     * Only one unshelve-policy dialog is tracked; refreshHomeData replaces it and the entity
     * observer dismisses it.
     */
    private var unshelvePolicyDialog: UnshelvePolicyDialog? = null
    /**
     * Kept so onDestroyView can unregister the listener added in onViewCreated.
     */
    private var windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    /**
     * Created in onViewCreated and driven by loadingEditVideoRp.doing.
     */
    private lateinit var loadingDialog: AppCompatDialog

    /**
     * Chooses a notice UI by messageType: 1, 4 and 100 use NoticeServerPushCustomUI and 3 uses
     * NoticeNewUserTaskFinishCustomUI. The values are distinct, so at most one branch runs, and
     * any other type enqueues nothing.
     */
    fun showTopNotification(uiEffect: UIEffect.ShowTopNotification) {
        //系统推送
        if (uiEffect.userMessage.messageType == 1) {
            val msg = listOf(NoticeServerPushCustomUI(requireActivity(), uiEffect.userMessage))
            noticeManager.enqueueNotices(msg)
        }
        //新手任务完成
        if (uiEffect.userMessage.messageType == 3) {
            val msg = listOf(NoticeNewUserTaskFinishCustomUI(uiEffect.userMessage))
            noticeManager.enqueueNotices(msg)
        }
        //默认配置，活动，和自定义推送
        if (uiEffect.userMessage.messageType == 4) {
            val msg = listOf(NoticeServerPushCustomUI(requireActivity(), uiEffect.userMessage))
            noticeManager.enqueueNotices(msg)
        }
        if (uiEffect.userMessage.messageType == 100) {
            val msg = listOf(NoticeServerPushCustomUI(requireActivity(), uiEffect.userMessage))
            noticeManager.enqueueNotices(msg)
        }

    }

    /**
     * Called from onResume, from onHiddenChanged when shown, and from the user-invite callback, so
     * it can run several times in one visit.
     */
    fun refreshHomeData() {
        //检查次卡状态
        mainViewModel.checkTimedFreeBenefit()
        mainViewModel.fetchNavigationConfig()

        noticeManager.requestMakeNotices()


        // When the callback fires, any showing dialog is dismissed before a new one replaces it,
        // so two never stack. listOfNotNull drops null groups before flatten: for example,
        // expired=[a], expiring7d=null, expiring15d=[b,c] and expiring30d=null give [a,b,c].
        unshelvePolicyViewModel.notifyExpiringSoon {
            if (unshelvePolicyDialog?.dialog?.isShowing == true) unshelvePolicyDialog?.dismiss()
            unshelvePolicyDialog = UnshelvePolicyDialog().apply {
                setPersonData(0, "", "", listOfNotNull(it.expired, it.expiring7d, it.expiring15d, it.expiring30d).flatten())
                show(childFragmentManager, "unshelvePolicyDialog")
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeComposeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The focus listener and the floating notice are attached to the activity window, which
        // outlives this view, so they are detached here.
        handler.removeCallbacks(delayedTask)
        windowFocusListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnWindowFocusChangeListener(it)
        }
        windowFocusListener = null

        // A FloatingNoticeView tagged "floating_notice" is looked up on the decor view and
        // removed, so it does not stay on screen after the view is destroyed.
        val parentFrame = activity?.window?.decorView as? ViewGroup
        parentFrame?.let { frame ->
            frame.findViewWithTag<FloatingNoticeView>("floating_notice")?.let {
                frame.removeView(it)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Reports the new visibility before anything else; onResume reports true as well, but only
        // when the page is not hidden.
        mainViewModel.onPageVisibilityChanged(!hidden)

        // Runs on both hide and show, so buffered effects are drained even when the page is
        // becoming hidden. Items are handled in arrival order.
        if (pendingEffects.isNotEmpty()) {
            val iterator = pendingEffects.listIterator()
            while (iterator.hasNext()) {
                val pendingEffect = iterator.next()
                if (pendingEffect is UIEffect.ShowActivityDialog) {
                    // Activity dialogs are not shown directly here; they are wrapped as a named
                    // task and handed to DialogTaskManager.
                    val task = DialogTaskManager.LambdaTask("ActivityDialog", 3) {
                        Timber.d("展示的时候触发了活动弹窗called")
                        mainPageDialogManager.enqueueActivityDialog(pendingEffect.activityDialogConfig)
                    }
                    DialogTaskManager.addDialogTask(task)

                } else if (pendingEffect is UIEffect.ShowTopNotification) {
                    Timber.d("展示新手任务完成顶部通知")
                    showTopNotification(pendingEffect)
                } else if (pendingEffect is UIEffect.ShowVipDiscountsDialog) {
                    mainPageDialogManager.queueVipDiscountsDialog()
                }
                // Every item is removed whatever its type, so buffered effects of other types are
                // dropped without action.
                iterator.remove() // 在此处移除每个处理过的 item
            }
        }

        //监听tab页面切换
        if (!hidden) {
            refreshHomeData()
            reportEvent(SimpleReport.homePageShow)
            exposureReporter.exposedKeys.clear()
        }

    }

    /**
     * refreshHomeData runs here on every resume, even while hidden; the visibility flag is only
     * set when not hidden.
     */
    override fun onResume() {
        super.onResume()
        refreshHomeData()
        viewModel.setRegisterIn3Day(appDataStore.showFreeUseInHome)
        if (!isHidden) {
            mainViewModel.onPageVisibilityChanged(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The composition is disposed when the view tree's lifecycle is destroyed, in line with
        // onDestroyView.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            // The activity is supplied as LocalViewModelStoreOwner, so view models obtained inside
            // HomeScreen are activity-scoped and can match this fragment's activityViewModels
            // instances.
            CompositionLocalProvider(
                LocalFragment provides this@HomeComposeFragmentSimple,
                LocalViewModelStoreOwner provides requireActivity(),
            ) {
                HomeScreen()
            }
        }

        // Posted so the check runs after layout, when height holds the measured value; a notice
        // that measured to zero height is left as it is.
        binding.homeNotice.post {
            if (binding.homeNotice.height != 0) {
                binding.homeNotice.visibility = View.GONE
            }
        }

        // 监听顶级窗口的焦点变化
        val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            if (hasFocus) {
                Timber.d("${requireActivity().javaClass.simpleName} 获得焦点")
            } else {
                Timber.d("${requireActivity().javaClass.simpleName} 失去焦点")
                // 关闭 Toast
                CommonToast.cancelAllToasts()
            }
        }
        windowFocusListener = focusListener
        binding.root.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
        // When the view model clears the entity to null, the tracked dialog is dismissed.
        unshelvePolicyViewModel.notifyExpiringSoonEntity.observe(viewLifecycleOwner) { entity ->
            if (entity == null) {
                unshelvePolicyDialog?.dismiss()
            }
        }
        // Collected on IO and switched to Main for view work. collectLatest cancels the handling
        // of an older banner value when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            mainViewModel.guideBottomBanner.collectLatest {
                withContext(Dispatchers.Main) {
                    val ivNoviceGuiderBottomBanner = binding.ivNoviceGuiderBottomBanner
                    // Visibility comes from hasGuideBottomBanner, not from the emitted value;
                    // it.first picks the artwork and click behaviour.
                    ivNoviceGuiderBottomBanner.visibility =
                        if (mainViewModel.hasGuideBottomBanner()) View.VISIBLE else View.GONE
                    when (it.first) {

                        // 底banner
                        BottomBannerType.HAVE_NEW_USER_TASK_BANNER_FOR_TODAY -> {
                            //首页底banner新手任务活动入口曝光埋点
                            reportEvent(首页底banner新手任务活动入口曝光)

                            ivNoviceGuiderBottomBanner.setBackgroundResource(R.drawable.home_novice_activity)
                            // Captured because inside the click lambda `it` refers to the clicked
                            // View, while the jump needs the pair's second value.
                            val bottomBanner = it
                            ivNoviceGuiderBottomBanner.setOnClickListener {
                                //首页底banner新手任务活动入口点击埋点
                                reportEvent(首页底banner新手任务活动入口点击)
                                BannerJumpUtils.jumpToActivityH5(
                                    bottomBanner.second,
                                    ivNoviceGuiderBottomBanner
                                )
                            }
                        }

                        BottomBannerType.NO_NEW_USER_TASK_BANNER_FOR_TODAY -> {
                            //首页底banner新手任务活动入口曝光埋点
                            reportEvent(首页底banner新手任务活动入口曝光)

                            ivNoviceGuiderBottomBanner.setBackgroundResource(R.drawable.home_novice_guider_blackbanner)
                            ivNoviceGuiderBottomBanner.setOnClickListener {
                                reportEvent(首页底banner新手任务活动入口点击)
                            }
                            //首页底banner新手任务活动入口点击埋点
                            binding.ivNoviceGuiderBottomBanner.postDelayed({
                                reportEvent(首页底banner新手任务活动入口点击)
                            }, 5000)


                        }

                        else -> {
                        }
                    }
                }
            }
        }
        // Not wrapped in repeatOnLifecycle, so this keeps collecting while the view exists,
        // including when stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.uiEffectList.collect { uiEffectList ->
                withContext(Dispatchers.Main) {
                    uiEffectList.forEach {
                        // Activity dialogs, top notifications and VIP discount dialogs act at once
                        // only when isVisible and not isHidden; otherwise they go to
                        // pendingEffects. The other types act whatever the visibility.
                        if (it is UIEffect.ShowActivityDialog) {
                            // 如果当前页面可见，直接显示
                            if (this@HomeComposeFragmentSimple.isVisible && !this@HomeComposeFragmentSimple.isHidden) {
                                mainPageDialogManager.enqueueActivityDialog(it.activityDialogConfig)
                            } else {
                                // 否则放入待处理列表
                                pendingEffects.add(it)
                            }
                        } else if (it is UIEffect.ShowTopNotification) {
                            if (this@HomeComposeFragmentSimple.isVisible && !this@HomeComposeFragmentSimple.isHidden) {
                                Timber.d("展示新手任务完成顶部通知")
                                showTopNotification(it)
                            } else {
                                pendingEffects.add(it)
                            }
                        } else if (it is UIEffect.ToCreateVideo) {
                            VideoEditorLauncher.launchNewTask(requireContext())
                        } else if (it is UIEffect.JoinActivityErrorToast) {
                            ToastUtil.showToast(it.msg)
                        } else if (it is UIEffect.ShowVipDiscountsDialog) {
                            // 如果当前页面可见，直接显示
                            if (this@HomeComposeFragmentSimple.isVisible && !this@HomeComposeFragmentSimple.isHidden) {
                                mainPageDialogManager.queueVipDiscountsDialog()
                            } else {
                                // 否则放入待处理列表
                                pendingEffects.add(it)
                            }
                        } else if (it is UIEffect.ClearHomePendingDialogList) {
                            // Clears the dialog manager's queue only; pendingEffects is not
                            // touched.
                            mainPageDialogManager.clearAll()
                        }

                        // 把消费过的事件再放回去处理
                        mainViewModel.prependUiEffect(it)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // 只在Fragment启动时收集事件
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.wechatQrcodeEvent
                    .filterNotNull()
                    .collect {
                        WxMiniProgramHelper.launchMiniProgram(it.url)
                        // A null session key is passed on as an empty string.
                        viewModel.loadWxBindStateWithTimeout(it.sessionKey.orEmpty())
                    }
            }
        }

        // Lets the invite flow trigger a home refresh through this fragment.
        userInviteViewModel.bindInHomeFragment({ refreshHomeData() }, this)
        WeChatAddCustomerUtils.showDialogBind(this)

        // The dialog cannot be cancelled by back press or outside touch; tapping its root view
        // dismisses it through DialogDismissListener.
        loadingDialog = requireActivity().dialog(
            DialogVideoEditProgressBinding.inflate(LayoutInflater.from(requireContext()), null, false),
            cancelable = false
        ) { dialogBinding, dialog ->
            dialogBinding.root.setOnClickListener(DialogDismissListener(this@HomeComposeFragmentSimple, dialog)::onClick)
        }
        // True shows the dialog and reports its exposure once; false dismisses it. The isShowing
        // checks keep repeated equal values from showing it again or reporting twice, and launchIn
        // ties the collection to the view lifecycle.
        loadingEditVideoRp.doing.onEach {
            if (it) {
                if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                    reportEvent(资源加载中弹窗曝光)
                }
            } else {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }
        }.defCatch().launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * The getter always returns null; it holds no reference to a live fragment.
         */
        val instance: HomeComposeFragmentSimple?
            get() = null
        const val DEFAULT_INT = 0
    }


}
