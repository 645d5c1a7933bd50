/*
 * Registers the settings class with AutoConfig, using Gson for saving and loading, and stores the
 * loaded settings in a shared companion field. It then hooks the HUD into two client events: the
 * end of each client tick recomputes the day, and each HUD render draws it. CONFIG is assigned
 * before either hook is registered.
 */
package com.torvomex.daycounter

import com.torvomex.daycounter.client.DayCounterHud
import com.torvomex.daycounter.config.ModConfig

import me.shedaniel.autoconfig.AutoConfig
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback

class DayCounterMod : ClientModInitializer {
    override fun onInitializeClient() {
        // Register Config
        AutoConfig.register(ModConfig::class.java) { definition, configClass ->
            GsonConfigSerializer(definition, configClass)
        }
        CONFIG = AutoConfig.getConfigHolder(ModConfig::class.java).get()

        // Register HUD Render
        HudRenderCallback.EVENT.register(HudRenderCallback { drawContext, tickCounter ->
            DayCounterHud.render(drawContext)
        })

        // Register Tick Handler (for day updates)
        ClientTickEvents.END_CLIENT_TICK.register(ClientTickEvents.EndTick { client ->
            DayCounterHud.update(client)
        })
    }

    companion object {
        /**
         * Being lateinit, reading this before onInitializeClient assigns it throws
         * UninitializedPropertyAccessException; DayCounterHud reads it on every update and render.
         */
        lateinit var CONFIG: ModConfig
    }
}
