/*
 * Builds the admin dashboard from AdminHomeViewModel's metrics and loading flows and sends tier
 * changes back through it. While loading it shows a spinner; when loading ends with no metrics it
 * shows an error line; otherwise it shows four cards. The tier form keeps its id, chosen tier and
 * last result only in composition state, and it goes to the view model only when the button is
 * pressed.
 */
package com.renledor.admin.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass
import java.util.Locale

/**
 * Admin overview: student and premium counts, revenue and focus hours from the analytics, and a
 * card that sets one user's tier by id.
 */
@Composable
fun AdminHomeScreen(viewModel: AdminHomeViewModel = hiltViewModel()) {
    // Both flows are collected here, so any new value from the view model recomposes the whole
    // screen.
    val metrics by viewModel.metrics.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // remember, not rememberSaveable, so the typed id, the chip choice and the last message are
    // reset if the screen is recreated, for example on rotation.
    var userId by remember { mutableStateOf("") }
    var selectedTier by remember { mutableStateOf("premium") }
    var resultMessage by remember { mutableStateOf<String?>(null) }

    // The 120 dp bottom padding leaves the last card clear of whatever is drawn over the bottom
    // edge, such as the tab bar.
    PremiumBackground {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text("Admin Dashboard", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)

            // The delegated property is copied to a local val so the null check below smart-casts
            // it; a `by` property cannot be smart-cast.
            val current = metrics
            // Loading is checked before null, so a fetch in progress shows the spinner even when
            // there is no earlier result.
            if (isLoading) {
                CircularProgressIndicator()
            } else if (current == null) {
                Text("Analytics are unavailable.", color = MaterialTheme.colorScheme.error)
            } else {
                // Revenue is counted at $5 a premium user, so the premium count is revenue / 5.
                val premiumUsers = (current.totalRevenue / 5).toInt()
                // Each card takes weight 1f, so the two cards in a row split the width evenly
                // after the 16 dp gap.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    MetricCard("Total Students", "${current.activeUsersToday}", Modifier.weight(1f))
                    // toInt truncates: revenue 47.5 gives 9.5, which is shown as 9.
                    MetricCard("Premium Users", "$premiumUsers", Modifier.weight(1f))
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Locale.US keeps a dot as the decimal mark on every device locale: 1234.5
                    // shows as "$1234.50" and 12.345 focus hours shows as "12.3".
                    MetricCard("Revenue", String.format(Locale.US, "$%.2f", current.totalRevenue), Modifier.weight(1f))
                    MetricCard("Focus Hours", String.format(Locale.US, "%.1f", current.totalFocusHours), Modifier.weight(1f))
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .liquidGlass(RoundedCornerShape(24.dp))
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text("Update User Tier", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                // The input is trimmed on every keystroke, so leading and trailing spaces in a
                // pasted id are dropped at once and a space cannot be typed at either end.
                OutlinedTextField(
                    value = userId,
                    onValueChange = { userId = it.trim() },
                    label = userIdLabelLambda,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                // The two chips act as a single choice, because each one writes the same
                // selectedTier.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FilterChip(selected = selectedTier == "free", onClick = { selectedTier = "free" }, label = freeLabelLambda)
                    FilterChip(selected = selectedTier == "premium", onClick = { selectedTier = "premium" }, label = premiumLabelLambda)
                }
                // The tier is read into a local at the click, so the result message names the tier
                // that was sent even if a chip changes before the callback runs.
                Button(
                    onClick = {
                        val tier = selectedTier
                        viewModel.updateUserTier(userId, tier) { success ->
                            resultMessage = if (success) "Tier updated to $tier" else "Tier update failed"
                        }
                    },
                    enabled = userId.isNotBlank(),
                    content = updateTierButtonTextLambda
                )
                // The message stays until the next update replaces it; nothing clears it when the
                // id changes.
                resultMessage?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }
}

/**
 * One figure with its title below it.
 */
@Composable
private fun MetricCard(title: String, value: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so a weight from the Row sizes the glass box itself, and
    // the 16 dp padding is inside the glass.
    Box(
        modifier = modifier
            .liquidGlass(RoundedCornerShape(24.dp))
            .padding(16.dp)
    ) {
        Column {
            Text(value, style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.ExtraBold)
            Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
