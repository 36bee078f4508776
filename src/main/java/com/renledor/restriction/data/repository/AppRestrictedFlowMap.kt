/*
 * A Boolean flow whose collect throws NullPointerException on every call, before any value reaches
 * the collector.
 */
package com.renledor.restriction.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppRestrictedFlowMap : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        throw NullPointerException()
    }
}
