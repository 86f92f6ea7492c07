package com.fendadex.infrastructure

import com.google.gson.annotations.SerializedName

/** Permit result: whether to connect, with the api, node and an optional delay. */
data class PermitResult(
    @field:SerializedName("connect") val connect: Boolean,
    @field:SerializedName("api") val api: String,
    @field:SerializedName("node") val node: String,
    @field:SerializedName("delay") val delay: Int?,
)
