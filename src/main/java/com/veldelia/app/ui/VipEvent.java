package com.veldelia.app.ui;

import me.nereo.multi_image_selector.adapter.MISImageBrowserAdapter;

/**
 * The browser adapter's VIP listener. The listener declares no callback, so this holds nothing.
 */
public class VipEvent implements MISImageBrowserAdapter.OnVipEventListener {
}
