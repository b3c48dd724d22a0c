/*
 * Holds a remote config container of config JSON, rollout metadata and a template version, and
 * hands back the same reference.
 */
package remoteconfig

import org.json.JSONArray
import org.json.JSONObject

class ConfigContainer(val configsJson: JSONObject, val rolloutMetadata: JSONArray, val templateVersion: Long)

/** Holds a config container, or null. */
class ConfigCacheClient(private val container: ConfigContainer?) {
    fun getBlocking(): ConfigContainer? = container
}
