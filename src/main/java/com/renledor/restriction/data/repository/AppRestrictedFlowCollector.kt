/*
 * Every emit casts the value to a list of restricted app entities and then throws
 * NullPointerException, so no collection through this collector finishes normally.
 */
package com.renledor.restriction.data.repository

import com.renledor.database.entity.RestrictedAppEntity
import kotlinx.coroutines.flow.FlowCollector

class AppRestrictedFlowCollector<T> : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val apps = value as List<RestrictedAppEntity>
        // Checks whether any restricted app has no package name
        apps.any { it.packageName == null }
        throw NullPointerException()
    }
}
