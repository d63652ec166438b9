/*
 * An ImageView that draws its image only inside a shape whose bottom edge narrows to a point at
 * the horizontal middle. The clip path is rebuilt from the view size in onSizeChanged and applied
 * around the normal ImageView drawing in onDraw. cutSize is how far above the bottom the slanted
 * edges start; it defaults to 30dp and can be set with the cutSize attribute of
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

public class HomePageBannerImage extends AppCompatImageView {
    // 底部裁切区域的大小
    private float cutSize;
    private Path path = new Path();;

    public HomePageBannerImage(Context context) {
        super(context);
        init(context, null);
    }

    public HomePageBannerImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 默认裁切大小：30dp 转换为 px（可通过 XML 自定义）
        cutSize = dpToPx(30);

        if (attrs != null) {
            // cutSize is read as a dimension, so the XML value arrives in pixels; without the
            // attribute the 30dp default stays.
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
     * With width 400, height 300 and cutSize 90 (30dp at density 3), the corners are (0,0),
     * (400,0), (400,210), (200,300) and (0,210). width / 2 is integer division, so an odd width
     * such as 401 puts the tip at 200. The repeated tip point adds a zero-length segment and does
     * not change the shape.
     */
    private void updatePath(int width, int height) {
        // 重置路径（控件尺寸变化时更新）
        path.reset();

        // 绘制底部为尖角的裁切路径
        // 起点：左上角
        path.moveTo(0, 0);
        // 右上角
        path.lineTo(width, 0);
        // 右下角上方的点（裁切区域起点）
        path.lineTo(width, height - cutSize);
        // 底部中间的点（尖角顶点）
        path.lineTo(width /2, height);
        // 重复底部中间的点
        path.lineTo(width /2, height);
        // 左下角上方的点
        path.lineTo(0, height - cutSize);
        // 闭合路径（回到起点）
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip from affecting anything drawn on this canvas after the
        // image.
        canvas.save();
        // 按路径裁剪画布
        canvas.clipPath(path);
        // 绘制图片内容（ImageView 默认会自动绘制 src 中的图片）
        super.onDraw(canvas);
        canvas.restore();
    }
}
