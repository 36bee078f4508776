/*
 * Holds fixed Compose content for an app-selection screen: a title, a back-arrow icon, an OK
 * button label and a limit notice. Each one is stored once as a lambda value and reused wherever
 * it is passed.
 */
package com.renledor.parent.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AppSelectionScreenKt {
  internal val manageBlockedAppsTitle: @Composable () -> Unit = {
    Text("Manage Blocked Apps")
  }

  internal val backIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
  }

  /**
   * The RowScope receiver lets this lambda go straight into a content slot that lays out its
   * children in a row, such as a Material 3 Button's.
   */
  internal val okButtonLabel: @Composable RowScope.() -> Unit = {
    Text("OK")
  }

  internal val limitReachedText: @Composable () -> Unit = {
    Text("Limit Reached")
  }
}
