/*
 * Keeps the speech history screen in sync with a SpeechHistoryRp. It observes the view model's
 * historyList and txt StateFlows, shows or hides the empty-state image and text, picks the
 * empty-state message and mirrors the search text in both directions. Setters and flow callbacks
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits and updates just the views they cover. Typing flows back into txt through an inverse
 * listener, and the back icon calls the control's onBackClicked.
 */
package com.selretix.chanjing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.ext.itf.ISpeechHistoryView;
import com.selretix.chanjing.ext.lib.BindingAdapterKt;
import com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto;
import com.selretix.chanjing.ext.rp.SpeechHistoryRp;
import com.selretix.chanjing.generated.callback.OnClickListener;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ActivitySpeechHistoryBindingImpl extends ActivitySpeechHistoryBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to their slots in the seven-entry array
     * from mapBindings (toolbar at 5, rv_history at 6); slots 0 to 4 are found through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private InverseBindingListener searchandroidTextAttrChanged;
    /**
     * Bit meanings: 1 historyList emitted, 2 txt emitted, 4 vm replaced, 8 control replaced, 16
     * full invalidation; bits 0x20 to 0x400 are only set locally inside executeBindings.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView4;
    /**
     * A single listener instance, created once, that forwards clicks to _internalCallbackOnClick
     * with callback id 1.
     */
    private final View.OnClickListener mCallback98;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 5);
        sparseIntArray.put(R.id.rv_history, 6);
    }

    public ActivitySpeechHistoryBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySpeechHistoryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observed fields: local field id 0 is historyList and id 1 is txt,
        // matching onFieldChange.
        super(dataBindingComponent, view, 2, (ImageView) objArr[3], (RecyclerView) objArr[6], (EditText) objArr[2], (Space) objArr[5]);
        this.searchandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // Runs on each edit of the search box and writes the text into vm.txt; if vm or
                // its flow is null, the edit is dropped. The write raises onChangeVmTxt, so the
                // text comes back through executeBindings.
                String textString = TextViewBindingAdapter.getTextString(ActivitySpeechHistoryBindingImpl.this.search);
                SpeechHistoryRp speechHistoryRp = ActivitySpeechHistoryBindingImpl.this.mVm;
                if (speechHistoryRp != null) {
                    MutableStateFlow<String> txt = speechHistoryRp.getTxt();
                    if (txt != null) {
                        txt.setValue(textString);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers once mapBindings has used them to find the
        // views.
        this.imgEmpty.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[4];
        this.mboundView4 = textView;
        textView.setTag(null);
        this.search.setTag(null);
        setRootTag(view);
        this.mCallback98 = new OnClickListener(this, 1);
        // The first rebind runs with the full-invalidation bit, so every view, listener and text
        // watcher gets set up.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 alone is enough, because the masks 0x15, 0x16 and 0x10 all contain it,
            // so every block in executeBindings runs.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Accepts only variable ids 35 (vm) and 10 (control), the same ids passed to
        // notifyPropertyChanged; any other id returns false.
        if (35 == i) {
            setVm((SpeechHistoryRp) obj);
            return true;
        } else if (10 != i) {
            return false;
        } else {
            setControl((ISpeechHistoryView) obj);
            return true;
        }
    }

    @Override // com.selretix.chanjing.databinding.ActivitySpeechHistoryBinding
    public void setVm(SpeechHistoryRp speechHistoryRp) {
        this.mVm = speechHistoryRp;
        synchronized (this) {
            // Bit 4 lies in both 0x15 and 0x16, so a new view model re-reads both flows and
            // re-registers their observers.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override // com.selretix.chanjing.databinding.ActivitySpeechHistoryBinding
    public void setControl(ISpeechHistoryView iSpeechHistoryView) {
        this.mControl = iSpeechHistoryView;
        synchronized (this) {
            // Bit 8 is not tested in executeBindings; the click handler reads mControl when the
            // click happens, so a new control needs no view update.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local field id given to updateStateFlowRegistration: 0 for historyList, 1 for
        // txt.
        if (i == 0) {
            return onChangeVmHistoryList((MutableStateFlow) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeVmTxt((MutableStateFlow) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes that arrive during
            // binding set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SpeechHistoryRp speechHistoryRp = this.mVm;
        boolean showEmpty = true;
        int emptyVisibility = 0;
        String searchText = null;
        List<VoiceCloneAudioLogsDto.Response.LogItem> historyItems = null;
        boolean historyMissing;
        String emptyText;
        if ((dirtyFlags & 0x17L) != 0L) {
            // The history part runs for bits 1, 4 or 16.
            long historyDirty = dirtyFlags & 0x15L;
            if (historyDirty != 0L) {
                MutableStateFlow<List<VoiceCloneAudioLogsDto.Response.LogItem>> historyList;
                if (speechHistoryRp != null) {
                    historyList = speechHistoryRp.getHistoryList();
                } else {
                    historyList = null;
                }
                // Registers slot 0 against the current flow and replaces any earlier one; a null
                // flow, as when vm is null, leaves nothing observed in that slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, historyList);
                if (historyList != null) {
                    historyItems = historyList.getValue();
                } else {
                    historyItems = null;
                }
                // A null vm, flow or value all count as missing; bit 0x100 or 0x80 records which
                // case applies, and 0x80 later gates the isEmpty call.
                historyMissing = historyItems == null;
                if (historyDirty != 0L) {
                    if (historyMissing) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                historyMissing = false;
                historyItems = null;
            }
            // The text part runs for bits 2, 4 or 16.
            long txtDirty = dirtyFlags & 0x16L;
            if (txtDirty != 0L) {
                MutableStateFlow<String> txt;
                if (speechHistoryRp != null) {
                    txt = speechHistoryRp.getTxt();
                } else {
                    txt = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, txt);
                if (txt != null) {
                    searchText = txt.getValue();
                }
                boolean searchEmpty;
                if (searchText != null) {
                    searchEmpty = searchText.isEmpty();
                } else {
                    // A null query counts as non-empty, so it selects the second message rather
                    // than the first.
                    searchEmpty = false;
                }
                if (txtDirty != 0L) {
                    dirtyFlags |= searchEmpty ? 64L : 32L;
                }
                // Empty query: no history at all; otherwise: no search results
                emptyText = searchEmpty ? "\u6682\u65e0\u5386\u53f2\u8bb0\u5f55" : "\u6682\u65e0\u641c\u7d22\u7ed3\u679c";
            } else {
                // This null is never applied, since the 0x16 text block below is skipped whenever
                // txtDirty is zero.
                emptyText = null;
                searchText = null;
            }
        } else {
            // Reached when none of bits 1, 2, 4 or 16 is set, for example when only the control
            // changed; then no view is touched.
            historyMissing = false;
            emptyText = null;
            searchText = null;
        }
        // Example: a list of three items gives false and an empty list gives true; a missing list
        // also gives false here, but showEmpty stays true for it.
        boolean historyEmpty = (dirtyFlags & 0x80L) != 0L && historyItems != null ? historyItems.isEmpty() : false;
        long visibilityDirty = dirtyFlags & 0x15L;
        if (visibilityDirty != 0L) {
            // The empty hint shows when the history is missing or has no items
            if (!historyMissing) {
                showEmpty = historyEmpty;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= showEmpty ? 1024L : 512L;
            }
            if (!showEmpty) {
                // Example: a null vm makes historyMissing true, so showEmpty stays true and the
                // visibility stays 0 (VISIBLE); a list of three items gives GONE.
                emptyVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            // The image and the message always share one visibility value.
            this.imgEmpty.setVisibility(emptyVisibility);
            this.mboundView4.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Listeners are installed only on full invalidation; they read mVm and mControl when
            // events fire, so later variable changes need no rewiring.
            BindingAdapterKt.setDebouncedClick(this.mboundView1, this.mCallback98);
            TextViewBindingAdapter.setTextWatcher(this.search, null, null, null, this.searchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            // The message and the search text are written together whenever txt or vm changes.
            TextViewBindingAdapter.setText(this.mboundView4, emptyText);
            TextViewBindingAdapter.setText(this.search, searchText);
        }
    }

    private boolean onChangeVmHistoryList(MutableStateFlow<List<VoiceCloneAudioLogsDto.Response.LogItem>> mutableStateFlow, int i) {
        // Only change id 0 marks the field dirty; any other id returns false and schedules
        // nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeVmTxt(MutableStateFlow<String> mutableStateFlow, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // com.selretix.chanjing.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int i, View view) {
        // The callback id is ignored because this layout registers only one click callback; with
        // no control set, the click does nothing.
        ISpeechHistoryView iSpeechHistoryView = this.mControl;
        if (iSpeechHistoryView != null) {
            iSpeechHistoryView.onBackClicked();
        }
    }
}
