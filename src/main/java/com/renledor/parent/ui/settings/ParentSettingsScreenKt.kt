/*
 * Holds fixed Compose content for a parent settings screen: the title, field labels, button
 * labels, and the title and warning of a delete-account dialog. Each piece is a stored lambda
 * value, so callers pass the same instance to a slot instead of writing an inline lambda. Lambdas
 * with a RowScope receiver fit row-based button content slots. The rest fit plain slots such as
 * titles, labels and placeholders.
 */
package com.renledor.parent.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.theme.rose

internal object ParentSettingsScreenKt {
  internal val parentSettingsTitle: @Composable () -> Unit = {
    Text("Parent Settings")
  }

  internal val backIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back")
  }

  /**
   * Its color and text style are read from MaterialTheme when it composes, so it follows whatever
   * theme wraps the caller. The padding keeps the text off the edges of its container.
   */
  internal val roleLabel: @Composable () -> Unit = {
    Text(
      "Role: Parent",
      modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
      color = MaterialTheme.colorScheme.onSecondaryContainer,
      style = MaterialTheme.typography.labelSmall
    )
  }

  internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Cancel")
  }

  internal val selectStudentLabel: @Composable () -> Unit = {
    Text("Select Student")
  }

  internal val startLabel: @Composable () -> Unit = {
    Text("Start")
  }

  internal val endLabel: @Composable () -> Unit = {
    Text("End")
  }

  internal val saveScheduleButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Save Schedule")
  }

  internal val senderEmailLabel: @Composable () -> Unit = {
    Text("Sender Email Address")
  }

  /**
   * The text shows four groups of four characters as a format hint for the password field. It is
   * not a real value.
   */
  internal val appPasswordPlaceholder: @Composable () -> Unit = {
    Text("abcd efgh ijkl mnop")
  }

  internal val smtpHostLabel: @Composable () -> Unit = {
    Text("SMTP Host")
  }

  internal val portLabel: @Composable () -> Unit = {
    Text("Port")
  }

  internal val saveConfigButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Save Config", fontWeight = FontWeight.Bold)
  }

  internal val sendTestButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Send Test", fontWeight = FontWeight.Bold)
  }

  /**
   * The icon has a null contentDescription, so accessibility services skip it and announce only
   * the text. The 8.dp spacer separates the icon from the text inside the row.
   */
  internal val signOutButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.AutoMirrored.Outlined.ExitToApp, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Sign Out", fontWeight = FontWeight.Bold)
  }

  /**
   * The white text is fixed rather than taken from the theme, so its contrast depends on the
   * container color the caller sets on the button.
   */
  internal val deletePermanentlyButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Delete Permanently", color = Color.White, fontWeight = FontWeight.Bold)
  }

  internal val cancelTextButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Cancel")
  }

  /**
   * The rose color comes from the shared core theme and marks this dialog title as destructive.
   */
  internal val deleteAccountDialogTitle: @Composable () -> Unit = {
    Text("Delete Parent Account & Wipe Data?", color = rose, fontWeight = FontWeight.Bold)
  }

  /**
   * The text uses the bodyMedium style from the current MaterialTheme, so its size follows the
   * active typography.
   */
  internal val deleteWarningText: @Composable () -> Unit = {
    Text(
      "This action is permanent and irreversible. Your parent account, student linkages, emergency rules, and configuration records will be permanently deleted.",
      style = MaterialTheme.typography.bodyMedium
    )
  }
}
