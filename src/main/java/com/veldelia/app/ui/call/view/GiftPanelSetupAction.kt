package com.veldelia.app.ui.call.view

import com.veldelia.app.base.BasePanel
import com.veldelia.app.ui.call.GiftPanel

/**
 * Runs when the gift panel of a call is built: its balance is fetched and shown.
 */
class GiftPanelSetupAction(
    private val giftPanel: GiftPanel,
    private val view: PhoneCallView,
) : BasePanel.PanelListener {
    override fun onPanel(panel: BasePanel) {
        giftPanel.refreshBalance { view.account = it }
    }
}
