package com.selretix.chanjing.ui.fragment.editor

import androidx.lifecycle.ViewModel

/** The activity-scoped view model the editor's panels share; the background-removal panel obtains it. */
class VideoEditorSharedViewModel : ViewModel()
