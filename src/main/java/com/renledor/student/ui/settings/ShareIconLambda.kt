/*
 * Holds an outlined share icon. Its null content description marks it as decorative, so screen
 * readers skip it.
 */
package com.renledor.student.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ShareIconLambda {
    val content: @Composable () -> Unit = @Composable {
        Icon(Icons.Outlined.Share, contentDescription = null)
    }
}
