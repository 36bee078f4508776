/*
 * Runs a suspending sync block one at a time and counts consecutive failures. executeCoalescedSync
 * first looks at the last launched job without locking; if it is still active, the caller waits
 * for it and returns success. Otherwise it takes the mutex, checks the job again, launches the
 * block on Dispatchers.Default, stores the job and waits for it. The failure count lives in an
 * AtomicInteger and is copied into a StateFlow for observers.
 */
package com.renledor.network.manager

import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class ThrottledSyncEngine @Inject constructor() {

    /**
     * SupervisorJob keeps a failed child from cancelling the scope, so later syncs can still be
     * launched.
     */
    private val syncScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val syncMutex = Mutex()
    @Volatile
    private var syncJob: Job? = null

    private val _consecutiveFailures = MutableStateFlow(0)
    val failureCountFlow: StateFlow<Int> = _consecutiveFailures.asStateFlow()

    private val consecutiveFailures = AtomicInteger(0)

    // Runs the block at most once at a time; callers arriving while a sync is active wait for it instead.
    suspend fun executeCoalescedSync(block: suspend () -> Result<Unit>): Result<Unit> {
        // A caller that waits on an active run gets success whatever that run returned; it never
        // sees that run's Result.
        syncJob?.takeIf { it.isActive }?.let {
            it.join()
            return Result.success(Unit)
        }
        return syncMutex.withLock {
            val currentJob = syncJob
            if (currentJob?.isActive == true) {
                currentJob.join()
                return@withLock Result.success(Unit)
            }

            var resultWrapper = Result.failure<Unit>(IllegalStateException("Uninitialized"))
            val newJob = syncScope.launch {
                try {
                    val result = block()
                    if (result.isSuccess) {
                        consecutiveFailures.set(0)
                        _consecutiveFailures.value = 0
                    } else {
                        // Each failed result or caught exception adds one, so two failures and
                        // then a success publish 1, 2, then 0.
                        _consecutiveFailures.value = consecutiveFailures.incrementAndGet()
                    }
                    resultWrapper = result
                } catch (e: Exception) {
                    _consecutiveFailures.value = consecutiveFailures.incrementAndGet()
                    resultWrapper = Result.failure(e)
                }
            }
            syncJob = newJob
            // Waiting here means resultWrapper already holds the block's outcome when it is
            // returned below.
            newJob.join()
            resultWrapper
        }
    }
}
