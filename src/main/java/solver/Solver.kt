/*
 * Solver types: an empty goal row, and a variable whose toString is its name and which has nine
 * float strengths.
 */
package solver

class GoalRow

class SolverVariable(val name: String) {
    val strengths = FloatArray(9)

    override fun toString() = name
}
