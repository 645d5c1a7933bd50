package com.torvomex.daycounter.config

import java.awt.Color

import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config

@Config(name = "daycounter")
class ModConfig : ConfigData {
    // General
    var enabled: Boolean = true
    
    // Position (pixels)
    var positionX: Int = 10
    var positionY: Int = 10
    
    // Appearance
    var textSize: Double = 1.0
    var backgroundColorEnabled: Boolean = false
    var shadowEnabled: Boolean = true
    var textColorHex: String = "#FFFFFF"
    
    // Behavior
    var alwaysShow: Boolean = true // If false, hidden when F1 is pressed
    
    // We assume Day 1 starts at Tick 0. If user wants otherwise, they can set offset.
    var startingDayOffset: Int = 1 
    
    /**
     * Color.decode throws on strings it cannot parse, which falls back to 0xFFFFFF. Its rgb sets
     * the top alpha byte to 0xFF, while the fallback value has that byte at zero.
     */
    fun getTextColor(): Int {
        return try {
            Color.decode(textColorHex).rgb
        } catch (e: Exception) {
            0xFFFFFF
        }
    }

}
