/*
 * Delivers profile-update and bus-assistant-status events to a listener through one shared
 * instance. The instance is created once in the companion object. Callers register at most one
 * listener per event. Other code then calls the matching trigger method. Each setter replaces the
 * previous listener, and a trigger with no listener registered does nothing.
 */
package com.torvobex.transportmanager.utils

class CustomCommunicator {
    companion object {
        private val instance: CustomCommunicator = CustomCommunicator()

        fun getInstance(): CustomCommunicator {
            return instance
        }
    }

    private var onProfileUpdateListener: OnProfileUpdateListener? = null
    private var onBusAssistantsStatusListener: OnBusAssistantsStatusListener? = null

    fun setProfileUpdateListener(onProfileUpdateListener: OnProfileUpdateListener) {
        this.onProfileUpdateListener = onProfileUpdateListener
    }

    fun setBusAssistantsStatusUpdatedListener(onBusAssistantsStatusListener: OnBusAssistantsStatusListener) {
        this.onBusAssistantsStatusListener = onBusAssistantsStatusListener
    }

    /**
     * The listener runs at once, on the caller's thread, before this method returns.
     */
    fun setProfileUpdated() {
        onProfileUpdateListener?.onProfileUpdated()
    }

    fun setBusAssistantsStatusUpdated() {
        onBusAssistantsStatusListener?.onBusAssistantsStatusUpdated()
    }

    interface OnProfileUpdateListener {
        fun onProfileUpdated()
    }

    interface OnBusAssistantsStatusListener {
        fun onBusAssistantsStatusUpdated()
    }
}
