package com.torvomex.daycounter.client

import com.torvomex.daycounter.DayCounterMod

import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332

object DayCounterHud {
    private var currentDay: Int? = null
    private var lastUpdateTime: Long = 0

    fun update(client: class_310) {
        val config = DayCounterMod.CONFIG
        if (!config.enabled) return

        // Safety Checks
        // 1. If dedicated server -> no support
        if (!client.method_1496()) {
            // Check LAN
            val isPublished = client.field_1687?.field_9236 == true && client.method_1542()
            if (!isPublished) {
                // Clearing the day makes render draw nothing until this check passes again.
                currentDay = null
                return
            }
        }

        // 2. Sync with world
        // Run every 1 second
        if (client.field_1687 != null) {
            val now = System.currentTimeMillis()
            // Throttled by wall-clock time. lastUpdateTime starts at 0, so the first tick with a
            // world updates at once.
            if (now - lastUpdateTime > 1000) { // 1 second update interval
                val time = client.field_1687!!.method_8532()
                // Integer division by 24000. For example, time 50000 gives 2, and the default
                // offset of 1 shows "Day: 3".
                val rawDay = (time / 24000).toInt()
                currentDay = rawDay + config.startingDayOffset
                lastUpdateTime = now
            }
        }
    }

    fun render(context: class_332) {
        val config = DayCounterMod.CONFIG
        if (!config.enabled) return

        val client = class_310.method_1551()
        
        // Auto-hide behavior
        // If configured to NOT always show, and F1 is pressed (HUD hidden), don't show
        if (!config.alwaysShow && client.field_1690.field_1842) {
            return
        }

        // Null until the first update, and again whenever the check above clears it.
        if (currentDay == null) return

        val textRenderer = client.field_1772
        val text = class_2561.method_43470("Day: $currentDay")
        
        // Apply scaling
        val scale = config.textSize.toFloat()
        val width = textRenderer.method_27525(text)
        val height = textRenderer.field_2000
        
        // These sizes only size the background box. The text itself is scaled by the matrix below.
        // For example, width 40 at scale 1.5 gives 60.
        val scaledWidth = (width * scale).toInt()
        val scaledHeight = (height * scale).toInt()
        
        val x = config.positionX
        val y = config.positionY

        // Background (if enabled)
        if (config.backgroundColorEnabled) {
            // Padding
            val padding = 2
            // Drawn before the push, so it uses unscaled coordinates with 2 px of padding on each
            // side.
            context.method_25294(
                x - padding, 
                y - padding, 
                x + scaledWidth + padding, 
                y + scaledHeight + padding, 
                0x88000000.toInt() // Semi-transparent black
            )
        }

        // Setup matrix for scaling
        context.method_51448().method_22903()
        context.method_51448().method_46416(x.toFloat(), y.toFloat(), 0f) // Translate to pos
        context.method_51448().method_22905(scale, scale, 1f) // Scale
        
        // Draw text at 0,0 relative to translation
        // Color
        val color = config.getTextColor()
        
        // Shadow / Drop Shadow
        context.method_51439(textRenderer, text, 0, 0, color, config.shadowEnabled)

        // Must pair with the earlier push so the translate and scale do not carry over into later
        // HUD drawing.
        context.method_51448().method_22909()
    }
}
