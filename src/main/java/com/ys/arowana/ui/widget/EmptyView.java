/*
 * A placeholder block for empty lists that inflates layout_empty_view into itself and picks an
 * icon and message from an integer type code. Only the (Context, int) constructor inflates and
 * fills the layout; the two attribute constructors leave the view without children.
 */
package com.ys.arowana.ui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xinioa.common.base.SharedPreferencesManager;
import com.ys.arowana.R;

public class EmptyView extends LinearLayout {

    private Context mContext;
    /**
     * The handled type codes are 1, 2, 3, 9, 12 and 13; any other value hides the icon and shows a
     * fixed text.
     */
    int type;

    public EmptyView(Context context, int type) {
        super(context, null);
        mContext = context;
        this.type = type;
        initView();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initView() {
        // attachToRoot is true, so the layout's children become children of this LinearLayout and
        // the returned view is this view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, this, true);

        ImageView icon = view.findViewById(R.id.empty_view_icon);
        TextView text = view.findViewById(R.id.empty_view_text);
        TextView btn = view.findViewById(R.id.empty_view_btn);

        if(type == 1) {
            icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwusousuojieguo));
            text.setText(getResources().getString(R.string.search_empty_text));
        } else if(type == 3) {
            icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwudingdan));
            text.setText(getResources().getString(R.string.news_empty_text));
        } else if(type == 2) {
            icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwuxiaoxi));
            text.setText(getResources().getString(R.string.message_empty_text));
        }else if(type == 9) {
            icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwusousuojieguo));
            // Type 9 takes its text from the saved language setting. Only an exact "zh-cn" value
            // selects no_data_available; any other stored value falls back to
            // no_data_available_en.
            if(SharedPreferencesManager.getValue("arowanalanguage").equals("zh-cn")){
                text.setText(mContext.getResources().getString(R.string.no_data_available));
            }else{
                text.setText(mContext.getResources().getString(R.string.no_data_available_en));
            }
        }else if(type == 12) {
            icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwusousuojieguo));
            text.setText(getResources().getString(R.string.sponsor_support_empty_text));
        }else if(type == 13) {
            icon.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zanwusousuojieguo));
            text.setText(getResources().getString(R.string.bid_record_empty_text));
        } else {
            icon.setVisibility(View.GONE);
            text.setText("这里空空的什么都没有");
        }
    }
}
