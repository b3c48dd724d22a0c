/*
 * Declares a contextual action mode type and the callback contract for its lifecycle: creating it
 * with a Menu, preparing it with a MenuBuilder, item clicks and destruction.
 */
package actionmode

import android.view.Menu
import android.view.MenuItem
import menu.MenuBuilder

/** A contextual action mode. */
open class ActionMode

interface ActionModeCallback {
    fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean

    fun onPrepareActionMode(mode: ActionMode, menu: MenuBuilder): Boolean

    fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean

    fun onDestroyActionMode(mode: ActionMode)
}
