// Replacement for Cloth Config's GsonConfigSerializer: reads config/<name>.json, or writes it.
package me.shedaniel.autoconfig.serializer

import java.io.File

import com.google.gson.GsonBuilder

import me.shedaniel.autoconfig.annotation.Config

class GsonConfigSerializer<T>(definition: Config, private val configClass: Class<T>) {
    /**
     * The path is relative to the working directory, not Fabric Loader's config directory as in
     * Cloth Config.
     */
    private val file = File("config/${definition.name}.json")
    private val gson = GsonBuilder().setPrettyPrinting().create()

    fun deserialize(): T {
        if (file.exists()) return gson.fromJson(file.readText(), configClass)
        file.parentFile.mkdirs()
        return configClass.getDeclaredConstructor().newInstance().also { file.writeText(gson.toJson(it)) }
    }
}
