/*
 * Holds the fixed text and icon composables that the curfew schedule screen passes into its slots,
 * covering titles, labels, placeholders and the back, add and delete icons. Because they are vals
 * on an object, each lambda is created once and the same instance is reused on every
 * recomposition. Some lambdas take a LazyItemScope or RowScope receiver so they match the shape of
 * those scoped slots.
 */
package com.renledor.parent.ui.schedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Composable lambdas shared by the curfew schedule screen. */
internal object ComposableSingletons {
  val screenTitle: @Composable () -> Unit = { Text(text = "Smart Curfews & Routines", fontWeight = FontWeight.Bold) }

  val backIcon: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back") }

  /**
   * The tint is read from MaterialTheme when the lambda runs, so it follows whichever theme is
   * current.
   */
  val addScheduleIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.Add, contentDescription = "Add Schedule", tint = MaterialTheme.colorScheme.primary) }

  /**
   * The LazyItemScope receiver lets this be passed directly as a lazy list item's content.
   */
  val screenDescription: @Composable (LazyItemScope.() -> Unit) = { Text(text = "Automate device lockdown during sleep hours, school time, and homework blocks.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium) }

  /**
   * The error color is drawn at 0.7 alpha, so the icon appears softer than full error red.
   */
  val deleteIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.Delete, contentDescription = "Delete", tint = MaterialTheme.colorScheme.error.copy(alpha = 0.7f)) }

  /**
   * The RowScope receiver matches row-content slots; cancelLabel below uses the same shape.
   */
  val saveRoutineLabel: @Composable (RowScope.() -> Unit) = { Text("Save Routine") }

  val cancelLabel: @Composable (RowScope.() -> Unit) = { Text("Cancel") }

  val createScheduleTitle: @Composable () -> Unit = { Text(text = "Create Schedule / Curfew", fontWeight = FontWeight.Bold) }

  val routineNameLabel: @Composable () -> Unit = { Text("Routine Name") }

  val routineNamePlaceholder: @Composable () -> Unit = { Text("e.g. Night Curfew or Coaching") }

  val startTimeLabel: @Composable () -> Unit = { Text("Start Time (24h)") }

  val endTimeLabel: @Composable () -> Unit = { Text("End Time (24h)") }
}
