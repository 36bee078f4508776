/*
 * Holds prebuilt composable lambdas that supply the text, titles, field labels and button contents
 * for the promo code and payment settings UI. Each one is a top-level value, created once and
 * reused, so callers pass the same lambda instead of building a new one on every recomposition.
 * The receiver type decides where each lambda fits: RowScope for button content, LazyItemScope for
 * lazy list items, and none for titles and labels.
 */
package com.renledor.admin.ui.promos

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * RowScope matches the content slot of Material3 buttons, which lay out their children in a row.
 */
internal val createButtonLambda: @Composable RowScope.() -> Unit = { 
    Text(text = "Create")
}
internal val cancelButtonLambda: @Composable RowScope.() -> Unit = { 
    Text(text = "Cancel")
}
internal val createPromoCodeTitleLambda: @Composable () -> Unit = { 
    Text(text = "Create Promo Code")
}
internal val codeFieldLabelLambda: @Composable () -> Unit = { 
    Text(text = "Code (e.g. SAVE20)")
}
internal val discountTextLabelLambda: @Composable () -> Unit = { 
    Text(text = "Discount Text (e.g. 20% off)")
}
/**
 * PaymentSettingsCard is called with no arguments, so this item does not depend on any list data.
 */
internal val promoListItemLambda: @Composable LazyItemScope.() -> Unit = { 
    PaymentSettingsCard()
}
/**
 * The 16.dp spacer is emitted inside the same lazy item, so the gap below the heading moves with
 * it.
 */
internal val promoCodesHeaderLambda: @Composable LazyItemScope.() -> Unit = { 
    Text(
        text = "Promo Codes",
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onBackground
    )
    Spacer(modifier = Modifier.height(16.dp))
}
/**
 * With a null contentDescription, accessibility services skip the icon and read only the text. The
 * 8.dp width spacer separates the icon from the text.
 */
internal val createNewCodeButtonLambda: @Composable RowScope.() -> Unit = { 
    Icon(imageVector = Icons.Outlined.Add, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Create New Code", fontWeight = FontWeight.Bold)
}
internal val deactivateButtonLambda: @Composable RowScope.() -> Unit = { 
    Text(text = "Deactivate")
}
internal val razorpayApiKeyLabelLambda: @Composable () -> Unit = { 
    Text(text = "Razorpay API Key")
}
internal val stripeApiKeyLabelLambda: @Composable () -> Unit = { 
    Text(text = "Stripe API Key")
}
internal val saveConfigurationButtonLambda: @Composable RowScope.() -> Unit = { 
    Text(text = "Save Configuration")
}
