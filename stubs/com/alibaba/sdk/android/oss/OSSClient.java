// Stands in for the object-storage SDK's client (not served): stores each object on this machine under the folder named by the "oss.dir" setting (default: the app's files/oss).
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class OSSClient {
    private final File root;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        root = new File(System.getProperty("oss.dir", new File(context.getFilesDir(), "oss").getPath()));
    }

    public void putObject(PutObjectRequest request) throws ClientException {
        File target = new File(root, request.getBucketName() + File.separator + request.getObjectKey());
        try {
            target.getParentFile().mkdirs();
            Files.copy(new File(request.getUploadFilePath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ClientException(e);
        }
    }
}
