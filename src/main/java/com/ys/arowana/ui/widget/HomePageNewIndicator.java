/*
 * An ImageView that draws its image only inside a triangle along its top edge; it rebuilds the
 * clip path on size change and clips in onDraw. The triangle's lower corner sits on the left edge,
 * cutSize above the bottom. cutSize defaults to 10dp and can be set with the cutSize attribute of
 * TriangleClipImageView.
 */
package com.ys.arowana.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ys.arowana.R;

public class HomePageNewIndicator extends AppCompatImageView {
    // 裁切区域的大小
    private float cutSize;
    private Path path = new Path();;

    public HomePageNewIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public HomePageNewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 默认裁切大小：10dp 转换为 px（可通过 XML 自定义）
        cutSize = dpToPx(10);

        if (attrs != null) {
            // The dimension is read in pixels; if the attribute is absent, the 10dp default
            // computed above is kept.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TriangleClipImageView);
            cutSize = ta.getDimension(
                    R.styleable.TriangleClipImageView_cutSize,  // 对应 attrs.xml 中的属性名
                    cutSize                                     // 默认值
            );
            ta.recycle(); // 必须回收 TypedArray
        }
    }

    // dp 转 px 工具方法
    private float dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return dp * density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    /**
     * The segments out to the top middle and back coincide and cancel, which leaves the triangle
     * (0,0), (width,0), (0, height - cutSize). For example, width 120, height 60 and cutSize 30
     * (10dp at density 3) clip to (0,0), (120,0), (0,30). A cutSize at or above the height puts
     * that corner on or above the top edge.
     */
    private void updatePath(int width, int height) {
        // 重置路径（控件尺寸变化时更新）
        path.reset();

        // 起点：左上角
        path.moveTo(0, 0);
        // 右上角
        path.lineTo(width, 0);
        // 左下角上方的点
        path.lineTo(0, height - cutSize);
        // 顶部中间的点
        path.lineTo(width /2, 0);
        // 重复顶部中间的点
        path.lineTo(width /2, 0);
        // 回到左下角上方的点
        path.lineTo(0, height - cutSize);
        // 闭合路径（回到起点）
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is undone after drawing so that it does not carry over to other drawing on this
        // canvas.
        canvas.save();
        // 按路径裁剪画布
        canvas.clipPath(path);
        // 绘制图片内容（ImageView 默认会自动绘制 src 中的图片）
        super.onDraw(canvas);
        canvas.restore();
    }
}
