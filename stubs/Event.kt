// Stand-in for Fabric API's Event.
package net.fabricmc.fabric.api.event

class Event<T> {
    val listeners = mutableListOf<T>()
    fun register(listener: T) = listeners.add(listener)
}
