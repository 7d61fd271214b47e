/*
 * Default click handler for a gift item; it ignores the gift it receives.
 */
package com.veldelia.app.ui.call.view

import com.veldelia.app.data.Gift

internal object NoOpGiftItemListener : (Gift) -> Unit {
    override fun invoke(gift: Gift) {
    }
}
