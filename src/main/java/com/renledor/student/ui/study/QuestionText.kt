/*
 * Renders a question's text inside a padded column, in medium weight, with a fixed 22sp line
 * height and the theme's onBackground color.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.core.common.domain.models.Question

@Composable
fun QuestionText(question: Question) {
    // Because the column holds a single child, the 14dp spacedBy gap adds no space.
    Column(
        modifier = Modifier.padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Text(
            question.question, color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Medium, lineHeight = 22.sp,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
