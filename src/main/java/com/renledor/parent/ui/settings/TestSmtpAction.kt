/*
 * Calls the view model's testSmtpEmail with the typed address and password, plus a second address
 * taken from the profile, along with the same Custom-only host, port and SSL overrides used when
 * saving.
 */
package com.renledor.parent.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renledor.network.data.ProfileDto
import com.renledor.settings.ui.SettingsViewModel

class TestSmtpAction(
    private val viewModel: SettingsViewModel,
    private val profileState: State<ProfileDto?>,
    private val emailState: MutableState<String>,
    private val portState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val presetState: MutableState<String>,
    private val customHostState: MutableState<String>,
    private val sslState: MutableState<Boolean>
) : Function0<Unit> {
    public override fun invoke() {
                    // Falls back to the typed address when there is no profile or its email is
                    // null, so both addresses can end up the same.
                    val parentEmail = profileState.value?.email ?: emailState.value
                    // As in SaveSmtpAction, a missing or bad port becomes 465, and named presets
                    // send null for host, port and SSL.
                    val portInt = portState.value.toIntOrNull() ?: 465
                    val cHost = if (presetState.value == "Custom") customHostState.value else null
                    val cPort = if (presetState.value == "Custom") portInt else null
                    val cSsl = if (presetState.value == "Custom") sslState.value else null
                    // The typed app password goes with the sender address, alongside the custom
                    // overrides.
                    viewModel.testSmtpEmail(emailState.value, passwordState.value, parentEmail, cHost, cPort, cSsl)
                }
}
