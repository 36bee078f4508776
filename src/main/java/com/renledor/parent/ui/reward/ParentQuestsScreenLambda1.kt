/*
 * Holds one stateless composable that shows the fixed label "Assign Quest" inside a RowScope slot.
 */
package com.renledor.parent.ui.reward

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentQuestsScreenLambda1 {
  val `instance`: @Composable RowScope.() -> Unit = {
    Text("Assign Quest")
  }
}
