package com.renledor.network.manager

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        throw NullPointerException()
    }
}
