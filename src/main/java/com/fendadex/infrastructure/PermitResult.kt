package com.fendadex.infrastructure

import l4.b_2

/** Permit result: whether to connect, with the api, node and an optional delay. */
data class PermitResult(
    @field:b_2("connect") val connect: Boolean,
    @field:b_2("api") val api: String,
    @field:b_2("node") val node: String,
    @field:b_2("delay") val delay: Int?,
)
