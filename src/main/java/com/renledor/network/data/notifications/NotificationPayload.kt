/*
 * Holds a notification's title, message and recipient id for kotlinx.serialization encoding.
 */
package com.renledor.network.data.notifications

import kotlinx.serialization.Serializable

@Serializable
data class NotificationPayload(
    val title: String,
    val message: String,
    val recipientId: String
)
