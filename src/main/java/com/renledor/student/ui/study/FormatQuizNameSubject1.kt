/*
 * Capitalizes only the first character with root-locale rules, so "quiz one" becomes "Quiz one".
 */
package com.renledor.student.ui.study

import java.util.Locale

internal object FormatQuizNameSubject1 : (String) -> String {
    override fun invoke(p1: String): String =
        p1.replaceFirstChar { it.uppercase(Locale.ROOT) }
}
