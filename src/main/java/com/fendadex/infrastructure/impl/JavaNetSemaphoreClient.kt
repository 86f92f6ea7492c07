package com.fendadex.infrastructure.impl

import android.util.Log
import com.fendadex.core.FendaDexError
import com.fendadex.core.SemaphoreError
import com.fendadex.data.AuthKeys
import com.fendadex.data.ConnectionParams
import com.fendadex.data.Environment
import com.fendadex.infrastructure.Endpoint
import com.fendadex.infrastructure.PermitResult
import com.fendadex.infrastructure.SemaphoreClient
import com.fendadex.infrastructure.SemaphoreUrls.url
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID
import java.util.concurrent.CancellationException

internal class JavaNetSemaphoreClient(
    private val auth: AuthKeys,
    private val environment: Environment
) : SemaphoreClient {

    private val gson = Gson()
    private var scope: CoroutineScope? = null
    private var permitJob: Job? = null

    @Synchronized
    override fun permit(
        uuid: UUID,
        version: String,
        callback: (Result<ConnectionParams>) -> Unit
    ): () -> Unit {
        logDebug("permit(uuid:callback:)")

        // A non-null scope means a permit request is in flight. A second call while it runs starts
        // nothing new, so only the first call's callback receives the result.
        if (scope == null) {
            logDebug("The permit job doesn't exist or is completed, creating it.")
            val localScope = CoroutineScope(Dispatchers.IO)
            permitJob = localScope.launch {
                try {
                    val connectionParams = permit(uuid, version)
                    callback(Result.success(connectionParams))
                } catch (error: SemaphoreError) {
                    callback(Result.failure(FendaDexError.semaphore(error)))
                } catch (cancellation: CancellationException) {
                    // Coroutine cancellation throws this same exception type, so both a cancelled
                    // scope and checkCancelled end up reporting cancelled().
                    callback(Result.failure(FendaDexError.cancelled()))
                } finally {
                    // Clearing the state when the job ends in any way lets the next permit call
                    // start a fresh job. Cancelling the scope from inside its own job only marks
                    // that finished job cancelled. The lock waits for permit() to record this job,
                    // and a newer job's state, started after a cancel, is left alone.
                    synchronized(this@JavaNetSemaphoreClient) {
                        if (scope === localScope) {
                            scope?.cancel()
                            scope = null
                            permitJob = null
                        }
                    }
                }
            }
            scope = localScope
        } else {
            logDebug("The permit job exists and is running, will reuse it.")
        }

        // Return the cancellation handler
        return {
            // This cancels whichever job is current when it runs, not necessarily the one started
            // by this call.
            logDebug("Cancellation callback is called, will cancel the permit job if exists.")
            synchronized(this@JavaNetSemaphoreClient) {
                scope?.cancel()
                scope = null
                permitJob = null
            }
        }
    }

    @Suppress("ThrowsCount")
    private suspend fun permit(uuid: UUID, version: String): ConnectionParams {
        logDebug("permit(uuid:version:)")

        checkCancelled()

        val url: URL = try {
            url(
                environment,
                Endpoint.permit,
                auth,
                uuid,
                version
            )
        } catch (error: MalformedURLException) {
            logError("The URL is malformed", error)
            throw SemaphoreError.network(error)
        }

        val connection: HttpURLConnection = try {
            withContext(Dispatchers.IO) { url.openConnection() }
                as HttpURLConnection
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            logError("Could not open a connection to the `/permit` endpoint", error)
            throw SemaphoreError.network(error)
        }

        checkCancelled()

        // Perform the request on the IO dispatcher, inside a try-finally block to
        // ensure resources are cleaned up.
        val responseBody: String = try {
            logDebug("sending request to the `/permit` endpoint")

            connection.requestMethod = "GET"

            withContext(Dispatchers.IO) {
                connection.connect()
            }

            // Validate the response code.
            val responseCode = connection.responseCode
            // Any status outside 2xx, including redirects, counts as a failure.
            if (responseCode !in 200..299) {
                // The `catch` block will handle logging this error.
                throw SemaphoreError.network(Exception("HTTP Status Code: $responseCode"))
            }

            // Read the successful response body.
            connection.inputStream.bufferedReader().use { it.readText() }

        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            logError("A network or decoding error occurred during the `/permit` request", error)
            // Re-throw the translated error to propagate up the call stack.
            throw SemaphoreError.network(error)
        } finally {
            // Always ensure the connection is disconnected.
            connection.disconnect()
        }

        checkCancelled()

        // Decode the successful response body into our data class.
        val permitResult: PermitResult = try {
            logDebug("decoding the response")
            // A body that decodes to something other than a PermitResult fails the cast and is
            // reported as a network error.
            gson.fromJson(responseBody, PermitResult::class.java) as PermitResult
        } catch (error: Exception) {
            logError("A network or decoding error occurred during parsing the `/permit` response", error)
            // Re-throw the translated error to propagate up the call stack.
            throw SemaphoreError.network(error)
        }

        // Apply the business logic to the decoded result.
        return if (permitResult.connect) {
            logDebug("connection is allowed, will return the ConnectionParams")
            ConnectionParams(
                auth,
                permitResult.api,
                permitResult.node,
                uuid
            )
        } else {
            // If connection is not allowed, decide whether to delay and retry or fail.
            permitResult.delay?.let {
                logDebug("connection disallowed, will try after a delay: $it seconds")
                // For example, a delay of 5 seconds waits 5000 ms before retrying.
                val delayTime = it * 1000L // Convert seconds to milliseconds
                // With zero or a negative delay, the request is retried at once.
                if (delayTime > 0) {
                    delay(delayTime)
                }
                // Recursively call `permit` to retry the request.
                permit(uuid, version)
            } ?: run {
                // If the server denies connection with no delay info, throw an error.
                logDebug("connection denied, will throw an error")
                // Reached only when connect is false and no delay was given.
                throw SemaphoreError.denied()
            }
        }
    }

    private fun logDebug(message: String) {
        Log.d("Semaphore", message)
    }

    private fun logError(message: String, error: Throwable? = null) {
        Log.e("Semaphore", message, error)
    }

    /**
     * Cancellation is checked between the blocking steps, so a cancel that lands while no
     * suspension point is reached still stops the next network step.
     */
    private suspend fun checkCancelled() {
        // The running job's own state: a cancel clears permitJob, and a newer job may stand there.
        if (currentCoroutineContext()[Job]?.isCancelled == true) {
            logDebug("The permit job is cancelled, will throw an error")
            throw CancellationException()
        }
    }
}
