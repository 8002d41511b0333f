package com.obtetro.coloringbynumber.hobby

/** No-op int callback for the reward video. */
internal val RewardVideoNoOpIntCallback: (Int) -> Unit = { _: Int -> }
