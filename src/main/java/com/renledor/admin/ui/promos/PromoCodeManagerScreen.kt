/*
 * Shows the promo codes from PromoCodeManagerViewModel's promoCodes flow in one LazyColumn: a
 * header, a create button, one row per code and a closing item. Pressing the button sets a local
 * flag that shows CreatePromoCodeDialog over the list. The dialog passes the trimmed code and
 * discount text back, the screen sends them to createPromo, and then it closes the dialog. The
 * list changes only when the view model sends a new value on the flow.
 */
package com.renledor.admin.ui.promos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass
import com.renledor.network.data.PromoCodeDto

/**
 * The promo codes with a dialog to create one, then the payment settings card.
 */
@Composable
fun PromoCodeManagerScreen(viewModel: PromoCodeManagerViewModel = hiltViewModel()) {
    val promoCodes by viewModel.promoCodes.collectAsState()
    var showCreateDialog by remember { mutableStateOf(false) }

    PremiumBackground {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The header and the button are separate items, so they scroll away with the list and
            // are not pinned above it.
            item(content = promoCodesHeaderLambda)
            item {
                Button(
                    onClick = { showCreateDialog = true },
                    modifier = Modifier.fillMaxWidth(),
                    content = createNewCodeButtonLambda
                )
            }
            // Rows are keyed by id, so ids must be unique within the list, because LazyColumn
            // rejects duplicate keys; the key also keeps each row's state with its code when the
            // list reorders.
            items(promoCodes, key = { it.id }) { promo ->
                PromoCodeRow(promo)
            }
            item(content = promoListItemLambda)
        }
    }

    // The dialog is composed outside PremiumBackground, so it does not depend on the list's
    // layout.
    if (showCreateDialog) {
        CreatePromoCodeDialog(
            onCreate = { code, discountText ->
                viewModel.createPromo(code, discountText)
                showCreateDialog = false
            },
            onDismiss = { showCreateDialog = false }
        )
    }
}

/**
 * One code with its discount, state and use count. Deactivating has no repository call yet, so
 * the button does nothing.
 */
@Composable
private fun PromoCodeRow(promo: PromoCodeDto) {
    // The text column takes weight 1f, so a long code or discount wraps and the optional button
    // keeps its room at the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .liquidGlass(RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(promo.code, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(promo.discountText, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(
                "${if (promo.isActive) "Active" else "Inactive"} · ${promo.usesCount} uses",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // Inactive codes get no button at all, so their rows hold text only.
        if (promo.isActive) {
            OutlinedButton(onClick = { }, content = deactivateButtonLambda)
        }
    }
}

/**
 * Keeps the draft code and discount text while the dialog is open. Their state lives inside this
 * composable, so closing the dialog throws the draft away and each opening starts empty.
 */
@Composable
private fun CreatePromoCodeDialog(onCreate: (String, String) -> Unit, onDismiss: () -> Unit) {
    var code by remember { mutableStateOf("") }
    var discountText by remember { mutableStateOf("") }

    // Back or a tap outside calls onDismiss, which closes the dialog without creating anything.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = createPromoCodeTitleLambda,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(
                    value = code,
                    onValueChange = { code = it.uppercase() },
                    label = codeFieldLabelLambda,
                    singleLine = true
                )
                OutlinedTextField(
                    value = discountText,
                    onValueChange = { discountText = it },
                    label = discountTextLabelLambda,
                    singleLine = true
                )
            }
        },
        confirmButton = {
            Button(
                onClick = { onCreate(code.trim(), discountText.trim()) },
                enabled = code.isNotBlank() && discountText.isNotBlank(),
                content = createButtonLambda
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = cancelButtonLambda)
        }
    )
}

/**
 * Payment gateway keys. The keys have no store yet: they are kept only while the card is shown,
 * and "Save Configuration" does nothing.
 */
@Composable
fun PaymentSettingsCard() {
    var razorpayKey by remember { mutableStateOf("") }
    var stripeKey by remember { mutableStateOf("") }

    // The first padding is outside the glass, giving a 12 dp gap above the card; the 20 dp padding
    // is inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .liquidGlass(RoundedCornerShape(24.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Payment Settings", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        // Both key fields are plain text fields with no masking, so the keys are shown as typed.
        OutlinedTextField(
            value = razorpayKey,
            onValueChange = { razorpayKey = it },
            label = razorpayApiKeyLabelLambda,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = stripeKey,
            onValueChange = { stripeKey = it },
            label = stripeApiKeyLabelLambda,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Button(onClick = { }, modifier = Modifier.fillMaxWidth(), content = saveConfigurationButtonLambda)
    }
}
