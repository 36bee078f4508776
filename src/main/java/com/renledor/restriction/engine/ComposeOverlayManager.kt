/*
 * Provides one app-wide instance that Hilt builds from the application context, which the
 * constructor does not keep as a field.
 */
package com.renledor.restriction.engine

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ComposeOverlayManager @Inject constructor(
    @ApplicationContext context: Context
)
