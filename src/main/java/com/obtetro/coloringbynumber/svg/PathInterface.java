package com.obtetro.coloringbynumber.svg;

/**
 * Drawing sink for SVG path commands; implementations receive absolute coordinates for each
 * segment in order, and a segment other than moveTo continues from the previous end point.
 */
public interface PathInterface {

    /**
     * 移动到指定的x,y位置
     *
     * @param x x轴坐标点
     * @param y y轴坐标点
     */
    void moveTo(float x, float y);

    /**
     * 进行line到指定位置
     *
     * @param x x轴坐标点
     * @param y y轴坐标点
     */
    void lineTo(float x, float y);

    /**
     * 绘制二阶贝塞尔曲线
     *
     * @param x1 控制点的x
     * @param y1 控制点的y
     * @param x2 终点的x
     * @param y2 终点的y
     */
    void quadTo(float x1, float y1, float x2, float y2);

    /**
     * 绘制三阶贝塞尔曲线
     *
     * @param x1 第一个控制点的x
     * @param y1 第一个控制点的y
     * @param x2 第二个控制点的x
     * @param y2 第二个控制点的y
     * @param x3 终点的x
     * @param y3 终点的y
     */
    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

    /**
     * 绘制 arc 曲线
     *
     * @param rx         x轴半径
     * @param ry         y轴半径
     * @param angle      x轴旋转
     * @param largeArc   '1'（弧形大）或'0'（弧形小）绘制弧线时绘制大弧或小弧
     * @param sweep      '1'（顺时针）或'0'（逆时针）绘制弧线时顺时针或逆时针绘制弧线
     * @param x2         圆弧终点的x坐标
     * @param y2         圆弧终点的y坐标
     */
    void arcTo(float rx, float ry, float angle, boolean largeArc, boolean sweep, float x2, float y2);

    /**
     * 闭合
     */
    void close();
}
