/*
 * Loads a URL into an ImageView through Glide with rounded corners. The radius r is given in dp
 * and converted to pixels. Decoding uses RGB_565 and skips the disk cache, and one default
 * drawable is shown while loading and on failure.
 */
package com.dorbevo.home.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;

public class ImageLoaderUtil {

    public static void loadRoundedImage(Context context, String url, ImageView iv, int r) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_preview)//加载成功之前占位图
                .error(R.drawable.default_preview);//加载错误之后的错误图
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dpToPx(BaseApplication.mCtx, r)))
                .format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.NONE);
        // The options are applied in turn, and the second set adds only the placeholder and error
        // drawables.
        Glide.with(context).load(url)
                .apply(requestOptions)
                .apply(options)
                .into(iv);
    }

}
