/*
 * Shows the fluid glass card and button over PremiumBackground. It uses two text colours, chosen
 * from the theme controller's dark flag, one for the dark theme and one for the light. The screen
 * has no state of its own, and both the back arrow and the large glass button call the same
 * onBack.
 */
package com.renledor.app.ui.glass

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.FluidGlassButton
import com.renledor.core.ui.components.FluidGlassCard
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.theme.LocalThemeController

/**
 * Preview of the fluid glass surfaces (core/ui/components/FluidGlass.kt): a glass card and a glass
 * press-button over the premium background. Back and the button both call onBack.
 */
@Composable
fun FluidGlassScreen(onBack: () -> Unit) {
    // The dark flag is read from LocalThemeController, so a theme switch recomposes the screen
    // with the other text colours.
    val isDark = LocalThemeController.current.isDarkTheme
    // The same textColor is used for the arrow tint, the title, the card heading and the button
    // label, so they always change together.
    val textColor = if (isDark) Color.White else Color(0xFF0F172A)
    PremiumBackground {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // The row has no weight or end content, so the title sits right after the arrow.
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = textColor)
                }
                Text(
                    text = "Fluid Glass",
                    style = MaterialTheme.typography.titleLarge.copy(color = textColor, fontWeight = FontWeight.Bold)
                )
            }
            // The card's width comes from the caller; its height follows the 20 dp padded column
            // inside it.
            FluidGlassCard(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(20.dp)) {
                    Text(
                        text = "Glass Card",
                        style = MaterialTheme.typography.titleMedium.copy(color = textColor, fontWeight = FontWeight.Bold)
                    )
                    Text(
                        text = "Layered fill, gradient rim and a soft drop shadow.",
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = if (isDark) Color(0xFF94A3B8) else Color(0xFF475569)
                        )
                    )
                }
            }
            // The height is fixed at 56 dp, so long label text would have to fit inside it.
            FluidGlassButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(24.dp),
                onClick = onBack
            ) {
                Text(
                    text = "Back to Welcome",
                    modifier = Modifier.align(Alignment.Center),
                    color = textColor,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
