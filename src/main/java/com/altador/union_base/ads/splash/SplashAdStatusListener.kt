package com.altador.union_base.ads.splash

import com.altador.union_base.ads.IAdStatusListener

/**
 * Marker type for splash callbacks.
 */
interface SplashAdStatusListener : IAdStatusListener
