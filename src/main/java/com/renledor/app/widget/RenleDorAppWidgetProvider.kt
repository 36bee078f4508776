/*
 * Draws the home-screen widget: each instance gets three tap targets that open MainActivity, plus
 * credits and streak text read from a private SharedPreferences file. The system calls onUpdate,
 * which redraws each id it is given through updateAppWidget. App code calls updateAllWidgets to
 * push new values: it writes any non-null credits or streak to the same file, then redraws every
 * instance of this provider. updateAppWidget reads only that file, so the file is the one state
 * both paths share, and a value must be written before the redraw to appear.
 */
package com.renledor.app.widget

import android.app.PendingIntent
import com.renledor.app.MainActivity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.renledor.app.R

class RenleDorAppWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    companion object {
        /**
         * Stores any given credits or streak value and refreshes every widget instance.
         */
        fun updateAllWidgets(context: Context, credits: Int? = null, streak: Int? = null) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, RenleDorAppWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

            // With both arguments null the write is skipped and the call only redraws from the
            // stored values. Passing one value leaves the other key unchanged.
            if (credits != null || streak != null) {
                val prefs = context.getSharedPreferences("renledor_widget_prefs", Context.MODE_PRIVATE)
                prefs.edit().apply {
                    credits?.let { putInt("focus_credits", it) }
                    streak?.let { putInt("focus_streak", it) }
                    // apply() writes to disk later, but the reads in updateAppWidget still see the
                    // new values because SharedPreferences updates its in-memory copy at once.
                    apply()
                }
            }

            for (appWidgetId in appWidgetIds) {
                updateAppWidget(context, appWidgetManager, appWidgetId)
            }
        }

        /**
         * Builds a complete RemoteViews on every call and replaces the instance's view with it, so
         * every click target and text is set again each time.
         */
        fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_renledor).apply {
                // Main dashboard intent
                val intentHome = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK is needed because a widget starts the activity from outside any
                    // task. CLEAR_TOP drops activities above an existing MainActivity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                val pendingHome = PendingIntent.getActivity(
                    context,
                    0,
                    intentHome,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Taps on the root open the dashboard with no navigate_to extra.
                setOnClickPendingIntent(R.id.widget_root, pendingHome)

                // Opens study mode
                val intentFocus = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("navigate_to", "study")
                }
                // Request codes 0, 1 and 2 keep the three PendingIntents distinct. Extras are not
                // part of Intent matching, so a shared code would reuse one intent and
                // FLAG_UPDATE_CURRENT would overwrite its navigate_to extra.
                val pendingFocus = PendingIntent.getActivity(
                    context,
                    1,
                    intentFocus,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                setOnClickPendingIntent(R.id.widget_btn_focus, pendingFocus)

                // Opens the quiz
                val intentQuiz = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("navigate_to", "QUIZ")
                }
                val pendingQuiz = PendingIntent.getActivity(
                    context,
                    2,
                    intentQuiz,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                setOnClickPendingIntent(R.id.widget_btn_quiz, pendingQuiz)

                // Read cached widget values
                val prefs = context.getSharedPreferences("renledor_widget_prefs", Context.MODE_PRIVATE)
                // A key that has never been written falls back to these defaults. For example,
                // after updateAllWidgets(context, credits = 50) the widget shows 50 credits and a
                // streak of 7.
                val credits = prefs.getInt("focus_credits", 320)
                val streak = prefs.getInt("focus_streak", 7)

                setTextViewText(R.id.widget_credits_text, credits.toString())
                setTextViewText(R.id.widget_streak_text, "🔥 $streak Day Streak")
            }

            // Only this id's view is replaced, and other instances keep what they last showed.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
