/*
 * Bottom sheet that lists accounts from the activity-scoped UserCenterViewModel in an
 * AccountAdapter. The adapter is built in onCreate and attached to the list again in each
 * onViewCreated. Item clicks and the result of loadAccounts are handled by
 * unnamed.SwitchIdentityCallback objects, each given this dialog and either 0 or 1. The progress
 * bar is made visible just before the load starts.
 */
package com.selretix.chanjing.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogSwitchIdentityBinding
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SwitchIdentityDialog : BottomSheetDialogFragment() {

    /**
     * internal rather than private, so the rest of the module can reach the binding; the getter
     * throws outside the span from onCreateView to onDestroyView.
     */
    internal var _binding: DialogSwitchIdentityBinding? = null
    internal val binding get() = _binding!!

    internal lateinit var accountAdapter: AccountAdapter
    /**
     * Shared with the host activity through Koin, so the account data outlives this sheet.
     */
    internal val userCenterViewModel: UserCenterViewModel by activityViewModel()
    
    private var dismissListener: (() -> Unit)? = null
    private var successListener: (() -> Unit)? = null

    
    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }
    
    fun setOnSuccessListener(listener: () -> Unit) {
        successListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountAdapter = AccountAdapter(userCenterViewModel, true)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSwitchIdentityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every dismissal, whether from the close icon or another caller, after the fragment's
     * own dismiss handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke() 
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener { dismiss() }

        binding.rvIdentities.adapter = accountAdapter
        
        accountAdapter.onItemClick = unnamed.SwitchIdentityCallback(this, 0)

        binding.progressBar.visibility = View.VISIBLE
        userCenterViewModel.loadAccounts(unnamed.SwitchIdentityCallback(this, 1))
    }

    companion object {
    }
}
