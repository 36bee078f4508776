package com.renledor.core.common.manager

/**
 * Kinds of parent alert: study-hour changes, restriction engine toggles and tamper events.
 */
enum class AlertType {
    STUDY_HOURS_CHANGE,
    ENGINE_TOGGLE,
    TAMPER
}
