/*
 * Holds fixed text composables for the admin home screen's user ID label, tier choices and update
 * button.
 */
package com.renledor.admin.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Static composable content used by the admin home screen
internal val userIdLabelLambda: @Composable () -> Unit = { Text("User ID (UUID)") }

internal val freeLabelLambda: @Composable () -> Unit = { Text("Free") }

internal val premiumLabelLambda: @Composable () -> Unit = { Text("Premium") }

/**
 * The RowScope receiver lets this be passed as Row-scoped content, such as a Button's.
 */
internal val updateTierButtonTextLambda: @Composable RowScope.() -> Unit = { Text("Update Tier") }
