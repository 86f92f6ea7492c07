/*
 * Holds a single key string as an immutable value with structural equality.
 */
package com.fendadex.data

data class AuthKeys(val key: String)
