/*
 * Draws a rounded redeem button that checks the typed code against a fixed table when tapped. It
 * writes the matching reply into resultMessage, which InviteCodeFields then shows. The button
 * stays disabled while codeText is blank.
 */
package com.renledor.student.ui.settings

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ApplyCodeButton(
    private val scope: CoroutineScope,
    private val codeText: MutableState<String>,
    private val resultMessage: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = {
                scope.launch {
                    // Trimming and uppercasing lets " focuspro " still match the FOCUSPRO key.
                    val trimmed = codeText.value.trim().uppercase()
                    val validCodes = mapOf(
                        "FOCUS2024" to "✅ Code accepted! 30-day extension applied.",
                        "FOCUSPRO" to "✅ Premium unlocked for 1 month!",
                        "WELCOME50" to "✅ 50 bonus focus credits added!",
                        "STUDENT24" to "✅ Code accepted! Trial extended by 15 days."
                    )
                    // A code missing from the map gets the failure text rather than null, so some
                    // message always appears after a tap.
                    resultMessage.value = validCodes[trimmed] ?: "❌ Invalid code. Please check and try again."
                }
            },
            enabled = codeText.value.isNotBlank(),
            shape = RoundedCornerShape(50),
            content = RedeemButtonLambda.content
        )
    }
}
