/*
 * Writes every edit into the shared state that the field reads back.
 */
package com.renledor.auth.ui.signup

import androidx.compose.runtime.MutableState

class EmailChangeHandler(private val valueState: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(value: String) { valueState.value = value }
}
