package com.renledor.core.common.manager

/**
 * What an alert from AlertManager is about: a tamper attempt, a change of the study hours or the
 * blocking engine being switched on or off.
 */
enum class AlertType {
    TAMPER,
    STUDY_HOURS_CHANGE,
    ENGINE_TOGGLE
}
