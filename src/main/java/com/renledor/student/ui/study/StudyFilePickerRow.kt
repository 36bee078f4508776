package com.renledor.student.ui.study

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun StudyFilePickerRow(
    fileNameState: State<String>,
    pickerLauncher: ManagedActivityResultLauncher<String, Uri?>
) {
    // The outer row has no width modifier, so SpaceBetween only separates the label group and the
    // button when the parent gives the row extra width.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, modifier = Modifier) {
            Icon(Icons.Default.Info, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color(0xFF00E5FF))
            Spacer(modifier = Modifier.width(12.dp))
            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                // isNotBlank treats a whitespace-only name like an empty one, so a name of "  "
                // shows the "Choose Any Document" placeholder instead.
                Text(if (fileNameState.value.isNotBlank()) fileNameState.value else "Choose Any Document", color = Color.White, fontWeight = FontWeight.Medium, fontSize = 14.sp)
                Text("PDF, DOCX, TXT, MD, EPUB supported", color = Color(0xFF94A3B8), style = MaterialTheme.typography.bodySmall)
            }
        }
        // A new OpenFilePickerAction is built on each recomposition; since it only holds the
        // launcher, every instance opens the same picker.
        Button(
            onClick = OpenFilePickerAction(pickerLauncher),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7))
        ) {
            Text("Browse", color = Color.White, fontWeight = FontWeight.Medium)
        }
    }
}
