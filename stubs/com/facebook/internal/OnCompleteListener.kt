// Stand-in for the Facebook SDK's web-dialog completion listener.
package com.facebook.internal

import android.os.Bundle
import com.facebook.FacebookException

interface OnCompleteListener {
    fun onComplete(bundle: Bundle?, error: FacebookException?)
}
