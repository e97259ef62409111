/*
 * Runs one of nine unrelated deferred actions as a single no-argument function. kind picks the
 * branch, and any value outside 0 to 7 takes the final named-work update branch. The branches
 * share no state; each one reads or changes only the three objects it was given, and some lock
 * those objects. Kind 2 returns a Boolean, kind 4 returns the visitor it walked with, and kind 7
 * returns null or rethrows. The other branches return Unit, except that the last can return null
 * when a work spec lookup fails.
 */
package unnamed

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.view.View
import java.util.Arrays
import java.util.UUID
import kotlin.jvm.internal.Ref
import pl.braberex.better_player.BetterPlayer

/**
 * kind picks the action; first, second and third are cast to the types that branch expects,
 * so a mismatch throws ClassCastException.
 */
class ActionFunction0(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int, // Corresponding to the 'when' branches
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val player = first as BetterPlayer
                val uuid = second as UUID
                val observer = third as WorkObserver
                // Only registers the observer on the lookup for uuid; anything observed arrives
                // later through the observer, not through this return value.
                player.workManager.getWorkInfoById(uuid).observe(observer)
                return Unit
            }
            1 -> {
                val valid = first as Ref.BooleanRef
                val connectivityManager = second as ConnectivityManager
                val callback = third as NetworkStateCallback
                // The flag is read at call time rather than when this object was built, so a
                // callback whose registration never set it is skipped. ConnectivityManager throws
                // IllegalArgumentException when asked to unregister a callback it does not hold.
                if (valid.element) {
                    WorkLogger.get().debug(
                        NetworkRequestConstraint.TAG,
                        "NetworkRequestConstraintController unregister callback"
                    )
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                return Unit
            }
            2 -> {
                val event = first as String
                val integration = second as ReplayIntegration
                val eventRecentlyEmitted = third as Ref.BooleanRef
                // Only names that start with "$" (case-sensitive) qualify, minus two excluded
                // names. For example "$a" goes on, while "$snapshot" and "click" return false
                // without taking the lock or touching the shared ref.
                val isReplayEvent = event.startsWith("\$", false) && !event.equals("\$feature_flag_called") && !event.equals("\$snapshot")
                if (!isReplayEvent) {
                    return false
                }

                var shouldFlush = false
                // The pending check and the claim happen under one lock, so of two events racing
                // past the time window only one sets snapshotPending and flushes.
                synchronized(integration.lock) {
                    if (!integration.snapshotPending) {
                        val lastSnapshotAt = integration.lastSnapshotAt
                        // Uses the configured date provider when the config and provider are
                        // present, otherwise the system clock.
                        val startMs = integration.config?.dateProvider?.currentTimeMillis() ?: System.currentTimeMillis()
                        // This throttles flushes to one per 30000 ms window. With lastSnapshotAt
                        // 100000, a time of 129999 gives 29999 and no flush, while 130000 flushes.
                        // A null lastSnapshotAt always flushes. While snapshotPending stays true,
                        // later events return false.
                        if (lastSnapshotAt == null || (startMs - lastSnapshotAt) >= 30000L) {
                            integration.snapshotPending = true
                            shouldFlush = true
                        }
                    }
                }
                // The decision is also written to the caller's ref, so the caller sees it after
                // the lambda has run.
                eventRecentlyEmitted.element = shouldFlush

                return shouldFlush
            }
            3 -> {
                val walker = first as ReplayIntegration
                val view = second as View
                val frame = third as CaptureFrame
                // settled is reset to false before re-evaluation, so a view that matches its
                // snapshot without forceEvaluate ends this branch not settled.
                frame.traversalStarted = true
                frame.traversalCount++
                frame.settled = false
                if (!walker.matchesSnapshot(view, frame) || frame.forceEvaluate) {
                    // Settled only for a view with its own content whose animation is not running.
                    val potentiallyOpaque = if (!walker.isPlainRender() && !frame.suppressed &&
                        (view.hasTransientState() || walker.hasOwnContent(view))
                    ) {
                        val animation = view.animation
                        // A started animation counts as settled only once it has ended, and
                        // view.animation is read again for that check. A missing or unstarted
                        // animation counts as settled.
                        if (animation != null && animation.hasStarted()) {
                            val current = view.animation
                            current != null && current.hasEnded()
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                    frame.settled = potentiallyOpaque
                }
                // Borrow the frame's draw-time targets under its lock; a target set without
                // a list is marked invalid.
                val targets: Pair<Any?, Any?>? = synchronized(frame.lock) {
                    // A borrowed target list is counted in inUse and given back under the same
                    // lock after the walk, so the list can be read outside the lock.
                    val active = frame.drawTimeTargets
                    if (active != null && !active.invalid && !frame.suppressed) {
                        val list = active.targets
                        if (list != null) {
                            active.inUse++
                            return@synchronized Pair(active.key, list)
                        }
                        active.invalid = true
                    }
                    null
                }
                if (targets != null) {
                    // The walk state object is reused across calls, so every field and the depth
                    // stack must be reset here. Leftover visited entries or counters would skew
                    // the match count.
                    val walk = walker.drawTimeWalk
                    val listDrawTimeTargets = targets.second as List<*>
                    walk.visited.clear()
                    walk.aborted = false
                    walk.truncated = false
                    walk.expectedTargets = listDrawTimeTargets
                    walk.matchedTargets = 0
                    walk.missedTarget = false
                    val stack = walk.depthStack
                    val values = stack.values
                    Arrays.fill(values, 0, values.size, 0)
                    stack.size = 0
                    stack.overflowed = false
                    // True when the walk did not account for every target.
                    val walkMissedTargets = try {
                        walker.walk(view, walk, false)
                        // An aborted walk always counts as missed. Otherwise a flagged miss or a
                        // count mismatch does, e.g. 3 expected targets with 2 matched.
                        if (!walk.aborted) {
                            val expected = walk.expectedTargets
                            var missed = walk.missedTarget
                            if (expected != null) {
                                missed = missed || walk.matchedTargets != expected.size
                            }
                            missed
                        } else {
                            true
                        }
                    } catch (e: Throwable) {
                        // A failing walk is logged and treated as a miss, so the target set gets
                        // invalidated instead of the exception escaping.
                        LogFormat.log("Session Replay draw-time mask walk failed: ", e, '.', walker.config.logger)
                        true
                    }
                    val key = targets.first as TargetsKey
                    synchronized(frame.lock) {
                        val active = frame.drawTimeTargets
                        // The borrow is returned only if the frame still holds the same target
                        // set, found by key. If the set was replaced during the walk, the new
                        // set's inUse and validity are left alone.
                        if (active != null && active.key == key) {
                            active.inUse--
                            if (walkMissedTargets) {
                                active.invalid = true
                            }
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val listener = first as WalkListener
                val walker = second as ReplayIntegration
                val view = third as View

                // A new visitor is made for each call and handed back after the walk, so each
                // caller reads its own results.
                val visitor = VisitNode(false, listener)
                walker.walk(view, visitor, false)
                return visitor
            }
            5 -> {
                val resume = first as Function1<*, *>
                val distinctId = second as String
                val appId = third as String

                val channel = FlutterBridge.channel
                // With no channel attached, the failure goes to resume right away and no call is
                // made.
                if (channel == null) {
                    ResultCallbacks.fail("no Flutter engine attached", resume)
                    return Unit
                }
                // runCatching only catches errors thrown while dispatching; the later reply goes
                // through PushIdentityResult, which wraps resume.
                val result = runCatching {
                    channel.invokeMethod(
                        "pushIdentityProvider",
                        mapOf(
                            "distinctId" to distinctId,
                            "appId" to appId,
                        ),
                        PushIdentityResult(resume),
                    )
                }
                // A dispatch failure is passed to resume along with its message instead of being
                // thrown.
                result.onFailure { ResultCallbacks.fail("pushIdentityProvider dispatch failed: ${it.message}", resume) }
                return Unit
            }
            6 -> {
                val bridge = first as FlutterBridge
                val screenshot = second as Bitmap
                val done = third as PixelsCallback
                bridge.sendScreenshot(screenshot, done)
                return Unit
            }
            7 -> {
                val progressUpdater = first as WorkProgressUpdater
                val id = second as UUID
                val progress = third as ProgressData

                val workSpecId = id.toString()
                WorkLogger.get().debug(WorkProgressUpdater.TAG, "Updating progress for $id ($progress)")

                val workDatabase = progressUpdater.workDatabase
                // The spec check and the progress write share one transaction; endTransaction in
                // finally closes it even when the missing-spec exception is thrown.
                workDatabase.beginTransaction()
                val future = try {
                    val spec = workDatabase.workSpecDao().getWorkSpec(workSpecId)
                    // A missing spec throws, which is logged and rethrown; endTransaction still runs in
                    // finally.
                    if (spec == null) {
                        throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                        )
                    }
                    // Progress is stored only for RUNNING work. Other states log a warning, yet
                    // the transaction is still marked successful.
                    if (spec.state == WorkState.RUNNING) {
                        val workProgress = WorkProgress(workSpecId, progress)
                        val workProgressDao = workDatabase.progressDao()
                        DatabaseUtils.perform(
                            workProgressDao.database,
                            false,
                            true,
                            ContinuationDispatch(15, workProgressDao, workProgress)
                        )
                    } else {
                        WorkLogger.get().warning(WorkProgressUpdater.TAG, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                    }
                    workDatabase.setTransactionSuccessful()
                    null
                } catch (throwable: Throwable) {
                    WorkLogger.get().error(WorkProgressUpdater.TAG, "Error updating Worker progress", throwable)
                    throw throwable
                } finally {
                    workDatabase.endTransaction()
                }
                // Any failure has already been rethrown above, so reaching this line always
                // returns null.
                return future
            }
            else -> {
                val updater = first as WorkUpdater
                val name = second as String
                val options: WorkRequestData = third as UpdateData

                var result: Any? = null
                val workSpecDao = updater.workDatabase.workSpecDao()
                val infoList = workSpecDao.getStatesForName(name)
                // More than one entry under the name means a chain of work, which this update path
                // rejects before changing anything.
                if (infoList.size > 1) {
                    throw UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                }
                val info = infoList.firstOrNull()
                // With nothing under the name, the request is enqueued as new work with the KEEP
                // policy.
                if (info == null) {
                    val requests = listOf(options)
                    val op = EnqueueRequest(updater, name, ReplacePolicy.KEEP, requests, 0)
                    OperationLauncher.launch(op)
                    result = Unit
                } else {
                    val workSpecId = info.id
                    val workSpec = workSpecDao.getWorkSpec(workSpecId)
                    if (workSpec == null) {
                        Errors.illegalState("WorkSpec with $workSpecId, that matches a name \"$name\", wasn't found")
                    } else {
                        // Only a periodic existing spec gets past this check; any other kind
                        // throws before the database is touched.
                        if (!workSpec.isPeriodic()) {
                            throw UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                        }
                        // Cancelled work is not updated in place. Its spec is deleted and the
                        // request is enqueued fresh under the same name.
                        if (info.state == WorkState.CANCELLED) {
                            workSpecDao.delete(workSpecId)
                            val newOneTime = listOf(options)
                            val keepOp = EnqueueRequest(updater, name, ReplacePolicy.KEEP, newOneTime, 0)
                            OperationLauncher.launch(keepOp)
                            result = Unit
                        } else {
                            // The new request's spec is copied onto the existing id, so the update
                            // writes over the same record instead of adding one.
                            val copy = WorkSpecRecord.copyWith(options.workSpec, info.id, null, null, 0, 0L, 0, 0, 0L, 0, 33554430)

                            val processor = updater.processor
                            val wdb = updater.workDatabase
                            val config = updater.configuration
                            val schedulers = updater.schedulers
                            val workSpecToUpdate = copy
                            val tags = options.tags

                            val id = workSpecToUpdate.id
                            val existing = wdb.workSpecDao().getWorkSpec(id)
                            if (existing == null) {
                                Errors.illegalArgument("Worker with $id doesn't exist")
                            } else {
                                // Finished work is left as it is, but the branch still returns
                                // Unit.
                                if (!existing.state.isFinished()) {
                                    // xor is true when exactly one side is periodic. For example,
                                    // a periodic existing spec and a one-time update give "Can't
                                    // update Periodic Worker to OneTime Worker".
                                    val typeChanged = existing.isPeriodic() xor workSpecToUpdate.isPeriodic()
                                    if (typeChanged) {
                                        val fromType = if (existing.isPeriodic()) "Periodic" else "OneTime"
                                        val toType = if (workSpecToUpdate.isPeriodic()) "Periodic" else "OneTime"
                                        throw UnsupportedOperationException(
                                            "Can't update $fromType Worker to $toType Worker. " +
                                                    "Update operation must preserve worker's type."
                                        )
                                    }
                                    var wasEnqueued = true
                                    // Work that has no worker in the processor is cancelled in
                                    // every scheduler and rescheduled after the transaction.
                                    // Running work is left alone, and wasEnqueued tells the
                                    // transaction which case applies.
                                    synchronized(processor.lock) {
                                        if (processor.getWorker(id) == null) {
                                            wasEnqueued = false
                                        }
                                    }
                                    if (!wasEnqueued) {
                                        for (scheduler in schedulers) {
                                            scheduler.cancel(id)
                                        }
                                    }

                                    val transaction = WorkTransaction(
                                        wdb,
                                        id,
                                        existing,
                                        workSpecToUpdate,
                                        schedulers,
                                        tags,
                                        wasEnqueued,
                                        updater
                                    )
                                    wdb.runInTransaction(transaction)

                                    if (!wasEnqueued) {
                                        // Rescheduling happens only after the transaction commits,
                                        // so the schedulers see the updated spec.
                                        SchedulerRunner.schedule(config, wdb, schedulers)
                                    }
                                }
                                result = Unit
                            }
                        }
                    }
                }
                return result
            }
        }
    }
}
