/*
 * Defines a single-method contract for routing activity results, with a factory that returns a
 * CallbackManagerImpl and a holder for the three result values.
 */
package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

public fun interface CallbackManager {
    public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    public object Factory {
        @JvmStatic
        public fun create(): CallbackManager = CallbackManagerImpl()
    }
    public data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )
}
