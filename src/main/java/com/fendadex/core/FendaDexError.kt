package com.fendadex.core

/**
 * An error that FendaDex reports to the start handler.
 */
class FendaDexError private constructor(message: String, cause: Throwable? = null) : Exception(message, cause) {
    companion object {
        fun eulaNotAccepted() = FendaDexError("The end-user has not accepted the EULA")

        /**
         * Keeps the semaphore error as cause, so its network or denied detail stays reachable.
         */
        fun semaphore(error: SemaphoreError) = FendaDexError("The permit request failed", error)

        fun cancelled() = FendaDexError("The permit request was cancelled")
    }
}
