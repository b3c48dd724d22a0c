/*
 * Builds a rollout assignment and fails unless all four strings and the template version were set.
 */
package rollouts

data class RolloutAssignment(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long
)

class RolloutAssignmentBuilder {
    var rolloutId: String? = null
    var variantId: String? = null
    var parameterKey: String? = null
    var parameterValue: String? = null
    /**
     * Setting this does not touch setFields, so callers must also set bit 1.
     */
    var templateVersion = 0L
    /** Bit 1: templateVersion was set. */
    var setFields = 0

    fun build(): RolloutAssignment {
        // Collects the names of null strings, then adds templateVersion when bit 1 is clear,
        // because its default of 0 cannot signal absence by itself.
        val missing = listOf("rolloutId" to rolloutId, "variantId" to variantId, "parameterKey" to parameterKey,
            "parameterValue" to parameterValue).filter { it.second == null }.map { it.first } +
            if (setFields and 1 == 0) listOf("templateVersion") else listOf()
        // Example: with only rolloutId set and setFields 1, the message is "Missing required
        // properties: variantId parameterKey parameterValue".
        check(missing.isEmpty()) { "Missing required properties: " + missing.joinToString(" ") }
        // These !! casts cannot fail, because the check above rejected every null.
        return RolloutAssignment(rolloutId!!, variantId!!, parameterKey!!, parameterValue!!, templateVersion)
    }
}

class RolloutsState(val rolloutAssignments: Set<RolloutAssignment>)
