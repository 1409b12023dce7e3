/*
 * Builds a new Glide RequestOptions on every call, so one caller can add options without touching
 * another's.
 */
package image;

import com.bumptech.glide.request.RequestOptions;

import cn.tortavan.picture.scanner.master.R;

public class ImageOptions {
    /** A round avatar; the default header while it loads or when there is none. */
    public static RequestOptions getHeaderOptions() {
        return new RequestOptions().circleCrop().placeholder(R.mipmap.def_header).error(R.mipmap.def_header);
    }
}
