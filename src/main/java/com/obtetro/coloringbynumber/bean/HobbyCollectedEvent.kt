package com.obtetro.coloringbynumber.bean

/**
 * EventBus 事件：兴趣收集有变化
 */
class HobbyCollectedEvent
