package com.renledor.database.manager

// Newest learned documents first.
internal val learnedDocumentsByTimestampDescending: Comparator<LearnedDocumentRecord> =
    compareByDescending<LearnedDocumentRecord> { it.timestamp }
