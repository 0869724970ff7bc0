/*
 * Four spellings of one lookup; a null scene list throws NullPointerException, an empty one
 * NoSuchElementException.
 */
package unnamed

import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot

/** The draft's first scene; a draft without scenes throws. */
fun OralDraftSnapshot.firstScene(): EditorSceneModel = workspace.scene!!.first()

/**
 * Renamed for the JVM, where this extension would clash with the same-signature firstSceneOf
 * below.
 */
@JvmName("firstSceneOfDraft")
fun OralDraftSnapshot.firstSceneOf(): EditorSceneModel = workspace.scene!!.first()

fun firstSceneOf(snapshot: OralDraftSnapshot): EditorSceneModel = snapshot.workspace.scene!!.first()

fun OralDraftSnapshot.scene(): EditorSceneModel = workspace.scene!!.first()
