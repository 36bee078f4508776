/*
 * Exposes the stored curfew schedules as a state stream for the parent schedule screen, and turns
 * add, delete and toggle actions into DAO writes launched in the view model's scope. The writes
 * never set curfews directly. The list changes only when the DAO flow emits again.
 */
package com.renledor.parent.ui.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.CurfewScheduleEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ParentScheduleViewModel @Inject constructor(
    private val dao: RenleDorDao
) : ViewModel() {

    /**
     * Stays shared for 5000 ms after the last collector leaves, so a quick configuration change
     * keeps the upstream. It holds an empty list until the DAO first emits.
     */
    val curfews: StateFlow<List<CurfewScheduleEntity>> = dao.getAllCurfewsFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun addCurfew(title: String, startTime: String, endTime: String, isBedtime: Boolean) {
        viewModelScope.launch {
            // New curfews are always created enabled.
            val newCurfew = CurfewScheduleEntity(
                title = title,
                startTime = startTime,
                endTime = endTime,
                isBedtimeMode = isBedtime,
                isEnabled = true
            )
            dao.insertCurfew(newCurfew)
        }
    }

    fun deleteCurfew(id: String) {
        viewModelScope.launch {
            dao.deleteCurfew(id)
        }
    }

    fun toggleCurfew(curfew: CurfewScheduleEntity, enabled: Boolean) {
        viewModelScope.launch {
            // copy keeps every other field, so only isEnabled differs from the stored schedule.
            dao.updateCurfew(curfew.copy(isEnabled = enabled))
        }
    }
}
