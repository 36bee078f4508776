/*
 * Holds shared text fragments for button labels, a UID-link title and a UID field label; each is a
 * single top-level lambda instance.
 */
package com.renledor.parent.ui.child

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The RowScope receiver lets this lambda and the other button lambdas here go straight into button
 * content slots.
 */
internal val addChildProfileButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Add Child Profile", fontWeight = FontWeight.Bold)
}

internal val linkButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Link")
}

internal val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}

/**
 * This lambda and the next take no receiver, so they suit title or label slots instead.
 */
internal val linkChildViaUidLambda: @Composable () -> Unit = {
    Text("Link Child via UID")
}

internal val childUidLabelLambda: @Composable () -> Unit = {
    Text("6-Digit Child UID")
}

internal val viewButtonLambda: @Composable RowScope.() -> Unit = {
    Text("View", fontWeight = FontWeight.Bold)
}
