/*
 * Builds a plain-text share message that carries a short code taken from the current profile, then
 * opens the system chooser so the user picks the app that sends it.
 */
package com.renledor.parent.ui.settings

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.renledor.network.data.ProfileDto

class InviteShareAction(
    private val context: Context,
    private val profileState: State<ProfileDto?>
) : Function0<Unit> {
    public override fun invoke() {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                // The code is the first six characters of the profile id, upper-cased; for
                // example, id "a1b2c3d4" gives "A1B2C3". With no profile or id, the message has no
                // code.
                val shortCode = profileState.value?.id?.take(6)?.uppercase() ?: ""
                putExtra(Intent.EXTRA_SUBJECT, "Join RenleDor")
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Join my RenleDor family! Enter my UID to connect: $shortCode. Download the app to get started."
                )
            }
            val shareTitle = "Invite via"
            val shareIntent = Intent.createChooser(sendIntent, shareTitle)
            context.startActivity(shareIntent)
        }
}
