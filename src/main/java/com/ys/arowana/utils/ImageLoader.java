/*
 * Wraps Glide with fixed RequestOptions presets, so screens can load pictures, avatars, video
 * first frames and rounded images with one call each. Every method starts a Glide request tied to
 * the given Context's lifecycle, applies a preset or a one-off option set, and targets the
 * ImageView. The presets are shared public statics, so changing one affects every later call that
 * uses it.
 */
package com.ys.arowana.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ys.arowana.R;

public  class ImageLoader {

    public static int HEAD_PLACE_HOLDER = R.mipmap.ic_launcher_round;
    public static int BG_PLACE_HOLDER = R.mipmap.ic_launcher_round;

    /**
     * General preset: center-cropped and decoded as RGB_565, which uses 2 bytes per pixel instead
     * of ARGB_8888's 4 but drops alpha. Both original and transformed results are cached on disk,
     * and the crossfade is turned off.
     */
    public static RequestOptions options = new RequestOptions().centerCrop()
            .placeholder(R.mipmap.img_placeholder)
            .error(R.mipmap.img_placeholder)
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();

    /**
     * Avatar preset: circle crop, with the ic_mine drawable shown while loading and on failure.
     */
    public static RequestOptions headOption = new RequestOptions()
            .transform(new CircleCrop())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .placeholder(R.drawable.ic_mine)
            .error(R.drawable.ic_mine);

    /**
     * Same as options but without centerCrop, so the ImageView's own scale type decides the fit.
     */
    public static RequestOptions newsOption = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.mipmap.img_placeholder)
            .error(R.mipmap.img_placeholder);
    /**
     * 默认图片加载,占位图为R.mipmap.img_placeholder
     */
    public static void defaultWith( Context context,String url, ImageView imageView) {
        // A null or empty url returns without starting a request, so the view keeps whatever it
        // showed before instead of the placeholder.
        if(TextUtils.isEmpty(url)){
          return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void defaultWith( Context context,Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).apply(options).into(imageView);
    }
    public static void defaultWith( Context context,int rid, ImageView imageView) {
        Glide.with(context).load(rid).apply(options).into(imageView);
    }
    /**
     * 头像加载,圆形裁剪
     */
    public static void headWith(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(headOption).into(imageView);
    }

    /**
     * 头像加载,圆形裁剪
     */
    public static void headWith(Context context, Integer rid, ImageView imageView) {
        Glide.with(context).load(rid).apply(headOption).into(imageView);
    }


    /**
     * 背景图片加载
     */
    public static void bgWith( Context context,String url, ImageView imageView) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 带占位图和错误图片
     */
    public static void newsWith( Context context,String url, ImageView imageView) {
        Glide.with(context).load(url).apply(newsOption).into(imageView);
    }
    /**
     * 加载视频首帧
     */
    public static void firstFrame( Context context,String url, ImageView imageView) {
        // frame(0) asks the video decoder for the frame at time 0, which is the first frame.
        Glide.with(context).load(url).apply(new RequestOptions().frame(0).centerCrop()).into(imageView);
    }
    /**
     * 带圆角,可设置圆角大小
     */
    public static void cornerWith( Context context,int rid, ImageView imageView,int corner) {
        // corner is a radius in pixels. bitmapTransform replaces any scale-type crop, so only the
        // rounding is applied.
        Glide.with(context).load(rid).apply(RequestOptions.bitmapTransform(new RoundedCorners(corner))).into(imageView);
    }

    /**
     * 带圆角
     */
    public static void cornerWith( Context context,String url, ImageView imageView) {
        // Uses a fixed 10px radius and no crossfade.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).dontAnimate()).into(imageView);
    }
    /**
     * 带圆角
     */
    public static void cornerWith( Context context,int rid, ImageView imageView) {
        Glide.with(context).load(rid).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).dontAnimate()).into(imageView);
    }
    /**
     * 可设置大小
     */
    public static void overRide( Context context,String url, ImageView imageView,int width,int height) {
        // width and height set the decoded size in pixels, whatever size the ImageView is measured
        // at.
        Glide.with(context).load(url).apply(new RequestOptions().override(width, height)).into(imageView);
    }

}
