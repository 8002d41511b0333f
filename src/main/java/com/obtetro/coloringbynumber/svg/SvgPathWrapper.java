/*
 * Holds one drawable shape from a parsed vector image, along with its paint settings, fill state
 * and the layout of the number label drawn inside it. Each geometry setter replaces the current
 * Path with a new one, built from a rectangle, line, circle, ellipse, polygon point list, or a
 * rectangle moved by a matrix or a rotation. The label is laid out in two calls: setTextRectF
 * parses the label box, then setPathId fits a TextPaint to that box and computes the centred
 * drawing position. So setTextRectF must run before setPathId for any label layout to happen. The
 * other fields are plain state that callers read and write.
 */
package com.obtetro.coloringbynumber.svg;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextPaint;
import android.text.TextUtils;

import com.obtetro.coloringbynumber.tools.Logger;

public class SvgPathWrapper {
    private Path path;
    private int fillColor = Color.BLACK;
    private int customColor = 0;
    private int customOriginalColor = 0;
    private Paint.Style paintStyle;
    private Paint.Cap strokeLineCap;
    private Paint.Join strokeLinJoin;
    private Float strokeWidth;
    private boolean isFillColor;
    private int pathId;
    private Region mRegion;
    private RectF textRectF;
    private float textSize;
    private float textX;
    private float textY;
    private TextPaint textPaint;
    private PorterDuff.Mode mode = PorterDuff.Mode.SCREEN;
    private int paintStrokeColor;
    private Path originalPath;
    private RectF bonusRectF;
    private boolean maxNumberRect;
    private boolean isAnim;
    private int dbMarkId;
    private String pattrenName;
    private String material;

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public PorterDuff.Mode getMode() {
        return mode;
    }

    public void setMode(PorterDuff.Mode mode) {
        this.mode = mode;
    }

    public void setRegion(Region mRegion) {
        this.mRegion = mRegion;
    }

    public Region getRegion() {
        return mRegion;
    }

    /**
     * Copies the contours of the argument into a fresh Path, so originalPath does not share the
     * caller's Path object.
     */
    public void setOriginalPath(Path path) {
        originalPath = new Path();
        originalPath.addPath(path);
    }

    public int getPaintStrokeColor() {
        return paintStrokeColor;
    }

    public void setPaintStrokeColor(int paintStrokeColor) {
        this.paintStrokeColor = paintStrokeColor;
    }

    public Paint.Style getPaintStyle() {
        return paintStyle;
    }

    public void setPaintStyle(Paint.Style paintStyle) {
        this.paintStyle = paintStyle;
    }

    public Paint.Cap getStrokeLineCap() {
        return strokeLineCap;
    }

    public void setStrokeLineCap(Paint.Cap strokeLineCap) {
        this.strokeLineCap = strokeLineCap;
    }

    public Paint.Join getStrokeLinJoin() {
        return strokeLinJoin;
    }

    public void setStrokeLinJoin(Paint.Join strokeLinJoin) {
        this.strokeLinJoin = strokeLinJoin;
    }

    public Float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(Float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getCustomOriginalColor() {
        return customOriginalColor;
    }

    public void setCustomOriginalColor(int customOriginalColor) {
        this.customOriginalColor = customOriginalColor;
    }

    public int getCustomColor() {
        return customColor;
    }

    public void setCustomColor(int customColor) {
        this.customColor = customColor;
    }

    public Path getOriginalPath() {
        return originalPath;
    }

    public int getPathId() {
        return pathId;
    }

    /**
     * Stores the id and, only when a label box already exists, rebuilds textPaint, textSize, textX
     * and textY from that box and the id's digits.
     */
    public void setPathId(int pathId) {
        this.pathId = pathId;
        if (textRectF != null) {
            textPaint = new TextPaint();
            // Starts from the shorter side of the box; a 40 by 25 box starts the text size at 25.
            textSize = Math.min(textRectF.width(), textRectF.height());
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            Logger.d("SvgPathWrapper", "pathId = " + pathId + " textSize = " + textSize + " textRectF width = " + textRectF.width() + " textRectF height = " + textRectF.height());
            // shrink the text until the id fits inside the text rect
            while (textPaint.measureText(pathId + "") > Math.min(textRectF.width(), textRectF.height())) {
                textSize = textSize - 1;
                if (textSize < 1) {
                    textPaint.setTextSize(1);
                    break;
                }
                textPaint.setTextSize(textSize);
            }
            Logger.d("SvgPathWrapper", "pathId = " + pathId + " textSize = " + textSize);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Centres the glyphs vertically, since fm.top is negative and fm.bottom positive. For
            // a box from 0 to 100 with fm.top -20 and fm.bottom 5, the baseline is (100 - 5 + 20)
            // / 2 = 57.5.
            float baseLine = (textRectF.bottom + textRectF.top - fm.bottom - fm.top) / 2;
            // The paint uses Align.CENTER, so the x position is the horizontal centre of the box
            // rather than its left edge.
            textX = textRectF.centerX();
            textY = baseLine;
        }
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    /**
     * x and y are the top-left corner; the rectangle runs clockwise to x + width, y + height.
     */
    public void setRectPath(float x, float y, float width, float height) {
        path = new Path();
        path.addRect(x, y, x + width, y + height, Path.Direction.CW);
    }

    /**
     * mRegionMatrix is read by Matrix.setValues in its 3x3 row order, so it needs at least nine
     * values. The untransformed rectangle is mapped into a new Path that becomes the current path.
     */
    public void setRectPathByMatrix(float x, float y, float width, float height, float[] mRegionMatrix) {
        Matrix mMatrix = new Matrix();
        mMatrix.setValues(mRegionMatrix);
        Path originPath = new Path();
        originPath.addRect(x, y, x + width, y + height, Path.Direction.CW); // 生成一个矩形 偏离x,y
        Path transformPath = new Path(); //  将Path做matrix 变换 生成transformPath 对象
        originPath.transform(mMatrix, transformPath);
        path = transformPath;
    }

    /**
     * Only mRotate takes part in the matrix, in degrees about the rectangle's centre. For x 10, y
     * 20, width 40, height 60, the pivot is (30, 50).
     */
    public void setRectPathByTransform(float x, float y, float width, float height, float mRegionTransX, float mRegionTransY, float mRotate) {
        Matrix mMatrix = new Matrix();
        // Matrix[2]  Matrix[5] 分别代表 偏移量x,y
        // Matrix[0]  Matrix[4] 分别代表 放大 缩小
        // Matrix[3]  Matrix[1] 分别代表 旋转
        mMatrix.postRotate(mRotate, (width / 2) + x, (height / 2) + y);
        Path originPath = new Path();
        originPath.addRect(x, y, x + width, y + height, Path.Direction.CW);
        Path transformPath = new Path();
        originPath.transform(mMatrix, transformPath);
        path = transformPath;
    }

    /**
     * Builds a single open segment from (x, y) to (x1, y1).
     */
    public void setLinePath(float x, float y, float x1, float y1) {
        path = new Path();
        path.moveTo(x, y);
        path.lineTo(x1, y1);
    }

    public void setCirclePath(float cx, float cy, float r) {
        path = new Path();
        path.addCircle(cx, cy, r, Path.Direction.CW);
    }

    /**
     * Expects coordinates separated by single spaces, read as consecutive x y pairs. An odd count
     * throws before any point is added. Repeated spaces or comma-joined pairs give tokens that
     * Float.parseFloat rejects. The contour is left open.
     */
    public void setPolygonPath(String points) {
        path = new Path();
        String[] pointArr = points.split(" ");
        if (pointArr.length % 2 != 0) {
            throw new RuntimeException("the position not correct");
        } else {
            for (int i = 0; i < pointArr.length / 2; i++) {
                // The first pair starts the contour with moveTo while the path has no segments
                // yet; each later pair adds a straight line.
                if (path.isEmpty()) {
                    path.moveTo(Float.parseFloat(pointArr[i * 2]), Float.parseFloat(pointArr[i * 2 + 1]));
                } else {
                    path.lineTo(Float.parseFloat(pointArr[i * 2]), Float.parseFloat(pointArr[i * 2 + 1]));
                }
            }
        }
    }

    public boolean isFillColor() {
        return isFillColor;
    }

    /**
     * This boolean overload sets the isFillColor flag, read back by isFillColor(). It is separate
     * from setFillColor(int), which sets the colour value.
     */
    public void setFillColor(boolean fillColor) {
        isFillColor = fillColor;
    }

    public RectF getTextRectF() {
        return textRectF;
    }

    /**
     * Converts a centre and two radii into the oval's bounding box, e.g. centre (50, 40) with
     * radii 20 and 10 gives (30, 30) to (70, 50).
     */
    public void setEllipse(float cx, float cy, float cxR, float cyR) {
        path = new Path();
        path.addOval(cx - cxR, cy - cyR, cx + cxR, cy + cyR, Path.Direction.CW);
    }

    /**
     * Parses "x_y_w_h" and scales every value by 10; "_1.5_2_3_4" gives the box (15, 20, 45, 60).
     * Null or empty data leaves an empty box, so setPathId later clamps the text size to 1. Fewer
     * than four parts, or a non-numeric part, throws.
     */
    public void setTextRectF(String data) {
        textRectF = new RectF();
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Without this, a leading underscore would make split return an empty first token, which
        // fails to parse as x.
        if (data.startsWith("_")) {
            data = data.replaceFirst("_", "");
        }
        String[] strings = data.split("_");
        float x = Float.parseFloat(strings[0]);
        float y = Float.parseFloat(strings[1]);
        float w = Float.parseFloat(strings[2]);
        float h = Float.parseFloat(strings[3]);
        Logger.d("SvgPathWrapper", "strings[0]= " + strings[0] + " x = " + x + " strings[1]= " + strings[1] + " y = " + y + " width= " + w + " height= " + h);
        textRectF.set(x * 10, y * 10, (x + w) * 10, (y + h) * 10);
        Logger.d("SvgPathWrapper", "textRectF = " + textRectF);
    }

    public float getTextSize() {
        return textSize;
    }

    public float getTextX() {
        return textX;
    }

    public float getTextY() {
        return textY;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    public RectF getBonusRectF() {
        return bonusRectF;
    }

    public void setBonusRectF(RectF bonusRectF) {
        this.bonusRectF = bonusRectF;
    }

    public boolean isAnim() {
        return isAnim;
    }

    public boolean isMaxNumberRect() {
        return maxNumberRect;
    }

    public void setMaxNumberRect(boolean maxNumberRect) {
        this.maxNumberRect = maxNumberRect;
    }

    public void setAnim(boolean anim) {
        isAnim = anim;
    }

    public int getDbMarkId() {
        return dbMarkId;
    }

    public void setDbMarkId(int dbMarkId) {
        this.dbMarkId = dbMarkId;
    }

    public String getPattrenName() {
        return pattrenName;
    }

    public void setPattrenName(String pattrenName) {
        this.pattrenName = pattrenName;
    }
}
