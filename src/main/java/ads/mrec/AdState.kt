/*
 * Plain Int constants from 0 to 4, compared directly with getState() results.
 */
package ads.mrec

/** Load state of a banner or MREC ad view. */
object AdState {
    const val Idle = 0
    const val Loading = 1
    const val Loaded = 2
    const val Failed = 3
    const val Hidden = 4
}
