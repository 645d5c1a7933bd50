/*
 * Runs DayCounterMod against the stub client and checks the draw calls that one frame records.
 * Each test writes or deletes config/daycounter.json, starts the mod, then compares frame output
 * for default config creation, position and color, day counting from the time given to frame, and
 * hiding through field_1842 and the config flags. The client and the events are shared by all
 * tests, so each load adds listeners that stay registered for later tests.
 */
package com.torvomex.daycounter

import java.io.File
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals

import net.minecraft.class_310
import net.minecraft.frame

class DayCounterModTest {
    private val client = class_310.method_1551()
    private val configFile = File("config/daycounter.json")

    // Starts the mod, from this config file or none
    private fun load(json: String? = null) {
        configFile.delete()
        json?.let { configFile.apply { parentFile.mkdirs() }.writeText(it) }
        client.integratedServerRunning = true
        DayCounterMod().onInitializeClient()
    }

    // A frame in a new second, less what earlier loads' listeners draw again
    private fun draw(time: Long = 0): String {
        Thread.sleep(1001)
        return frame(time).distinct().joinToString()
    }

    @Test
    fun loading() {
        load()
        assertContains(configFile.readText(), "\"startingDayOffset\": 1")
        assertEquals("push, translate 10.0 10.0 0.0, scale 1.0 1.0 1.0, text 'Day: 1' 0 0 FFFFFFFF shadow, pop", draw())
    }

    @Test
    fun config() {
        load("""{"positionY": 7, "textColorHex": "#FF0000"}""")
        assertContains(draw(), "translate 10.0 7.0 0.0, scale 1.0 1.0 1.0, text 'Day: 1' 0 0 FFFF0000 shadow")
        load("""{"textColorHex": "red"}""")
        // A color string that is not hex, such as red, is drawn as 00FFFFFF, which is white with
        // zero alpha.
        assertContains(draw(), "0 0 00FFFFFF")
    }

    @Test
    fun dayTracking() {
        load()
        assertContains(draw(48000), "Day: 3")
        // This frame is called without the one-second wait, and the day shown stays 3 even at time
        // 96000.
        assertContains(frame(96000).toString(), "Day: 3")
        client.integratedServerRunning = false
        assertEquals("", draw(48000))
    }

    @Test
    fun hud() {
        load("""{"positionX": 20, "textSize": 2.0, "shadowEnabled": false, "backgroundColorEnabled": true}""")
        // The fill is 2 px outside the scaled text. For the right edge, 20 + 6 chars × 6 px ×
        // scale 2 + 2 = 94. For the bottom, default Y 10 + 9 px × 2 + 2 = 30.
        val drawn = "fill 18 8 94 30 88000000, push, translate 20.0 10.0 0.0, scale 2.0 2.0 1.0, text 'Day: 1' 0 0 FFFFFFFF, pop"
        assertEquals(drawn, draw())
        client.field_1690.field_1842 = true
        assertEquals(drawn, draw())
        DayCounterMod.CONFIG.alwaysShow = false
        assertEquals("", draw())
        client.field_1690.field_1842 = false
        DayCounterMod.CONFIG.enabled = false
        assertEquals("", draw())
    }
}
