/*
 * Renders the given string as text in the theme's labelSmall typography style, with no layout or
 * state of its own.
 */
package com.renledor.parent.ui.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun PresetLabel(label: String) {
                        Text(
                            text = label,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
