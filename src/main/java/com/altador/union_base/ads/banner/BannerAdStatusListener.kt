/*
 * Banner callbacks are exactly the shared open, failed and close events.
 */
package com.altador.union_base.ads.banner

import com.altador.union_base.ads.IAdStatusListener

interface BannerAdStatusListener : IAdStatusListener
