// Replacement for Cloth Config's AutoConfig.
package me.shedaniel.autoconfig

import java.util.function.Supplier

import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer

interface ConfigData

object AutoConfig {
    private val configs = mutableMapOf<Class<*>, Any?>()

    fun <T> register(configClass: Class<T>, factory: (Config, Class<T>) -> GsonConfigSerializer<T>) {
        // Registering a class again replaces its config here, where Cloth Config's AutoConfig
        // throws.
        configs[configClass] = factory(configClass.getAnnotation(Config::class.java), configClass).deserialize()
    }

    fun <T> getConfigHolder(configClass: Class<T>) = Supplier { configClass.cast(configs[configClass]) }
}
