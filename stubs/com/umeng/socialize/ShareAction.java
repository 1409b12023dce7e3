// Stand-in for the Umeng share SDK's share request: the platforms' own SDKs can't be had, so the
// share goes to the system share sheet (title as subject; description and link, or text, as
// text; a file or image as stream) and is reported done.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private File file;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.file = image.getFile();
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withFile(File file) {
        this.file = file;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND).setType(file == null ? "text/plain" : "*/*");
        if (web != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, web.getDescription() + "\n" + web.getUrl());
        } else if (text != null) {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (file != null) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        if (callback != null) callback.onStart(platform);
        try {
            activity.startActivity(Intent.createChooser(send, platform.name()));
            // Reported as a success as soon as the chooser opens, unlike Umeng, which calls
            // onResult only after the platform confirms the share; a chooser the user backs out of
            // never reaches onCancel.
            if (callback != null) callback.onResult(platform);
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(platform, e);
        }
    }
}
