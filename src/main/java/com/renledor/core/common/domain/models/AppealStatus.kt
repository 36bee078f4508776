package com.renledor.core.common.domain.models

/** Decision state of an appeal request. */
enum class AppealStatus {
    /**
     * PENDING means no decision yet; APPROVED and DECLINED are the two outcomes.
     */
    PENDING,
    APPROVED,
    DECLINED
}
