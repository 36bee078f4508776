package com.renledor.student.ui.settings

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.renledor.network.data.ProfileDto

@Suppress("KotlinFunctionalInterfaceJvm")
internal class InviteShareAction(
    private val context: Context,
    private val state: State<ProfileDto?>
) : Function0<Unit> {

    override fun invoke() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            val profile: ProfileDto? = state.value
            // Uses the id's first six characters, uppercased ("a1b2c3d4..." gives "A1B2C3"), the
            // short UID every lookup resolves; a null profile or id leaves the UID empty instead of failing.
            val fdId: String = profile?.let { profile1 -> profile1.id?.take(6)?.uppercase() } ?: ""
            putExtra(Intent.EXTRA_SUBJECT, "Join RenleDor")
            putExtra(
                Intent.EXTRA_TEXT, "Connect with me on RenleDor! My UID is: " +
                        fdId + ". Download the app to monitor my progress and reward me."
            )
        }
        // The chooser asks the user to pick a sharing app each time.
        val shareIntent: Intent = Intent.createChooser(sendIntent, "Invite via")
        context.startActivity(shareIntent)
    }
}
