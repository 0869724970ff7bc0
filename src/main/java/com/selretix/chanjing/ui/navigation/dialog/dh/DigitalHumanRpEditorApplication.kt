/*
 * Checks a pending editor digital-human application against the current editor target, the session
 * state and the workspace snapshot, then emits either a Failed resolution or the output of the
 * resolving or commit work. Resolving runs emitEditorApplicationResolving. Committing runs
 * emitEditorApplicationCommit only after the snapshot shows the target scene holding the applied
 * person. Ready and Applying only re-validate through editorApplicationFailure. Exceptions from
 * either running step are caught and handed to the matching failure emitter, so they do not escape
 * to the collector.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal suspend inline fun DigitalHumanRp.resolveEditorDigitalHumanApplication(
	collector: FlowCollector<DigitalHumanRp.EditorDigitalHumanApplicationResolution>,
	value: Pair<Triple<DigitalHumanRp.DigitalHumanSessionState, EditorDigitalHumanTarget, DigitalHumanRp.EditorWorkspaceDigitalHumanSnapshot?>, EditorDigitalHumanApplicationState>
)
{
	val (editorState, application) = value
	val (sessionState, currentTarget, snapshot) = editorState
	var workspaceSnapshot: DigitalHumanRp.EditorWorkspaceDigitalHumanSnapshot? = snapshot
	// Any session state other than Ready gives a null session, and then every branch below except
	// the resolving target check emits nothing.
	val session: DigitalHumanRp.DigitalHumanSession? = (sessionState as? DigitalHumanRp.DigitalHumanSessionState.Ready)?.session
	val flow: Flow<DigitalHumanRp.EditorDigitalHumanApplicationResolution> = when (application)
	{
		is EditorDigitalHumanApplicationState.Resolving  ->
		{
			// The target is compared before the session, so a changed editor target fails the
			// application even while no session is ready.
			if (currentTarget != application.target)
			{
				flowOf(
					DigitalHumanRp.EditorDigitalHumanApplicationResolution.Failed(
						application,
						"\u7f16\u8f91\u5668\u76ee\u6807\u5df2\u53d8\u5316\uff0c\u8bf7\u91cd\u8bd5"
					)
				)
			}
			else if (session == null)
			{
				emptyFlow()
			}
			else if (session.accountId == 0L)
			{
				// A session whose accountId is 0 fails here with a fixed message instead of
				// starting the resolving work.
				flowOf(
					DigitalHumanRp.EditorDigitalHumanApplicationResolution.Failed(
						application,
						"\u8bf7\u5148\u767b\u5f55"
					)
				)
			}
			else
			{
				// This is a cold flow that passes this receiver, the application and the ready
				// session to emitEditorApplicationResolving. Anything thrown there is passed to
				// emitEditorApplicationResolvingFailure for the same application.
				flow {
					emitEditorApplicationResolving(
						this@resolveEditorDigitalHumanApplication,
						application,
						session
					)
				}.catch { cause ->
					emitEditorApplicationResolvingFailure(
						application,
						cause
					)
				}
			}
		}
		
		is EditorDigitalHumanApplicationState.Ready      ->
		{
			if (session == null)
			{
				emptyFlow()
			}
			else
			{
				// Ready, Applying and Committing all run this same check on the session, both
				// targets and the recorded accountId and epId. A non-null message becomes a Failed
				// resolution, and null emits nothing.
				val message = DigitalHumanRp.editorApplicationFailure(
					session = session,
					currentTarget = currentTarget,
					applicationTarget = application.target,
					accountId = application.accountId,
					epId = application.epId
				)
				if (message != null)
				{
					flowOf(DigitalHumanRp.EditorDigitalHumanApplicationResolution.Failed(application, message))
				}
				else
				{
					emptyFlow()
				}
			}
		}
		
		is EditorDigitalHumanApplicationState.Applying   ->
		{
			if (session == null)
			{
				emptyFlow()
			}
			else
			{
				val message = DigitalHumanRp.editorApplicationFailure(
					session = session,
					currentTarget = currentTarget,
					applicationTarget = application.target,
					accountId = application.accountId,
					epId = application.epId
				)
				if (message != null)
				{
					flowOf(DigitalHumanRp.EditorDigitalHumanApplicationResolution.Failed(application, message))
				}
				else
				{
					emptyFlow()
				}
			}
		}
		
		is EditorDigitalHumanApplicationState.Committing ->
		{
			if (session == null)
			{
				emptyFlow()
			}
			else
			{
				val message = DigitalHumanRp.editorApplicationFailure(
					session = session,
					currentTarget = currentTarget,
					applicationTarget = application.target,
					accountId = application.accountId,
					epId = application.epId
				)
				if (message != null)
				{
					flowOf(DigitalHumanRp.EditorDigitalHumanApplicationResolution.Failed(application, message))
				}
				else if (workspaceSnapshot != null)
				{
					// A snapshot of another workspace says nothing about the target scene
					if (workspaceSnapshot.workspaceScope != application.target.workspaceScope)
					{
						// Clearing the local copy sends a snapshot from another workspace into the
						// empty-flow branch, so neither a commit nor a failure is emitted for it.
						workspaceSnapshot = null
					}
					// Copied into a val so the compiler can smart-cast it after the reassignment
					// above.
					val currentSnapshot = workspaceSnapshot
					if (currentSnapshot != null)
					{
						// The scene is found by sceneKey. A missing scene fails with the same
						// message as the resolving target mismatch, and a scene whose personId
						// differs from application.result.pojo.id fails with its own message.
						val identity: EditorSceneDigitalHumanIdentity? = currentSnapshot.scenes.find { scene ->
							scene.sceneKey == application.target.sceneKey
						}
						if (identity == null)
						{
							flowOf(
								DigitalHumanRp.EditorDigitalHumanApplicationResolution.Failed(
									application,
									"\u7f16\u8f91\u5668\u76ee\u6807\u5df2\u53d8\u5316\uff0c\u8bf7\u91cd\u8bd5"
								)
							)
						}
						else if (identity.personId != application.result.pojo.id)
						{
							flowOf(
								DigitalHumanRp.EditorDigitalHumanApplicationResolution.Failed(
									application,
									"\u6570\u5b57\u4eba\u672a\u80fd\u5e94\u7528\u5230\u5f53\u524d\u5206\u955c"
								)
							)
						}
						else
						{
							// The commit runs only when the scene already carries the applied
							// person, and its exceptions go to emitEditorApplicationCommitFailure.
							flow {
								emitEditorApplicationCommit(
									this@resolveEditorDigitalHumanApplication,
									application,
									session
								)
							}.catch { cause ->
								emitEditorApplicationCommitFailure(
									application,
									cause
								)
							}
						}
					}
					else
					{
						emptyFlow()
					}
				}
				else
				{
					// Committing without any workspace snapshot emits nothing.
					emptyFlow()
				}
			}
		}
		
		// Idle and finished states never start work.
		EditorDigitalHumanApplicationState.Idle, is EditorDigitalHumanApplicationState.Completed, is EditorDigitalHumanApplicationState.Failed -> emptyFlow()
	}
	collector.emitAll(flow)
}
