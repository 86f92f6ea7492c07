/*
 * Bundles an AuthKeys value, two strings and a UUID into one immutable value.
 */
package com.fendadex.data

import java.util.UUID

data class ConnectionParams(
    val auth: AuthKeys,
    val api: String,
    val node: String,
    val uuid: UUID
)
