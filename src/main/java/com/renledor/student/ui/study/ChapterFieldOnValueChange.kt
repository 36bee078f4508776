package com.renledor.student.ui.study

/**
 * One shared no-op object, because the read-only field has no edits to store.
 */
internal object ChapterFieldOnValueChange : (String) -> Unit {
    override fun invoke(it: String) {
        // Ignored for menu dropdown
    }
}
