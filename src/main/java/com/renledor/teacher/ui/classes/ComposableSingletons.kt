package com.renledor.teacher.ui.classes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Each lambda here captures no state, so it is built once and reused on every recomposition
 * instead of being reallocated.
 */
internal object `ComposableSingletons$ClassManagementScreenKt` {
  /**
   * The first argument identifies this lambda's group, so it has to stay distinct from the other
   * lambdas in this object.
   */
  public val `lambda-1`: ComposableLambda =
      composableLambdaInstance(-1302270464, false) { `$this$Button`: RowScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) == 16 && composer.skipping) {
          // Skipping is allowed only when the change flags report nothing new and the composer is
          // skipping; otherwise the button content is emitted again.
          composer.skipToGroupEnd()
      } else {
          // The description is null because the label text beside it already names the action, so
          // accessibility services read only the label.
          Icon(imageVector = Icons.Outlined.Person,
              contentDescription = null)
          // 8.dp keeps the icon from touching the label inside the button row.
          Spacer(modifier = Modifier.size(8.dp))
          Text(text = "Add Student via UID", fontWeight = FontWeight.Bold)
      }
  }

  public val `lambda-2`: ComposableLambda =
      composableLambdaInstance(-1401638167, false) { `$this$Button`: RowScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
      } else {
          Icon(imageVector = Icons.Outlined.Add,
              contentDescription = null)
          Spacer(modifier = Modifier.size(8.dp))
          Text(text = "Create New Class", fontWeight = FontWeight.Bold)
      }
  }

  public val `lambda-3`: ComposableLambda =
      composableLambdaInstance(2132891673, false) { `$this$Button`: RowScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
      } else {
          Text(text = "Link Student")
      }
  }

  public val `lambda-4`: ComposableLambda =
      composableLambdaInstance(2012062491, false) { `$this$OutlinedButton`: RowScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
      } else {
          Icon(imageVector = Icons.Outlined.Person,
              contentDescription = null)
          Spacer(modifier = Modifier.size(8.dp))
          Text(text = "Invite via WhatsApp")
      }
  }

  public val `lambda-5`: ComposableLambda =
      composableLambdaInstance(-1209058906, false) { `$this$TextButton`: RowScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
      } else {
          Text(text = "Cancel")
      }
  }

  /**
   * This lambda has no RowScope receiver, so its skip test masks its flags with 0xb rather than
   * 0x51.
   */
  public val `lambda-6`: ComposableLambda =
      composableLambdaInstance(1643241271, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
      } else {
          Text(text = "Link Student via UID")
      }
  }

  public val `lambda-7`: ComposableLambda =
      composableLambdaInstance(-736256440, false) { composer: Composer, changed: Int ->
      if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
      } else {
          Text(text = "Student UID (Paste full ID from Student Dashboard)")
      }
  }

  public val `lambda-8`: ComposableLambda =
      composableLambdaInstance(-1170027729, false) { `$this$Button`: RowScope, composer: Composer, changed: Int ->
      if ((changed and 0x51) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
      } else {
          Text(text = "View", fontWeight = FontWeight.Bold)
      }
  }
}
