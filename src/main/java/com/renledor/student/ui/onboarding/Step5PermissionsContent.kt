/*
 * Wraps Step5Permissions as an invokable object; it takes no state and passes nothing in.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.Composable

class Step5PermissionsContent {

    @Composable
    operator fun invoke() {
        Step5Permissions()
    }
}
