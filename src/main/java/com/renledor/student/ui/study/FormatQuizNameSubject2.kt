/*
 * Uses the same first-character capitalization as FormatQuizNameSubject1, and later characters
 * stay untouched, so "aBC" becomes "ABC".
 */
package com.renledor.student.ui.study

import java.util.Locale

internal object FormatQuizNameSubject2 : (String) -> String {
    override fun invoke(p1: String): String =
        p1.replaceFirstChar { it.uppercase(Locale.ROOT) }
}
