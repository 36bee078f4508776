package com.renledor.restriction.health

/**
 * Health of the restriction engine as the monitor reports it.
 */
enum class EngineHealthStatus {
    HEALTHY,
    DEGRADED,
    PERMISSIONS_MISSING
}
