package com.fendadex.core

/**
 * An error of the permit request: the backend could not be reached or gave no usable answer
 * (network), or it refused the connection (denied).
 */
class SemaphoreError private constructor(message: String, cause: Throwable? = null) : Exception(message, cause) {
    companion object {
        /**
         * Keeps error as cause and copies its message into this one.
         */
        fun network(error: Throwable) = SemaphoreError("The permit request failed: ${error.message}", error)

        fun denied() = SemaphoreError("The backend denied the connection")
    }
}
