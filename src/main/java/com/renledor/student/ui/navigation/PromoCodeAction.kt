package com.renledor.student.ui.navigation

/**
 * Click handler of the upgrade gate's "Enter Promo Code" button. The dashboard view model keeps no
 * promo state, so the click is handed to [onPromoCode], which opens where a code is entered.
 */
internal fun promoCodeAction(
    viewModel: StudentDashboardViewModel,
    onPromoCode: () -> Unit
): () -> Unit = { onPromoCode() }
