/*
 * Interstitial callbacks add nothing to the shared open, failed and close events.
 */
package com.altador.union_base.ads.inter

import com.altador.union_base.ads.IAdStatusListener

interface InterAdStatusListener : IAdStatusListener {
}
