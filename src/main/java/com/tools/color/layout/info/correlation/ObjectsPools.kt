/*
 * Pools reusable instances in a bounded FIFO queue: take() reuses the oldest queued instance after
 * resetInstance, or calls newInstance when the queue is empty.
 */
package com.tools.color.layout.info.correlation

import java.util.LinkedList
import java.util.Queue

/**
 * 对象池
 */
abstract class ObjectsPools<T>(mSize: Int) {
    private val mQueue: Queue<T> = LinkedList<T>()
    private val mSize: Int

    init {
        this.mSize = mSize
    }

    fun take(): T {
        return if (mQueue.size == 0) {
            newInstance()
        } else {
            resetInstance(mQueue.poll())
        }
    }

    fun given(t: T?) {
        // Returns past the mSize limit, and nulls, are dropped rather than queued.
        if (t != null && mQueue.size < mSize) {
            mQueue.offer(t)
        }
    }

    protected abstract fun resetInstance(instance: T): T
    protected abstract fun newInstance(): T
}
