package com.renledor.restriction.detector

import androidx.compose.runtime.internal.StabilityInferred
import com.renledor.restriction.domain.model.ForegroundApp
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Provides a single stream of foreground app events.
 */
@Singleton
@StabilityInferred(parameters = 0)
class DetectorCoordinator @Inject constructor() {

    /**
     * With replay = 1, a new collector immediately receives the last detected app.
     */
    private val mutableEvents = MutableSharedFlow<ForegroundApp>(replay = 1)
    val events: SharedFlow<ForegroundApp> = mutableEvents.asSharedFlow()

    val activeListeners = CopyOnWriteArrayList<ForegroundAppDetector>()

    /**
     * Each call emits from its own coroutine on Default, so callers never suspend; the coroutine
     * starts undispatched, so rapid calls are emitted in the order they were made.
     */
    fun onForegroundAppDetected(app: ForegroundApp) {
        CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.UNDISPATCHED) {
            mutableEvents.emit(app)
        }
    }
}
