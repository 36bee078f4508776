package com.renledor.app.ota

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Button contents shared by the OTA update dialog.
 */
@Suppress("PropertyName")
object OtaUpdateDialogComposables {
  // Label of the primary "install" button.
  internal var `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = "Download & Install Now", fontSize = 15.sp, fontWeight = FontWeight.Bold)
  }

  // Label of the "later" text button.
  internal var `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(
      text = "Remind Me Later",
      color = Color(0xFF94A3B8),
      fontWeight = FontWeight.Medium
    )
  }
}
