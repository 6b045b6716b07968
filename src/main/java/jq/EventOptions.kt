package jq

/** How an event is stored: priority 0 is uploaded at once, higher values wait for a regular pass. */
data class EventOptions(val priority: Int)
