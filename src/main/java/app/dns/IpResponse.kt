package app.dns

import serialization.JsonName

/**
 * answer is null when the reply has no Answer field, and lookup then throws.
 */
data class IpResponse(
    @JsonName("Answer") val answer: List<Answer>? = null
)
