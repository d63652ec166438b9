// Stand-in for the com.hjq.bar library (TitleBar): a bar with a left view (a back arrow by
// default), a centred title and a right view, all TextViews, whose clicks reach OnTitleBarListener.
// In XML it reads these framework attributes: android:title (title), android:titleTextColor,
// android:navigationIcon (left icon; @null hides the arrow), android:text and android:drawableRight
// (right title and right icon).
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

public class TitleBar extends FrameLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        setMinimumHeight(dp(48));

        leftView = sideView(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF222222);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        rightView = sideView(Gravity.END | Gravity.CENTER_VERTICAL, padding);
        setLeftIcon(new BackArrow(dp(2)));

        // The library reads its own attributes in the app namespace; this stub reads only the
        // android: ones and ignores the rest.
        if (attrs != null) {
            int[] names = {android.R.attr.title, android.R.attr.titleTextColor, android.R.attr.navigationIcon,
                    android.R.attr.text, android.R.attr.drawableRight};
            int[] sorted = names.clone();
            Arrays.sort(sorted);
            TypedArray a = context.obtainStyledAttributes(attrs, sorted);
            int title = Arrays.binarySearch(sorted, android.R.attr.title);
            int titleColor = Arrays.binarySearch(sorted, android.R.attr.titleTextColor);
            int navigationIcon = Arrays.binarySearch(sorted, android.R.attr.navigationIcon);
            int text = Arrays.binarySearch(sorted, android.R.attr.text);
            int drawableRight = Arrays.binarySearch(sorted, android.R.attr.drawableRight);
            if (a.hasValue(title)) {
                setTitle(a.getText(title));
            }
            if (a.hasValue(titleColor)) {
                setTitleColor(a.getColor(titleColor, 0xFF222222));
            }
            if (attrs.getAttributeValue(ANDROID_NS, "navigationIcon") != null) {
                setLeftIcon(a.getDrawable(navigationIcon));
            }
            if (a.hasValue(text)) {
                setRightTitle(a.getText(text));
            }
            if (a.hasValue(drawableRight)) {
                setRightIcon(a.getDrawable(drawableRight));
            }
            a.recycle();
        }

        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this);
            }
        });
    }

    private TextView sideView(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(0xFF666666);
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding(dp(4));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleBar setLeftTitle(CharSequence title) {
        leftView.setText(title);
        return this;
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public TitleBar setRightIcon(int drawableId) {
        return setRightIcon(getContext().getDrawable(drawableId));
    }

    /**
     * Private here, though the library offers public setters for a right Drawable icon and a right
     * title.
     */
    private TitleBar setRightIcon(Drawable drawable) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    private TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    /** The default left icon: a dark "<" chevron drawn with a path. */
    private static final class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int unit;

        BackArrow(int unit) {
            this.unit = unit;
            paint.setColor(0xFF222222);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            android.graphics.Rect b = getBounds();
            Path path = new Path();
            path.moveTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.15f);
            path.lineTo(b.left + b.width() * 0.3f, b.exactCenterY());
            path.lineTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.85f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return unit * 10;
        }

        @Override
        public int getIntrinsicHeight() {
            return unit * 10;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
