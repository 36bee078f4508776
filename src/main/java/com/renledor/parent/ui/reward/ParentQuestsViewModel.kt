/*
 * Keeps the focus quests from the DAO in a lifecycle-aware state stream and passes create and
 * delete requests to the same DAO, each in a coroutine. Writes do not touch allQuests; it updates
 * through the DAO flow.
 */
package com.renledor.parent.ui.reward

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.FocusQuestEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ParentQuestsViewModel @Inject constructor(
    private val dao: RenleDorDao
) : ViewModel() {

    /**
     * Starts as an empty list and keeps the DAO flow collected for 5000 ms after the last
     * subscriber leaves, so a quick configuration change does not restart the query.
     */
    val allQuests: StateFlow<List<FocusQuestEntity>> = dao.getAllQuestsFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    fun createQuest(title: String, description: String, subject: String, targetQuestions: Int, rewardCredits: Int, customReward: String?) {
        viewModelScope.launch {
            val quest = FocusQuestEntity(
                title = title,
                description = description,
                targetSubject = subject,
                targetQuestionsCount = targetQuestions,
                rewardCredits = rewardCredits,
                rewardCustomText = customReward?.takeIf { it.isNotBlank() }
            )
            dao.insertQuest(quest)
        }
    }

    fun deleteQuest(id: String) {
        viewModelScope.launch {
            dao.deleteQuest(id)
        }
    }
}
