package com.renledor.restriction.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.database.dao.RenleDorDao
import com.renledor.restriction.manager.AppCategorizer
import com.renledor.restriction.manager.AppCategory
import com.renledor.restriction.manager.CategorySummary
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The installed apps grouped by category, each with how many of its apps are restricted, and a
 * switch that restricts or frees a whole category. The list is rebuilt whenever the restricted
 * apps in Room change, so it also follows changes made elsewhere.
 */
@HiltViewModel
class SmartAppCategoriesViewModel @Inject constructor(
    private val appCategorizer: AppCategorizer,
    private val dao: RenleDorDao
) : ViewModel() {

    private val _categories = MutableStateFlow<List<CategorySummary>>(emptyList())
    val categories: StateFlow<List<CategorySummary>> = _categories.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        viewModelScope.launch {
            dao.getAllRestrictedAppsFlow().collect {
                _categories.value = appCategorizer.getCategorizedInstalledApps()
                _isLoading.value = false
            }
        }
    }

    fun toggleCategory(category: AppCategory, restrict: Boolean) {
        viewModelScope.launch {
            appCategorizer.toggleCategoryRestriction(category, restrict)
        }
    }
}
