/*
 * Plain, non-serializable invite holder: its id plus the requester's uid and name.
 */
package com.renledor.network.data

data class InviteUiState(
    val id: String,
    val requesterUid: String,
    val requesterName: String
)
