/*
 * Gson-mapped pair of an integer strategy and a key-value config map that defaults to empty.
 */
package guru.ads.fusion.engine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AdEngineConfig(
    @SerializedName("strategy")
    val strategy: Int,
    @SerializedName("config")
    val config: Map<String, Any> = emptyMap(),
) : Serializable
