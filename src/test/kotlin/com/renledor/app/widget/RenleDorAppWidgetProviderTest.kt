package com.renledor.app.widget

import android.appwidget.AppWidgetManager
import android.widget.TextView
import com.renledor.app.R
import com.renledor.testing.Graph
import com.renledor.testing.StandInsRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RenleDorAppWidgetProviderTest {
    @get:Rule
    val standIns = StandInsRule()

    @Test
    fun widgetShowsCreditsAndStreak() {
        val app = Graph.app
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The launcher places the widget (onUpdate), then credits are earned
        val id = widgets.createWidget(RenleDorAppWidgetProvider::class.java, R.layout.widget_renledor)
        runBlocking { Graph.singleton.settingsManagerProvider.get().addFocusCredits(45) }
        val view = widgets.getViewFor(id)
        assertEquals("45", view.findViewById<TextView>(R.id.widget_credits_text)!!.text.toString())
        assertEquals("\uD83D\uDD25 0 Day Streak", view.findViewById<TextView>(R.id.widget_streak_text)!!.text.toString())
    }
}
