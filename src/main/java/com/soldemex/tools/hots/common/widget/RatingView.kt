/*
 * Draws a horizontal row of tappable star images and keeps a rating that moves in whole or half
 * steps. initAttributes reads the styled attributes, picks the step mode and builds one image per
 * star, each with a click handler. Each tap turns its position into a new rating and passes it to
 * setStar, which repaints every star and notifies the listener after a delay. The click handler
 * and setStar share _ratingStep and the drawables, and both rely on child index matching star
 * position.
 */
package com.soldemex.tools.hots.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.soldemex.tools.hots.R
import java.math.BigDecimal
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class RatingView : LinearLayout {
    /**
     * 星级变化监听器
     */
    interface OnRatingChangeListener {
        /**
         * Called 200 ms after each setStar call with the rating passed in, including ratings set
         * by taps.
         */
        fun onRatingChanged(rating: Float)
    }

    /**
     * 设置星级变化监听器
     *
     * @param listener 监听器
     */
    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        ratingChangeListener = listener
    }

    /**
     * 总共显示几颗星
     */
    private var _ratingCount: Int by Delegates.notNull()

    /**
     * 每颗星之间的间隔
     */
    private var _ratingPadding: Float by Delegates.notNull()

    /**
     * 每颗星的尺寸(宽高相同)
     */
    private var _ratingImageSize: Float by Delegates.notNull()

    /**
     * 当前星级
     */
    private var _ratingStep: Float by Delegates.notNull()

    /**
     * 步长:全部满颗星/可以半颗星
     */
    private var _stepSize: StepSize by Delegates.notNull()

    /**
     * 满颗星图片
     */
    private var fullDrawable: Drawable? = null

    /**
     * 半颗星图片
     */
    private var halfDrawable: Drawable? = null

    /**
     * 空颗星图片
     */
    private var emptyDrawable: Drawable? = null

    /**
     * 星级变化监听器
     */
    private var ratingChangeListener: OnRatingChangeListener? = null

    constructor(context: Context) : super(context) {
        initAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs, 0)
    }

    constructor(context: Context,  attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(attrs, defStyle)
    }

    @SuppressLint("Recycle")
    fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingView, defStyle, 0)

        _ratingCount = typedArray.getInteger(R.styleable.RatingView_ratingCount, 5)
        if (typedArray.hasValue(R.styleable.RatingView_ratingEmptyDrawable)) {
            emptyDrawable = typedArray.getDrawable(R.styleable.RatingView_ratingEmptyDrawable)
        }
        if (typedArray.hasValue(R.styleable.RatingView_ratingFullDrawable)) {
            fullDrawable = typedArray.getDrawable(R.styleable.RatingView_ratingFullDrawable)
        }
        if (typedArray.hasValue(R.styleable.RatingView_ratingHalfDrawable)) {
            halfDrawable = typedArray.getDrawable(R.styleable.RatingView_ratingHalfDrawable)
        }
        _ratingImageSize = typedArray.getDimension(R.styleable.RatingView_ratingImageSize, 20f)
        _ratingPadding = typedArray.getDimension(R.styleable.RatingView_ratingPadding, 10f)
        // Only stored here: every star built below starts empty, so this value is not painted
        // until setStar is called.
        _ratingStep = typedArray.getFloat(R.styleable.RatingView_ratingStep, 0f)

        // 步长
        val stepSize = typedArray.getInt(R.styleable.RatingView_ratingStepSize, 1)
        // A stepSize value that matches no StepSize.step ends construction with
        // IllegalArgumentException; only 0 and 1 match.
        var found = false
        StepSize.values().forEach {
            if (it.step == stepSize) {
                _stepSize = it
                found = true
            }
        }
        if (!found) {
            throw IllegalArgumentException()
        }
        typedArray.recycle()

        // 如果总星级大于0
        if (_ratingCount > 0) {
            for (i in 0 until _ratingCount) {
                val imageView = AppCompatImageView(context)

                var params: LayoutParams
                // 判断星级大小和尺寸
                val widthDrawable = emptyDrawable?.intrinsicWidth
                // Each star is square, using the empty drawable's intrinsic width when that is
                // larger than the configured size; e.g. size 20.4 with no drawable rounds to 20
                // px, while a 48 px wide drawable gives 48x48.
                if (null != widthDrawable && widthDrawable > _ratingImageSize) {
                    params = LayoutParams(
                        widthDrawable,
                        widthDrawable
                    )
                } else {
                    params = LayoutParams(
                        (_ratingImageSize + 0.5).toInt(),
                        (_ratingImageSize + 0.5).toInt()
                    )
                }
                // 将最后一个的右间距去掉
                if (i == _ratingCount - 1) {
                    // Leaving the last star without a right margin makes the row count*size +
                    // (count-1)*padding wide.
                    params.setMargins(0, 0, 0, 0)
                } else {
                    params.setMargins(0, 0, _ratingPadding.roundToInt(), 0)
                }
                imageView.layoutParams = params
                imageView.adjustViewBounds = false
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.minimumWidth = 10
                imageView.maxHeight = 10

                imageView.setImageDrawable(emptyDrawable)
                imageView.setOnClickListener {
                    val ratingInt = _ratingStep.toInt()
                    // Subtracting BigDecimals built from the decimal strings gives the fractional
                    // part without float noise, e.g. 2.5 gives 0.5.
                    var subtract = BigDecimal(_ratingStep.toString()).subtract(BigDecimal(ratingInt.toString())).toFloat()
                    // The boundary below is the index of the last lit star: rating 3.0 gives 2 and
                    // rating 2.5 gives 2. Tapping past it or before it lights every star up to the
                    // tapped one.
                    val isWhole = subtract == 0f // 显示几个满等级的星

                    // 点击大于等级位置
                    if (this@RatingView.indexOfChild(it) > if (isWhole) ratingInt - 1 else ratingInt) {
                        setStar(this@RatingView.indexOfChild(it) + 1f)
                    } else if (this@RatingView.indexOfChild(it) == if (isWhole) ratingInt - 1 else ratingInt) {
                        // 点击等于等级位置
                        if (_stepSize != StepSize.Full) {
                            // In Half mode a tap on the last lit star toggles it between half and
                            // full; in Full mode that tap does nothing. drawable.current resolves
                            // state-list drawables before the constant states are compared.
                            val constantState = imageView.drawable.current.constantState
                            // Without a half drawable isHalf stays false, so such a tap always
                            // sets index + 0.5.
                            val isHalf = constantState != null && constantState == halfDrawable?.constantState
                            if (isHalf) {
                                setStar(this@RatingView.indexOfChild(it) + 1f)
                            } else {
                                setStar(this@RatingView.indexOfChild(it) + 0.5f)
                            }
                        }
                    } else {
                        // 点击小于等级位置
                        setStar(this@RatingView.indexOfChild(it) + 1f)
                    }
                }
                addView(imageView)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * 设置当前分数
     *
     * @param rating 星级
     */
    fun setStar(rating: Float) {
        // Expects 0 <= rating <= _ratingCount, with a fraction only below _ratingCount, since
        // index ratingInt must be an existing ImageView child.
        _ratingStep = rating

        val ratingInt = rating.toInt()
        val subtract = BigDecimal(rating.toString()).subtract(BigDecimal(ratingInt.toString())).toFloat()

        if (ratingInt > 0) {
            for (index in 0 until ratingInt) {
                (getChildAt(index) as ImageView).setImageDrawable(fullDrawable)
            }
        }
        if (ratingInt < _ratingCount) {
            for (index in ratingInt until _ratingCount) {
                (getChildAt(index) as ImageView).setImageDrawable(emptyDrawable)
            }
        }
        // Any fraction above zero shows a half star, e.g. 2.3 paints two full stars, then a half
        // star, then empty stars.
        if (subtract > 0) {
            (getChildAt(ratingInt) as ImageView).setImageDrawable(halfDrawable)
        }

        // Each call posts its own callback, so several quick calls each report their own rating.
        postDelayed({ ratingChangeListener?.onRatingChanged(rating) }, 200)
    }

    /**
     * 星级单位
     *
     * @param step 步长
     */
    enum class StepSize(val step: Int) {
        /**
         * These values match the integer read from ratingStepSize; the default of 1 selects Full.
         */
        Half(0),
        Full(1)
    }
}
