/*
 * Shows the stored quick pass requests as a live list and lets the parent approve or deny one,
 * writing the changed copy back through the DAO.
 */
package com.renledor.parent.ui.requests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.QuickPassRequestEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ParentQuickPassViewModel @Inject constructor(
    private val dao: RenleDorDao
) : ViewModel() {

    /**
     * Holds an empty list until the DAO first emits, and keeps collecting for five seconds after
     * the last subscriber leaves.
     */
    val requests: StateFlow<List<QuickPassRequestEntity>> = dao.getAllQuickPassRequestsFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun resolveRequest(request: QuickPassRequestEntity, approved: Boolean) {
        viewModelScope.launch {
            // Only status and resolvedAt change, and all other fields are copied over unchanged.
            dao.updateQuickPassRequest(
                request.copy(
                    status = if (approved) "APPROVED" else "DENIED",
                    resolvedAt = System.currentTimeMillis()
                )
            )
        }
    }
}
