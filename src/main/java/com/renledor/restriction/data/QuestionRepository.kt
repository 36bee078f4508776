/*
 * Declares a Hilt singleton that keeps the application Context it is injected with.
 */
package com.renledor.restriction.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance holds the application Context, so it never pins an Activity.
 */
@Singleton
class QuestionRepository @Inject constructor(
    @ApplicationContext private val context: Context
)
