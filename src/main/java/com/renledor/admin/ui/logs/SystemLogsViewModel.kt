/*
 * Keeps the system log list for a screen: on creation it starts collecting the repository's log
 * flow in viewModelScope, and each emission replaces the whole list exposed through a read-only
 * StateFlow.
 */
package com.renledor.admin.ui.logs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.network.data.AdminRepository
import com.renledor.network.data.SystemLogDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SystemLogsViewModel @Inject constructor(
    private val adminRepository: AdminRepository
) : ViewModel() {

    /**
     * Starts empty, so observers see no entries until the repository's first emission arrives.
     */
    private val _logs = MutableStateFlow<List<SystemLogDto>>(emptyList())
    val logs: StateFlow<List<SystemLogDto>> = _logs.asStateFlow()

    init {
        loadLogs()
    }

    private fun loadLogs() {
        viewModelScope.launch {
            adminRepository.getSystemLogs().collect { logs ->
                _logs.value = logs
            }
        }
    }
}
