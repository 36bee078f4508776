/*
 * Dispatches a single Runnable to one of many unrelated deferred actions, chosen by the integer
 * tag given at construction. This lets one class stand in for many small callbacks posted to
 * executors or futures. Each branch casts target to the type that branch needs, so a mismatched
 * target throws when run, not when constructed. Most branches forward to one static call. Tag 4
 * resets state on an InvalidationTracker under two locks, and tag 7 drives a
 * ConstraintTrackingWorker through delegate creation, constraint checks and result setting,
 * building a tag 8 instance that later cancels its constraint job.
 */
package androidx.compose.material.ripple

import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.core.content.res.TaggedPairRunnable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.TaggedAction
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.ConstraintTrackingWorkerKt
import com.renledor.restriction.service.FocusForegroundService
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.installations.FirebaseInstallations
import com.revenuecat.purchases.amazon.AmazonBilling
import java.util.Arrays
import kotlinx.coroutines.Job

/**
 * Runs one of several deferred actions on [target], selected by [tag].
 */
class TaggedRunnable(val tag: Int, val target: Any?) : Runnable {
    override fun run() {
        // Any tag without its own branch falls through to else, which expects an AmazonBilling
        // target.
        when (tag) {
            0 -> RippleHostView.a(target as RippleHostView)
            1 -> TextInputServiceAndroid.i(target as TextInputServiceAndroid)
            2 -> FragmentTransition.b(target as ArrayList<*>, 4)
            3 -> Fragment.d(target as Fragment)
            4 -> {
                val inv = target as InvalidationTracker

                // Locks are taken outer inv.n, then inner inv.j; other code holding both must take
                // them in the same order or the two can deadlock.
                synchronized(inv.n) {
                    inv.h = false

                    synchronized(inv.j) {
                        // Every element of the boolean array is set to false and d is set inside
                        // the inner lock, so code that also locks inv.j sees both changes or
                        // neither.
                        Arrays.fill(inv.j.b, false)
                        inv.j.d = true
                    }

                    // Closing is skipped when i is null.
                    inv.i?.close()
                }
            }
            6 -> CoroutineWorker.a(target as CoroutineWorker)
            7 -> {
                val worker = target as ConstraintTrackingWorker
                // When the future is already cancelled, nothing further is done and no result is
                // set.
                if (!worker.future.isCancelled) {
                    // The safe cast yields null when the key is absent or holds a non-String, and
                    // that null takes the failure path below.
                    val className =
                        worker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME") as? String
                    val log = Logger.get()

                    if (className != null && className.isNotEmpty()) {
                        val delegate: ListenableWorker? = worker.getWorkerFactory()
                            .b(worker.getApplicationContext(), className, worker.b)
                        worker.delegate = delegate

                        if (delegate != null) {
                            val workDatabase = WorkManagerImpl.getInstance(worker.getApplicationContext())
                            val workSpecDao = workDatabase.c.h()
                            // The stored WorkSpec is looked up by this worker's id as a string.
                            val workSpec = workSpecDao.u(worker.getId().toString())

                            if (workSpec != null) {
                                val workConstraintsTracker: WorkConstraintsTracker =
                                    WorkConstraintsTracker(workDatabase.trackers)
                                // The returned job is kept only so the listener below can cancel
                                // it.
                                val job: Job = WorkConstraintsTrackerKt.a(
                                    workConstraintsTracker,
                                    workSpec,
                                    workDatabase.d.taskCoroutineDispatcher,
                                    worker
                                )
                                // When the outer future completes in any way, a tag 8 instance
                                // cancels the job, and SynchronousExecutor runs it on the
                                // completing thread.
                                worker.future.addListener(TaggedRunnable(8, job), SynchronousExecutor())
                                // If a(workSpec) is false, the worker reports Retry without ever
                                // starting the delegate.
                                if (!workConstraintsTracker.a(workSpec)) {
                                    worker.future.set(ListenableWorker.Result.Retry())
                                } else {
                                    try {
                                        val future: ListenableFuture<*> = worker.delegate!!.startWork()
                                        // The delegate's future is followed up by a
                                        // TaggedPairRunnable with tag 13 on the worker's
                                        // background executor.
                                        future.addListener(
                                            TaggedPairRunnable(
                                                worker,
                                                13,
                                                future
                                            ), worker.getBackgroundExecutor()
                                        )
                                    } catch (ignored: Throwable) {
                                        // A throw from startWork is swallowed; under worker.n,
                                        // flag A decides between Retry and Failure.
                                        synchronized(worker.n) {
                                            if (worker.A) {
                                                worker.future.set(ListenableWorker.Result.Retry())
                                            } else {
                                                worker.future.set(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                }
                            } else {
                                // No stored WorkSpec matches this worker's id, so the worker
                                // fails.
                                worker.future.set(ListenableWorker.Result.Failure())
                            }
                        } else {
                            // The factory produced no delegate for the class name, so the worker
                            // fails.
                            worker.future.set(ListenableWorker.Result.Failure())
                        }
                    } else {
                        // A missing or empty class name is logged before failing.
                        log.a(
                            ConstraintTrackingWorkerKt.a,
                            "No worker to delegate to."
                        )
                        worker.future.set(ListenableWorker.Result.Failure())
                    }
                }
            }

            // Built by the tag 7 branch; cancel(null) cancels the job with no specific cause.
            8 -> {
                (target as Job).cancel(null)
            }
            9 -> FocusForegroundService.Companion.dismissInstantBlockOverlay(target as FocusForegroundService)
            10 -> {
                val initialize: WorkInitializer = target as WorkInitializer
                // Hands a new tag 4 TaggedAction wrapping this initializer to d.c; what runs and
                // when depends on that call.
                initialize.d.c(TaggedAction(4, initialize))
            }
            11 -> {
                val firebaseInstallations: FirebaseInstallations = target as FirebaseInstallations
                val logTag = FirebaseInstallations.m
                firebaseInstallations.b(false)
            }
            12 -> AmazonBilling.b(target as Function1<*, *>)
            else -> AmazonBilling.a(target as AmazonBilling)
        }
    }
}
