/*
 * Default click handler for a gift page; invoking it does nothing.
 */
package com.veldelia.app.ui.call.view

import com.veldelia.app.data.Gift

internal object NoOpGiftPageListener : (Gift) -> Unit {
    override fun invoke(gift: Gift) = Unit
}
