package u0

import android.view.View

// Accessibility view command.
interface AccessibilityViewCommand {
    fun perform(view: View): Boolean
}
