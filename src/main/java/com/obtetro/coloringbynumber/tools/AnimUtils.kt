/*
 * Helpers that run one-shot and looping animations on Views, plus a few plain ValueAnimator timers
 * that only report their progress through callbacks. Most helpers accept a nullable target and do
 * nothing when it is null. The helpers use two mechanisms. View tween animations started with
 * startAnimation move only the drawn image, so those helpers set visibility themselves in their
 * listeners. ObjectAnimator and ValueAnimator helpers change real properties such as alpha, scale,
 * translation or layout params, and those values stay after the animation unless a listener resets
 * them. The looping helpers hand a lifecycle observer back to the caller, which pauses and
 * restarts the animator.
 */
package com.obtetro.coloringbynumber.tools

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.calvofen.by.number.paint.ly.pixel.art.R

/**
 * 缩放动画
 */
fun showScaleInAnim(view: View?, animationEnd: (() -> Unit)? = null) {
    // Nothing runs for a null view. The view is made visible before the animation starts, or
    // nothing would be drawn during it.
    view?.let {
        // 加载动画
        val scaleAnimation: Animation = AnimationUtils.loadAnimation(it.context, R.anim.scale_in_2)
        if(it.visibility != View.VISIBLE){
            it.visibility = View.VISIBLE
        }
        // The overshoot interpolator and the 500 ms duration are set in code after loading the
        // resource.
        scaleAnimation.interpolator = OvershootInterpolator()
        scaleAnimation.duration = 500
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                animationEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        it.startAnimation(scaleAnimation)
    }
}

/**
 * 圣诞动画
 */
fun showActXmasAnim(view: View?, animationEnd: (() -> Unit)? = null) {
    view?.let {
        // 加载动画
        val scaleAnimation: Animation = AnimationUtils.loadAnimation(it.context, R.anim.alpha_and_scale_in)
        if(it.visibility != View.VISIBLE){
            it.visibility = View.VISIBLE
        }
        scaleAnimation.interpolator = OvershootInterpolator()
        scaleAnimation.duration = 400
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                animationEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        it.startAnimation(scaleAnimation)
    }
}

/**
 * 从左到右动画
 *
 */
fun hideLeftToRightTranslateAnimation(view: View?, duration: Long = 1500, animationEnd: (() -> Unit)? = null) {
    view?.let {
        // The view slides right by its own full width, since RELATIVE_TO_SELF 1f means one times
        // its width.
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,//X轴的开始位置
            Animation.RELATIVE_TO_SELF, 1f,//X轴的结束位置
            Animation.RELATIVE_TO_SELF, 0f,//Y轴的开始位置
            Animation.RELATIVE_TO_SELF, 0f
        ) //Y轴的结束位置
        translate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // A tween animation does not keep its end position, so the view would snap back at the
            // end. Setting GONE here hides it instead.
            override fun onAnimationEnd(animation: Animation) {
                it.visibility = View.GONE
                animationEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        translate.duration = duration
        it.startAnimation(translate)
    }
}

/**
 * 从右到左动画
 *
 */
fun showRightToLeftTranslateAnimation(view: View?, duration: Long = 1500, animationEnd: (() -> Unit)? = null) {
    view?.let {
        // The view starts one width to the right of its place and slides back into it.
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 1f,//X轴的开始位置
            Animation.RELATIVE_TO_SELF, 0f,//X轴的结束位置
            Animation.RELATIVE_TO_SELF, 0f,//Y轴的开始位置
            Animation.RELATIVE_TO_SELF, 0f
        ) //Y轴的结束位置
        translate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Visibility is switched on only when the animation actually begins, so the view
                // is not seen early at its final spot.
                it.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                animationEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        translate.duration = duration
        it.startAnimation(translate)
    }
}

/**
 * x轴移动退出
 *
 */
fun showXQuitTranslateAnimation(view: View?, duration: Long = 800, animationEnd: (() -> Unit)? = null) {
    view?.let {
        // The end X is an absolute pixel distance read from the width at call time. If the view
        // has not been laid out yet, the width is 0 and the view does not move, but it still goes
        // GONE at the end.
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,//X轴的开始位置
            Animation.ABSOLUTE, it.width.toFloat(),//X轴的结束位置
            Animation.RELATIVE_TO_SELF, 0f,//Y轴的开始位置
            Animation.RELATIVE_TO_SELF, 0f
        ) //Y轴的结束位置
        translate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                it.visibility = View.GONE
                animationEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        translate.duration = duration
        it.startAnimation(translate)
    }
}

/**
 * x轴移动进入
 *
 */
fun showXTranslateAnimation(view: View?, duration: Long = 1500, animationEnd: (() -> Unit)? = null) {
    view?.let {
        // This is the same slide-in as showRightToLeftTranslateAnimation, just with its own name.
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 1f,//X轴的开始位置
            Animation.RELATIVE_TO_SELF, 0f,//X轴的结束位置
            Animation.RELATIVE_TO_SELF, 0f,//Y轴的开始位置
            Animation.RELATIVE_TO_SELF, 0f
        ) //Y轴的结束位置
        translate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                it.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                animationEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        translate.duration = duration
        it.startAnimation(translate)
    }
}

/**
 * 自上而下移动
 *
 */
fun showTopToBottomTranslateAnimation(view: View?, duration: Long = 1500) {
    view?.let {
        // The view starts one full height above its place, because Y is RELATIVE_TO_SELF -1f.
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,//X轴的开始位置
            Animation.RELATIVE_TO_SELF, 0f,//X轴的结束位置
            Animation.RELATIVE_TO_SELF, -1f,//Y轴的开始位置
            Animation.RELATIVE_TO_SELF, 0f
        ) //Y轴的结束位置
        translate.duration = duration
        it.startAnimation(translate)
        // Visibility is set right after starting, with no listener, so the caller gets no
        // completion callback.
        it.visibility = View.VISIBLE
    }
}

/**
 * 自下而上移动
 */
fun showBottomToTopTranslateAnimation(view: View?, duration: Long = 1500) {
    view?.let {
        // The view starts one full height below its place and rises into it.
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,//X轴的开始位置
            Animation.RELATIVE_TO_SELF, 0f,//X轴的结束位置
            Animation.RELATIVE_TO_SELF, 1f,//Y轴的开始位置
            Animation.RELATIVE_TO_SELF, 0f
        ) //Y轴的结束位置
        translate.duration = duration
        it.startAnimation(translate)
        it.visibility = View.VISIBLE
    }
}

/**
 * 缩放动画
 */
fun showIntoColorAnim(
    ivLoadingCover: View,
    startWidth: Int,
    spaceWidth: Float,
    startHeight: Int,
    spaceHeight: Float,
    startMarginTop: Int,
    spaceMarginTop: Float,
    duration: Long = 1500,
    animationEnd: (() -> Unit)? = null
) {
    // Each frame turns the 0..1 fraction into width, height and top margin, using start plus space
    // times the fraction.
    val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
    valueAnimator.duration = duration
    // The cast requires the view to sit in a ConstraintLayout. Any other parent throws
    // ClassCastException.
    val ivLoadingCoverLayoutParams = ivLoadingCover.layoutParams as ConstraintLayout.LayoutParams
    // Setting this to -1 (ConstraintLayout's UNSET) drops the bottom constraint, so the top margin
    // alone positions the view while it grows.
    ivLoadingCoverLayoutParams.bottomToBottom = -1
    // The start margin is applied before the first frame so the view does not jump. The left,
    // right and bottom margins are forced to 0 here and on every frame.
    ivLoadingCoverLayoutParams.setMargins(0, startMarginTop, 0, 0)
    ivLoadingCover.layoutParams = ivLoadingCoverLayoutParams
    valueAnimator.addUpdateListener { animation ->
        val animValue = animation.animatedValue as Float
        val layoutParams = ivLoadingCover.layoutParams as ConstraintLayout.LayoutParams
        // Example: with startWidth 100, spaceWidth 50 and a fraction of 0.5, the width becomes
        // 125. The result is truncated toward zero by toInt.
        layoutParams.width = (startWidth + spaceWidth * animValue).toInt()
        layoutParams.height = (startHeight + spaceHeight * animValue).toInt()
        layoutParams.setMargins(0, (startMarginTop + spaceMarginTop * animValue).toInt(), 0, 0)
        // The params must be reassigned so the view requests a new layout with the changed size.
        ivLoadingCover.layoutParams = layoutParams
    }
    valueAnimator.addListener(object: Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            animationEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    })
    valueAnimator.start()
}

/**
 * This runs a timer with no target view. animationStart fires at the beginning and animationEnd
 * after the duration. Like any ValueAnimator, it must be started on a thread that has a Looper.
 */
fun animCallback(
    duration: Long = 600,
    animationStart: (() -> Unit)? = null,
    animationEnd: (() -> Unit)? = null
) {
    val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
    valueAnimator.duration = duration
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            animationStart?.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            // The end callback also fires if the animator is cancelled, because Animator.cancel
            // notifies end after cancel.
            animationEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {


        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    })
    valueAnimator.start()
}

/**
 * 缩放动画 in
 */
fun showScaleInAnimation(view: View?, duration: Long = 800, animationEnd: (() -> Unit)? = null) {
    // Nothing runs if the view is null.
    if (view == null) {
        return
    }
    // Despite the variable names, these animate SCALE_X and SCALE_Y, not translation.
    val translationXProperty: ObjectAnimator = ObjectAnimator.ofFloat(
        view,
        View.SCALE_X,
        1f,
        1.2f
    )
    translationXProperty.duration = duration
    translationXProperty.interpolator = AccelerateDecelerateInterpolator()

    val translationYProperty: ObjectAnimator = ObjectAnimator.ofFloat(
        view,
        View.SCALE_Y,
        1f,
        1.2f
    )
    translationYProperty.duration = duration
    translationYProperty.interpolator = AccelerateDecelerateInterpolator()

    // Both axes play together, so the view grows evenly from 1 to 1.2. The scale stays at 1.2
    // after the end, because no listener resets it.
    val set = AnimatorSet()
    set.playTogether(
        translationXProperty, translationYProperty
    )

    set.addListener(object : Animator.AnimatorListener{
        override fun onAnimationStart(p0: Animator) {

        }

        override fun onAnimationEnd(p0: Animator) {
            animationEnd?.invoke()
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }

    })
    set.start()
}

/**
 * 渐显动画 in
 */
fun showAlphaInAnimation(
    view: View?,
    duration: Long,
    animationEnd: (() -> Unit)? = null,
    animationUpdate: ((Float) -> Unit)? = null
) {
    // The view is made visible before the fade starts. The animator then drives alpha from 0 to 1,
    // so a view already at full alpha first drops to 0.
    view?.let {
        if (it.visibility != View.VISIBLE) {
            it.visibility = View.VISIBLE
        }
        val alpha = ObjectAnimator.ofFloat(
            it,
            "alpha",
            0f,
            1f
        )
        alpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animationEnd?.invoke()
            }
        })
        // The update callback receives the current alpha in the 0..1 range on each frame.
        alpha.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            animationUpdate?.invoke(value)
        }
        alpha.duration = duration
        alpha.start()
    }
}

/**
 * 渐显动画 in
 */
fun showAlphaInAnimationVisibleIN(
    view: View?,
    duration: Long = 800,
    animationEnd: (() -> Unit)? = null
) {
    view?.let {
        // This differs from showAlphaInAnimation in two ways: visibility is switched on from
        // onAnimationStart rather than before start(), and there is no update callback.
        val alpha = ObjectAnimator.ofFloat(
            it,
            "alpha",
            0f,
            1f
        )
        alpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                animationEnd?.invoke()
            }
        })
        alpha.duration = duration
        alpha.start()
    }
}

/**
 * 渐隐动画 out
 */
fun showAlphaOutAnimation(
    view: View?,
    duration: Long,
    startDelay: Long = 0,
    animationEnd: (() -> Unit)? = null,
    animationUpdate: ((Float) -> Unit)? = null,
    animationStart: (() -> Unit)? = null
) {
    view?.let {
        // The fade runs from alpha 1 to 0. The first frame sets alpha to 1 even if the view was
        // partly transparent.
        val alpha = ObjectAnimator.ofFloat(
            it,
            "alpha",
            1f,
            0f
        )

        alpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animationStart?.invoke()
                // Only GONE is undone here. A view that is INVISIBLE stays INVISIBLE and fades
                // unseen.
                if (it.visibility == View.GONE) {
                    it.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The view is hidden first, and alpha is then restored to 1 so a later plain
                // visibility change shows it fully opaque. This also runs after a cancel.
                it.visibility = View.GONE
                it.alpha = 1f
                animationEnd?.invoke()
            }
        })
        alpha.addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            animationUpdate?.invoke(value)
        }
        alpha.duration = duration
        // A delay of 0 or less leaves the animator's own start delay as it is.
        if (startDelay > 0) {
            alpha.startDelay = startDelay
        }
        alpha.start()
    }
}

/**
 * This extension form forwards to the top-level function with only the end callback, so update and
 * start callbacks are not available through it. Java callers see it under the JvmName.
 */
@JvmName("showAlphaOutAnimationOf")
fun View?.showAlphaOutAnimation(duration: Long, startDelay: Long = 0, onEnd: (() -> Unit)? = null) =
    showAlphaOutAnimation(this, duration, startDelay, onEnd)

/**
 * 渐隐动画 out
 */
fun showAlphaOutAnimationVisibleIN(
    view: View?,
    duration: Long = 800,
) {
    view?.let {
        // This fade ends with INVISIBLE rather than GONE and does not restore alpha. The view
        // therefore keeps its layout space and remains at alpha 0 afterwards.
        val alpha = ObjectAnimator.ofFloat(
            it,
            "alpha",
            1f,
            0f
        )

        alpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                it.visibility = View.INVISIBLE
            }
        })
        alpha.duration = duration
        alpha.start()
    }
}

/**
 * The dst view flies from its own place onto the centre of the src view, shrinking and fading on
 * the way. Nothing is reset at the end, so the view stays moved and shrunk.
 */
fun showMoveAndScaleAndAlphaAnim(
    dstView: View?,
    srcView: View?,
    duration: Long = 1000,
    animationEnd: (() -> Unit)? = null
) {
    // Both views are needed to compute the offset. If either is null, the function returns without
    // calling animationEnd.
    if (dstView == null || srcView == null) {
        return
    }
    val navigationBarHeight = 0f.dp
    val srcViewLoc = IntArray(2)
    srcView.getLocationOnScreen(srcViewLoc)
    val dstViewLoc = IntArray(2)
    dstView.getLocationOnScreen(dstViewLoc)
    // The offset is the distance between the two view centres on screen. Example: src at x=100
    // with width 50 has its centre at 125, and dst at x=300 with width 100 has its centre at 350,
    // so translationX is -225.
    val translationX =
        srcViewLoc[0] + srcView.width / 2f - (dstViewLoc[0] + dstView.width / 2f)
    // Screen locations already include any current translation, while the animator sets
    // translation as an absolute value. The result is only right if dstView starts with
    // translation 0.
    val translationY =
        srcViewLoc[1] + srcView.height / 2f - (dstViewLoc[1] + dstView.height / 2f) + navigationBarHeight

    val animator = ObjectAnimator.ofPropertyValuesHolder(
        dstView,
        PropertyValuesHolder.ofFloat("alpha", 1f, 1f, 1f, 0.3f),
        PropertyValuesHolder.ofFloat("translationX", translationX),
        PropertyValuesHolder.ofFloat("translationY", translationY),
        PropertyValuesHolder.ofFloat("scaleX", 1f, 0.4f),
        PropertyValuesHolder.ofFloat("scaleY", 1f, 0.4f)
    )
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            animationEnd?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
    })
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.duration = duration
    animator.start()
}

/**
 * The src centre here comes from window coordinates. targetPosition must give dstView's top-left
 * corner in the same window coordinates, because it replaces dstView's measured location.
 */
fun showMoveAndScaleAndAlphaAnim2(
    dstView: View?,
    srcView: View?,
    targetPosition: IntArray,
    duration: Long = 1000,
    animationEnd: (() -> Unit)? = null
) {
    if (dstView == null || srcView == null) {
        return
    }
    val srcViewLoc = IntArray(2)
    srcView.getLocationInWindow(srcViewLoc)
    val translationX =
        srcViewLoc[0] + srcView.width / 2f - (targetPosition[0] + dstView.width / 2f)
    val translationY =
        srcViewLoc[1] + srcView.height / 2f - (targetPosition[1] + dstView.height / 2f)

    // The view grows to 1.25 and fades to 0.4 while moving. No interpolator is set, so the
    // animator's default easing applies.
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        dstView,
        PropertyValuesHolder.ofFloat("alpha", 1f, 0.4f),
        PropertyValuesHolder.ofFloat("translationX", translationX),
        PropertyValuesHolder.ofFloat("translationY", translationY),
        PropertyValuesHolder.ofFloat("scaleX", 1f, 1.25f),
        PropertyValuesHolder.ofFloat("scaleY", 1f, 1.25f)
    )
    animator.addListener(object : Animator.AnimatorListener {
        // Every animated property is put back, so the view returns to its place at full size and
        // opacity before animationEnd runs. This also happens after a cancel.
        override fun onAnimationEnd(animator: Animator) {
            dstView.alpha = 1f
            dstView.translationX = 0f
            dstView.translationY = 0f
            dstView.scaleX = 1f
            dstView.scaleY = 1f
            animationEnd?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {}
    })
    animator.duration = duration
    animator.start()
}

/**
 * The view spins around its centre at a constant speed without end. Only a clearAnimation or a new
 * animation on the view stops it, because nothing here keeps the animation.
 */
fun showRotateAnimation(view: View?, duration: Long = 4000) {
    view?.apply {
        // Only GONE is switched to VISIBLE. An INVISIBLE view keeps rotating unseen.
        if (visibility == View.GONE) {
            visibility = View.VISIBLE
        }
        val anim =
            RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        anim.setInterpolator(LinearInterpolator())
        anim.duration = duration
        // ValueAnimator.INFINITE has the same value, -1, as Animation.INFINITE, so the rotation
        // repeats without limit.
        anim.repeatCount = ValueAnimator.INFINITE
        anim.startOffset = 1
        startAnimation(anim)
    }
}

fun showYTranslationAnim(mView: View?, lifecycleEvent: (LifecycleObserver) -> Unit) {
    mView?.let {
        // The view bobs between -10 and +10 pixels of translationY. Each pass takes 1 s, and
        // REVERSE with 1000 repeats gives 1001 passes.
        val vibrateAnimator = ObjectAnimator.ofFloat(it, "translationY", -10f, 10f)
        vibrateAnimator.addUpdateListener {
        }

        vibrateAnimator.repeatCount = 1000
        vibrateAnimator.repeatMode = ValueAnimator.REVERSE

        vibrateAnimator.duration = 1000
        vibrateAnimator.start()

        // The observer goes to the caller, who must register it. ON_PAUSE cancels the bobbing.
        // ON_RESUME calls start(), which restarts the bobbing from -10 even when the animator is
        // already running.
        lifecycleEvent(object : LifecycleEventObserver{
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    vibrateAnimator.cancel()
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    vibrateAnimator.start()
                }
            }

        })
    }
}

fun showVibrateAnimation(
    view: View?,
    rootView: View? = null,
    lifecycleEvent: (LifecycleObserver) -> Unit
) {
    if (view == null) {
        return
    }
    var firstStartAnimation = false
    // Posting defers the setup to the view's message queue, so the observer reaches the caller
    // only after that post has run.
    view.post {
        val vibrateAnimator = ValueAnimator.ofFloat(0.8f, 1.3f)
        vibrateAnimator.addUpdateListener {
            val animatedValue = it.getAnimatedValue() as Float
            // scaling starts only once the value first reaches 1.0
            if (firstStartAnimation || animatedValue >= 1.0f) {
                // The flag is captured by the closure and never cleared. After a pause and resume,
                // the restart applies 0.8 immediately instead of waiting for 1.0.
                firstStartAnimation = true
                view.scaleX = animatedValue
                view.scaleY = animatedValue
                // rootView, if given, pulses in lockstep with view.
                rootView?.scaleX = animatedValue
                rootView?.scaleY = animatedValue
            }
        }
        vibrateAnimator.duration = 500
        vibrateAnimator.repeatCount = 1000
        vibrateAnimator.repeatMode = ValueAnimator.REVERSE
        vibrateAnimator.start()

        lifecycleEvent(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    vibrateAnimator.cancel()
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    vibrateAnimator.start()
                }
            }
        })
    }
}

fun receiveTask1Hide(
    targetView: View?,
    duration: Long = 500,
    animationEnd: (() -> Unit)? = null
) {
    if (targetView == null) {
        return
    }
    // The pivot is the bottom-left corner, so the view grows up and to the right. The height is
    // read now and is 0 if the view has not been laid out.
    targetView.pivotX = 0f
    targetView.pivotY = targetView.height.toFloat()
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        targetView,
        PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f),
        PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f)
    )
    animator.duration = duration
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            // Visibility is changed through setVisible at start and at end. The scale is left at
            // 1.2 after the end.
            targetView.setVisible(true)
        }

        override fun onAnimationEnd(animator: Animator) {
            targetView.setVisible(false)
            animationEnd?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    })
    val set = AnimatorSet()
    // The set holds a single child, so it plays just that one animator.
    set.playSequentially(animator)
    set.start()
}

fun receiveTask1Show(
    targetView: View?,
    duration: Long = 800,
    animationEnd: (() -> Unit)? = null
) {
    if (targetView == null) {
        return
    }
    targetView.pivotX = 0f
    // Scaling shrinks toward the left edge, around a point 40f.dp from the top.
    targetView.pivotY = 40f.dp
    val animatorX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.68f, 1f)
    val animatorY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.68f, 1f)
    val set = AnimatorSet()
    // The inner set plays both axes together, from 1.68 down to 1. The outer set's duration is
    // pushed onto the children, so the whole shrink takes the given duration.
    set.playSequentially(AnimatorSet().apply {
        playTogether(animatorX, animatorY)
    })
    set.duration = duration
    set.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            targetView.setVisible(true)
        }

        override fun onAnimationEnd(animator: Animator) {
            // The view ends at scale 1, matching its resting size.
            targetView.setVisible(true)
            animationEnd?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    })
    set.start()
}

/**
 * The function returns the animator already started, so the caller can cancel it. Its update
 * callback gets a fraction from 0 to 1 over 200 ms.
 */
fun colorBallSelectedAnim(
    animStart: () -> Unit,
    animUpdate: (value: Float) -> Unit,
    animEnd: () -> Unit
) = ValueAnimator().apply {
    setFloatValues(0f, 1f)
    duration = 200
    addUpdateListener { animator ->
        (animator.animatedValue as Float).let {
            animUpdate(it)
        }
    }

    // The three listeners run in the order they were added. Together they call animStart when the
    // animator starts, and animEnd when it ends or is cancelled.
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            animStart()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    })

    addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            animEnd()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    })

    // Callers that cancel the animator still get animEnd through this listener.
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {
            animEnd()
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {

        }

        override fun onAnimationStart(animator: Animator) {

        }
    })

    start()
}

fun colorBallAnim(
    startScale: Float,
    endScale: Float,
    animObject: (animator: ValueAnimator) -> Unit,
    animStart: () -> Unit,
    animUpdate: (value: Float) -> Unit,
    animEnd: () -> Unit
) {
    // This animates the caller's own scale range for 300 ms and passes every value to animUpdate.
    // Nothing is returned, so the animator reaches the caller only through animObject.
    ValueAnimator().apply {
        setFloatValues(startScale, endScale)
        duration = 300
        addUpdateListener { animator ->
            (animator.animatedValue as Float).let {
                animUpdate(it)
            }
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                animStart()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                animEnd()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
                animEnd()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })

        start()

        // The caller receives the animator after start() and may keep it to cancel the animation
        // later.
        animObject(this)
    }
}

/**
 * This is the reverse of colorBallSelectedAnim: the value falls from 1 to 0 over 300 ms, and the
 * started animator is returned.
 */
fun colorBallPaintedAnim(
    animStart: () -> Unit,
    animUpdate: (value: Float) -> Unit,
    animEnd: () -> Unit
) = ValueAnimator().apply {
    setFloatValues(1f, 0f)
    duration = 300
    addUpdateListener { animator ->
        (animator.animatedValue as Float).let {
            animUpdate(it)
        }
    }

    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            animStart()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    })

    addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            animEnd()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    })

    // animEnd also runs when the returned animator is cancelled.
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {
            animEnd()
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    })

    start()
}
