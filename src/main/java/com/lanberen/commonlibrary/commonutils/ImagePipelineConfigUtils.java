package com.lanberen.commonlibrary.commonutils;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.lanberen.commonlibrary.network.HostRedirectInterceptor;
import com.lanberen.commonlibrary.params.InitParams;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Fresco pipeline settings for the app: downsampling on, a bounded disk cache under
 * {@link InitParams#CACHE_PATH} (the app cache dir when the paths were not set, as in secondary
 * processes), and no native code (Java memory chunks).
 */
public class ImagePipelineConfigUtils {
    private static final long MAX_DISK_CACHE_SIZE = 100L * 1024 * 1024;
    private static final String DEFAULT_CACHE_NAME = "fresco_cache";

    public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context) {
        File cacheDir = TextUtils.isEmpty(InitParams.CACHE_PATH)
                ? context.getApplicationContext().getCacheDir()
                : new File(InitParams.CACHE_PATH);
        String cacheName = TextUtils.isEmpty(InitParams.FRESCO_CACHE_NAME) ? DEFAULT_CACHE_NAME : InitParams.FRESCO_CACHE_NAME;

        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(cacheDir)
                .setBaseDirectoryName(cacheName)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .build();

        // Pictures are fetched with OkHttp, so the hosts setting (HostRedirectInterceptor) holds for them too.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HostRedirectInterceptor()).build();
        ImagePipelineConfig.Builder builder = OkHttpImagePipelineConfigFactory.newBuilder(context, client)
                .setDownsampleEnabled(true)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        builder.experiment().setNativeCodeDisabled(true);
        return builder.build();
    }
}
