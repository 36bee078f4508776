/*
 * Shows sample hint text: the Outlook preset gets an outlook.com address, and every other preset
 * value gets a gmail.com one.
 */
package com.renledor.parent.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun EmailPlaceholder(presetState: MutableState<String>) {
                        Text(
                            if (presetState.value == "Outlook") "name@outlook.com" else "your.email@gmail.com"
                        )
                    }
