package com.fendadex.background

/**
 * Keeps libpeer running in the background when the foreground service can't run it.
 */
interface BackgroundProcessing {
    /**
     * Schedules the background runs; disable cancels them.
     */
    fun enable()

    fun disable()
}
