package com.renledor.core.ui.components

import org.junit.Assert.assertEquals
import org.junit.Test

class FormatMinutesTest {
    @Test
    fun minutesBelowAnHourHoursAndTheRest() {
        assertEquals("0m", formatMinutes(0f))
        assertEquals("59m", formatMinutes(59.9f))
        assertEquals("1h", formatMinutes(60f))
        assertEquals("1h 30m", formatMinutes(90f))
        assertEquals("25h 1m", formatMinutes(1501f))
    }
}
