// Stand-in for BigImageViewer's FrescoImageLoader (not served here): only the members this project calls.
// An ImageLoader of the served BigImageViewer 1.8.1 over Fresco: a file already in Fresco's disk
// cache is a cache hit; otherwise the encoded image is fetched through the pipeline and written to
// a file in the app's cache directory.
package com.github.piasy.biv.loader.fresco;

import android.content.Context;
import android.net.Uri;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequest;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FrescoImageLoader implements ImageLoader {

    private final Context appContext;
    private final Map<Integer, DataSource<?>> requests = new HashMap<>();

    private FrescoImageLoader(Context appContext) {
        this.appContext = appContext;
    }

    /** Starts Fresco with the given pipeline config (native code off) and returns the loader. */
    public static FrescoImageLoader with(Context context, ImagePipelineConfig config) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, config, null, false);
        }
        return new FrescoImageLoader(app);
    }

    @Override
    public void loadImage(final int requestId, final Uri uri, final Callback callback) {
        ImageRequest request = ImageRequest.fromUri(uri);
        File cached = cachedFile(request);
        if (cached != null) {
            callback.onCacheHit(ImageInfoExtractor.getImageType(cached), cached);
            callback.onSuccess(cached);
            return;
        }
        callback.onStart();
        callback.onProgress(0);
        final File target = new File(appContext.getCacheDir(), "biv_" + Integer.toHexString(uri.toString().hashCode()));
        DataSource<CloseableReference<PooledByteBuffer>> source =
                Fresco.getImagePipeline().fetchEncodedImage(request, true);
        synchronized (requests) {
            DataSource<?> old = requests.put(requestId, source);
            if (old != null) {
                old.close();
            }
        }
        source.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> ds) {
                if (!ds.isFinished()) {
                    return;
                }
                forget(requestId, ds);
                CloseableReference<PooledByteBuffer> ref = ds.getResult();
                if (ref == null) {
                    callback.onFail(new IOException("No image data for " + uri));
                    return;
                }
                try {
                    write(ref.get(), target);
                } catch (IOException e) {
                    callback.onFail(e);
                    return;
                } finally {
                    CloseableReference.closeSafely(ref);
                }
                callback.onProgress(100);
                callback.onFinish();
                callback.onCacheMiss(ImageInfoExtractor.getImageType(target), target);
                callback.onSuccess(target);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> ds) {
                forget(requestId, ds);
                Throwable cause = ds.getFailureCause();
                callback.onFail(cause instanceof Exception ? (Exception) cause : new Exception(cause));
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> ds) {
                callback.onProgress((int) (ds.getProgress() * 100));
            }
        }, CallerThreadExecutor.getInstance());
    }

    @Override
    public void prefetch(Uri uri) {
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(uri), false);
    }

    @Override
    public void cancel(int requestId) {
        DataSource<?> source;
        synchronized (requests) {
            source = requests.remove(requestId);
        }
        if (source != null) {
            source.close();
        }
    }

    @Override
    public void cancelAll() {
        List<DataSource<?>> all;
        synchronized (requests) {
            all = new ArrayList<>(requests.values());
            requests.clear();
        }
        for (DataSource<?> source : all) {
            source.close();
        }
    }

    private void forget(int requestId, DataSource<?> source) {
        synchronized (requests) {
            if (requests.get(requestId) == source) {
                requests.remove(requestId);
            }
        }
    }

    private static File cachedFile(ImageRequest request) {
        CacheKey key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null);
        BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(key);
        if (resource instanceof FileBinaryResource) {
            File file = ((FileBinaryResource) resource).getFile();
            return file.exists() ? file : null;
        }
        return null;
    }

    private static void write(PooledByteBuffer buffer, File target) throws IOException {
        try (InputStream in = new PooledByteBufferInputStream(buffer);
             OutputStream out = new FileOutputStream(target)) {
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
        }
    }
}
