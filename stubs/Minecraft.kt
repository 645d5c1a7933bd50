// Stand-in for Minecraft's client and main; its renderer only records the calls it gets.
@file:JvmName("Main")

package net.minecraft

import com.google.gson.JsonParser

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback

// Starts the mod, then prints one frame. Arguments: time of day in ticks, "server", "f1".
fun main(args: Array<String>) {
    val mod = JsonParser.parseString(class_310::class.java.getResource("/fabric.mod.json")!!.readText()).asJsonObject
    // Only the first client entrypoint is started, whereas Fabric Loader starts every one listed.
    val entrypoint = mod["entrypoints"].asJsonObject["client"].asJsonArray[0].asJsonObject["value"].asString
    (Class.forName(entrypoint).getDeclaredConstructor().newInstance() as ClientModInitializer).onInitializeClient()
    val client = class_310.method_1551()
    client.integratedServerRunning = "server" !in args
    client.field_1690.field_1842 = "f1" in args
    frame(args[0].toLong()).forEach(::println)
}

// One tick, then one HUD render: returns what was drawn
fun frame(time: Long): List<String> {
    val client = class_310.method_1551()
    client.field_1687 = class_638(time)
    ClientTickEvents.END_CLIENT_TICK.listeners.forEach { it.onEndTick(client) }
    val context = class_332()
    HudRenderCallback.EVENT.listeners.forEach { it.onHudRender(context, class_9779()) }
    return context.calls
}

class class_310 {
    var field_1687: class_638? = null
    val field_1690 = class_315()
    val field_1772 = class_327()
    var integratedServerRunning = true

    fun method_1496() = integratedServerRunning
    fun method_1542() = integratedServerRunning

    companion object {
        private val instance = class_310()
        fun method_1551() = instance
    }
}

class class_638(private val time: Long) {
    val field_9236 = true
    fun method_8532() = time
}

class class_315 {
    var field_1842 = false
}

class class_2561(private val string: String) {
    override fun toString() = string

    companion object {
        fun method_43470(string: String) = class_2561(string)
    }
}

// Text renderer: 6 px a character, 9 px high
class class_327 {
    val field_2000 = 9
    /**
     * Every character counts as 6 px here, while Minecraft's text renderer measures each glyph's
     * own width.
     */
    fun method_27525(text: class_2561) = text.toString().length * 6
}

class class_9779

// Draw context, and its own matrix stack
class class_332 {
    val calls = mutableListOf<String>()

    fun method_51448() = this

    fun method_25294(x1: Int, y1: Int, x2: Int, y2: Int, color: Int) {
        calls += "fill $x1 $y1 $x2 $y2 %08X".format(color)
    }

    fun method_51439(renderer: class_327, text: class_2561, x: Int, y: Int, color: Int, shadow: Boolean) {
        calls += "text '$text' $x $y %08X".format(color) + if (shadow) " shadow" else ""
    }

    fun method_22903() { calls += "push" }
    fun method_46416(x: Float, y: Float, z: Float) { calls += "translate $x $y $z" }
    fun method_22905(x: Float, y: Float, z: Float) { calls += "scale $x $y $z" }
    fun method_22909() { calls += "pop" }
}
