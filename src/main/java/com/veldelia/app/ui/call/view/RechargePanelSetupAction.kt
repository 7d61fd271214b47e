package com.veldelia.app.ui.call.view

import com.veldelia.app.base.BasePanel
import com.veldelia.app.ui.promotion.RechargePanel

/**
 * Runs when the recharge panel of a call is built: its balance is fetched and shown.
 */
class RechargePanelSetupAction(
    private val rechargePanel: RechargePanel,
    private val view: PhoneCallView,
) : BasePanel.PanelListener {
    override fun onPanel(panel: BasePanel) {
        rechargePanel.refreshBalance { view.account = it }
    }
}
