/*
 * Starts false; being atomic, it can be flipped exactly once across threads with compareAndSet.
 */
package guru.core.analytics.impl

import java.util.concurrent.atomic.AtomicBoolean

/** Set once the analytics workers have planted their file log tree in this process. */
internal object StartupGuard {
    val Initialized = AtomicBoolean(false)
}
