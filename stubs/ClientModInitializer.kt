// Stand-in for Fabric Loader's client entry point type.
package net.fabricmc.api

interface ClientModInitializer {
    fun onInitializeClient()
}
