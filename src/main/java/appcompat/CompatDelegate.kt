/*
 * Holds an app-compat window's action-mode state and the listener that finishes its fade-out.
 * CompatDelegate keeps the popup, view, animator and callback of the current mode, and
 * updateBackCallback ties back handling to whether a mode exists. FadeListener finds the delegate
 * through its owner's helper, hides the view, dismisses the popup or requests insets, and clears
 * the animator.
 */
package appcompat

import actionmode.ActionMode
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.Window
import android.widget.PopupWindow
import app.dispatch.ActionDispatcher
import viewcompat.InsetsRequester

fun interface AppCompatCallback {
    fun onSupportActionModeFinished(mode: ActionMode?)
}

/** The app-compat window delegate's action-mode state. */
class CompatDelegate(val window: Window) {
    var actionModePopup: PopupWindow? = null
    var showActionModePopup: Runnable? = null
    var actionModeView: View? = null
    var fadeAnim: ViewPropertyAnimator? = null
    var appCompatCallback: AppCompatCallback? = null
    var actionMode: ActionMode? = null
    var subDecor: View? = null

    /** Back presses end the mode only while one is active. */
    var backCallbackEnabled = false

    fun updateBackCallback() {
        backCallbackEnabled = actionMode != null
    }
}

/** Kind 2: ends the action-mode view's fade-out. */
class FadeListener(val owner: Any?, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // owner must be an ActionDispatcher whose helper is a CompatDelegate, or these casts throw
        // ClassCastException.
        val delegate = (owner as ActionDispatcher).helper as CompatDelegate
        delegate.actionModeView?.visibility = View.GONE
        val popup = delegate.actionModePopup
        if (popup != null) {
            popup.dismiss()
        } else {
            // The safe cast passes null when the parent is not a View.
            InsetsRequester.requestApplyInsets(delegate.actionModeView?.parent as? View)
        }
        delegate.fadeAnim?.setListener(null)
        delegate.fadeAnim = null
        InsetsRequester.requestApplyInsets(delegate.subDecor)
    }
}
