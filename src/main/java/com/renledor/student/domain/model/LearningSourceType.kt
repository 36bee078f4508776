/*
 * Lists the kinds of study source, each paired with a display label and an icon name string.
 */
package com.renledor.student.domain.model

/**
 * The order of the constants below fixes their ordinal values.
 */
enum class LearningSourceType(val displayName: String, val iconName: String) {
    YOUTUBE("YouTube Lecture", "play_arrow"),
    COACHING_LECTURE("Coaching Lecture", "school"),
    PDF_DOCUMENT("PDF Document", "description"),
    NOTES_OCR("Notes & Photos", "photo_camera"),
    WEBSITE_ARTICLE("Website / Article", "link"),
    PASTED_TEXT("Pasted Notes", "edit")
}
