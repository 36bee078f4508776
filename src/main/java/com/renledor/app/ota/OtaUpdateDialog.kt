/*
 * Shows an app update prompt as a modal dialog built from an AppUpdateInfo, with an icon header,
 * version text, optional scrollable release notes and action buttons. The is_mandatory flag
 * controls every way out: back press, tapping outside, the dialog's own dismiss callback, the
 * Later button, and whether the download button also dismisses. The caller supplies both
 * callbacks, and the dialog never hides itself, so the caller must stop composing it in response
 * to onDismissRequest.
 */
package com.renledor.app.ota

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.renledor.network.data.ota.AppUpdateInfo

/**
 * Draws one update prompt. For a mandatory update the only action is download, and the dialog
 * stays on screen afterwards until the caller removes it.
 */
@Composable
fun OtaUpdateDialog(
    updateInfo: AppUpdateInfo,
    onDownloadClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Beautiful outline green glassmorphic colors
    val emeraldAccent = Color(0xFF00F5A0)
    // Card fill passed to the outer Surface, while emeraldAccent tints the border, icon, chip,
    // notes title and main button.
    val cardBg = Color(0xFF0B1320)
    // One shape instance is shared by clip, border and the Surface itself, so the clipped area,
    // the outline and the shadow outline all match.
    val shape = RoundedCornerShape(28.dp)

    // Mandatory updates cannot be dismissed
    Dialog(
        onDismissRequest = { if (!updateInfo.is_mandatory) onDismissRequest() },
        properties = DialogProperties(
            dismissOnBackPress = !updateInfo.is_mandatory,
            dismissOnClickOutside = !updateInfo.is_mandatory,
            usePlatformDefaultWidth = false
        )
    ) {
        // With usePlatformDefaultWidth off, fillMaxWidth spans the whole window. Because padding
        // comes before clip and border, the 24dp on each side stays outside the card as margin.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .clip(shape)
                .border(
                    width = 1.5.dp,
                    color = emeraldAccent.copy(alpha = 0.5f),
                    shape = shape
                ),
            shape = shape,
            color = cardBg,
            shadowElevation = 24.dp
        ) {
            // The 24dp padding is inside the card, and every child is centred horizontally,
            // including the full-width buttons and notes box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Update Icon / Graphical Header
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .background(emeraldAccent.copy(alpha = 0.15f))
                        .border(1.5.dp, emeraldAccent.copy(alpha = 0.6f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // With a 32dp icon inside the 64dp circle, 16dp of tinted background shows on
                    // each side. The contentDescription is what accessibility services read out.
                    Icon(
                        imageVector = Icons.Outlined.Refresh,
                        contentDescription = "Update Available",
                        tint = emeraldAccent,
                        modifier = Modifier.size(32.dp)
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Version chip
                Surface(
                    shape = RoundedCornerShape(50),
                    color = emeraldAccent.copy(alpha = 0.14f),
                    border = BorderStroke(1.dp, emeraldAccent.copy(alpha = 0.4f))
                ) {
                    // RoundedCornerShape(50) is a 50 percent corner radius, so the chip's ends are
                    // fully round whatever the text width.
                    Text(
                        text = "NEW VERSION READY",
                        color = emeraldAccent,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp,
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 4.dp)
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                // version_name is inserted as given, so its string form appears in the title
                // unchanged.
                Text(
                    text = "Update to FocusShield ${updateInfo.version_name}",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall
                )

                Spacer(modifier = Modifier.height(6.dp))

                // Only version_code comes from updateInfo here. The rest of this line is fixed
                // text shown for every update.
                Text(
                    text = "Build ${updateInfo.version_code} • Critical security & engine upgrades",
                    color = Color(0xFF94A3B8),
                    style = MaterialTheme.typography.bodySmall
                )

                // The notes section is composed only when release_notes is non-null and not empty.
                // Otherwise its 16dp spacer is skipped too, and the 24dp spacer below follows the
                // subtitle directly. Whitespace-only notes are not empty and still show the box.
                updateInfo.release_notes?.let { notes ->
                    if (notes.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(16.dp))

                        // What's New Container
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 160.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(Color(0xFF142032)) // Deep blueish-black
                                .border(1.dp, Color(0xFF334155), RoundedCornerShape(16.dp))
                                .padding(14.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // heightIn(max = 160.dp) on the Box caps the notes area. Short notes
                            // shrink it, and longer ones scroll inside this Column rather than
                            // pushing the buttons off the dialog.
                            Column(
                                modifier = Modifier
                                    .verticalScroll(rememberScrollState())
                            ) {
                                Text(
                                    text = "What's New:",
                                    color = emeraldAccent,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.labelMedium
                                )
                                Spacer(modifier = Modifier.height(6.dp))
                                Text(
                                    text = notes,
                                    color = Color(0xFFCBD5E1),
                                    lineHeight = 18.sp,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

                // Main Action Triggers
                Button(
                    onClick = {
                        onDownloadClick()
                        if (!updateInfo.is_mandatory) {
                            // For an optional update, onDownloadClick runs first and then the
                            // dialog asks to be dismissed. For a mandatory update only the
                            // download callback fires.
                            onDismissRequest()
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(54.dp),
                    shape = RoundedCornerShape(18.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = emeraldAccent,
                        contentColor = Color.Black
                    )
                ) {
                    Text(
                        text = "Download Update",
                        fontWeight = FontWeight.Bold
                    )
                }

                // The Later button exists only for optional updates. Together with the
                // DialogProperties and the guarded onDismissRequest above, this leaves a mandatory
                // dialog with no dismiss path of its own.
                if (!updateInfo.is_mandatory) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // onDismissRequest is passed without an is_mandatory check because this branch
                    // is only composed when the update is optional.
                    TextButton(
                        onClick = onDismissRequest,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = "Later")
                    }
                }
            }
        }
    }
}
