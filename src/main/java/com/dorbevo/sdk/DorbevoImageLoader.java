/*
 * Loads images for ImageViews through a process-wide singleton that checks an in-memory LRU of
 * decoded bitmaps, then a DiskLruCache of re-encoded JPEGs, then the network. Requests whose key
 * is already in memory finish synchronously on the calling thread. Other requests run on a shared
 * static thread pool, and their result is posted to a main-looper Handler that sets the bitmap and
 * calls the listener. Each request tags its ImageView with the request key, so the Handler skips
 * views that were rebound to another key while the load ran. Rounded corners, or a mask-sized
 * rounded shape, are applied to a copy after loading, so both caches keep only unshaped bitmaps.
 */
package com.dorbevo.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.dorbevo.sdk.cach.bean.DorbevoLoadImgResult;
import com.dorbevo.sdk.cach.bean.DorbevoLoadImgTask;
import com.dorbevo.sdk.cach.libcore.io.DiskLruCache;
import com.dorbevo.sdk.cach.listener.OnLoadImgListener;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片资源加载器
 */
public class DorbevoImageLoader {
    private static final String TAG = DorbevoImageLoader.class.getName();
    /**
     * The pool sizes come from the core count; for example, 4 cores give a core size of 5 and a
     * maximum of 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable runnable) {
            // Worker threads are named after the class name with a running number starting at 1,
            // such as "...DorbevoImageLoader#1".
            return new Thread(runnable, DorbevoImageLoader.getTag() + "#" + mCount.getAndIncrement());
        }
    };
    /**
     * Idle threads above the core size stop after 10 seconds; tasks queue in the unbounded deque
     * while the core threads are busy.
     */
    private static final ThreadPoolExecutor sExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 10, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), sThreadFactory);

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DorbevoImageLoader sInstance;
    private Context mContext;
    /**
     * Keyed by the MD5 hex of the request key, sized in KB by sizeOf below.
     */
    private LruCache mMemoryCache;//一级缓存：memory
    private DiskLruCache mDiskLruCache;//二级缓存：disk
    /**
     * Set only when the disk cache opened; loadBitmap reads it to decide whether to fall back to a
     * direct download.
     */
    private boolean mDiskCacheAvailable = false;//disk卡是否可用

    //Handle
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main thread for every result posted by the worker runnables; message what is
        // always 0 and obj is a DorbevoLoadImgResult.
        public void handleMessage(Message msg) {
            DorbevoLoadImgResult result = (DorbevoLoadImgResult) msg.obj;
            WeakReference<ImageView> or = result.getWeakReferenceIv();
            //增加IV绑定校验
            boolean same = true;
            // A view whose tag no longer equals this result's key was rebound by a newer request,
            // so the stale bitmap is not shown there.
            if (result.getBitmap() != null && or != null && or.get() != null && !((String) or.get().getTag()).equals(result.getKey())) {
                same = false;
            }
            if (same && result.getBitmap() != null && or != null && or.get() != null) {
                or.get().setImageBitmap(result.getBitmap());
            }
            // The listener is called even when the view was skipped or collected; success means
            // only that a bitmap was produced.
            if (result.getListener() != null) {
                result.getListener().onLoad(result.getBitmap() != null, result.getUrl(), result.getKey(), result.getBitmap());
            }
        }
    };

    //私有函数，屏蔽外部实例化
    private DorbevoImageLoader(Context context) {
        // The application context is kept instead of the caller's, so the singleton does not hold
        // on to an Activity.
        this.mContext = context.getApplicationContext();
        long maxMemory = Runtime.getRuntime().maxMemory() / 1024;//获取最大的运行内存
        // Example: a 256 MB heap gives 262144 KB, so the memory cache may hold 32768 KB of
        // bitmaps.
        final int maxCache = (int) maxMemory / 8;//单位KB,最大可用内存的1/8作为缓存
        mMemoryCache = new LruCache<String, Bitmap>(maxCache) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Example: a 1000x500 RGB_565 bitmap has 2000 row bytes, so it weighs
                // 2000*500/1024 = 976 KB.
                return value.getRowBytes() * value.getHeight() / 1024;// 返回bitmap的尺寸，单位KB
            }
        };

        //获取缓存路径
        File rootDir = getCacheDir(mContext, ".dorbevo");
        //目录不存在则创建
        if (rootDir.exists() == false) {
            // If the directory still cannot be made, getUsableSpace reports 0 and the disk cache
            // stays off.
            rootDir.mkdirs();
        }
        //判定剩余缓存空间是否能够写入
        if (getUsableSpace(rootDir) > 20971520L) {
            //disk可用
            try {
                int version = getVersionCode(mContext);
                // 20971520 bytes is 20 MiB, used both as the free-space threshold and as the
                // cache's size cap; the app version code is passed as the cache version, with one
                // value per entry.
                mDiskLruCache = DiskLruCache.open(rootDir, version, 1, 20971520L);
                // Left false when opening throws, so loads go straight to the network without a
                // disk copy.
                mDiskCacheAvailable = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //函数：向内存储存bitmap
    private void putMemoryCache(String key, Bitmap bitmap) {
        // The bitmap is stored under the key exactly as given, so callers must pass the already
        // hashed key that getMemoryCache looks up.
        if (getMemoryCache(key) == null && bitmap != null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /** 下载图片Bitmap
     */
    private Bitmap downloadBitmap(final String urlString, int destWidth, int destHeight) {
        // Used only when there is no disk cache: decodes the bounds first, rewinds the same
        // stream, then decodes again with a sample size fitted to the target size.
        Bitmap bitmap = null;
        HttpURLConnection urlConnection = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            final URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            bufferedInputStream = new BufferedInputStream(
                    urlConnection.getInputStream(), 8 * 1024);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inJustDecodeBounds = true;
            // Marking with no limit lets the whole response stay buffered, so reset can rewind
            // after the bounds-only pass.
            bufferedInputStream.mark(Integer.MAX_VALUE);
            bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, options);
            bufferedInputStream.reset();

            int bitmapWidth = options.outWidth;
            int bitmapHeight = options.outHeight;

            float ratio = 1.0f;
            // Only the longer side is compared with its target. Example: 2000x1000 with destWidth
            // 600 gives 3.33, ceiled to 4; a square image keeps 1.
            if (bitmapWidth > bitmapHeight && bitmapWidth > destWidth) {
                ratio = (float)bitmapWidth / (float)destWidth;
            } else if ( bitmapWidth < bitmapHeight && bitmapHeight > destHeight) {
                ratio = (float)bitmapHeight / (float)destHeight;
            }
            if (ratio <= 0.0f) ratio = 1.0f;
            // Ceiling rounds up so the decoded image is never larger than needed along the
            // compared side.
            int sampleSize = (int)Math.ceil(ratio);
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, options);
        } catch (final MalformedURLException e) {
            e.printStackTrace();
            return bitmap;
        } catch (final IOException e) {
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Downloads the whole body into memory, checks that it decodes, and writes it to outputStream
     * as JPEG at quality 50; returns true only when that write was reached.
     */
    private boolean downloadToStream(String urlString, OutputStream  outputStream) {
        Bitmap bitmap = null;
        HttpURLConnection urlConnection = null;
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream baos = null;

        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            baos = new ByteArrayOutputStream();
            bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream(), 8*1024);
            // The body is copied byte by byte through the 8 KB buffer into memory, so the decode
            // below works on the full payload.
            for (int i = bufferedInputStream.read(); i != -1; i = bufferedInputStream.read()) {
                baos.write(i);
            }
            byte[] bytes = baos.toByteArray();
            int reTryCount = 0;
            // Decodes the same bytes up to three times and stops at the first non-null bitmap.
            while (reTryCount < 3 && bitmap == null) {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                reTryCount++;
            }
            if (bitmap == null) {
                return false;
            }
            // The disk cache therefore holds a lossy re-encode rather than the original bytes, so
            // any alpha is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The connection is closed before the streams, and the stream-closing errors are only
            // logged.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按遮罩位图的尺寸生成圆角位图
     */
    private Bitmap applyRoundMask(Bitmap maskBitmap, Bitmap originBitmap, float radius, float radiusRatio) {
        // Only the mask's width and height are used; its pixels are never drawn.
        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        //创建一个新的位图并设置宽和高,与遮罩位图一致
        Bitmap roundedBitmap = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        //把原始图片缩放到遮罩位图的尺寸
        Bitmap scaledOrigin = scaleBitmapTo(maskBitmap, originBitmap);
        //创建画布并把白色区域填充圆形的位图
        final Canvas canvas = new Canvas(roundedBitmap);
        // All drawing happens in the mask's coordinates; the source was scaled to that size first,
        // so the same rect serves as source and destination.
        final Rect rect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        final RectF rectF = new RectF(rect);
        // The output size always equals the mask. A non-zero radiusRatio gives a radius of the
        // mask height divided by radiusRatio; otherwise radius is used.
        float cornerRadius = radiusRatio != 0 ? maskBitmap.getHeight() / radiusRatio : radius;
        // The paint is still opaque here, so this shape becomes the alpha that SRC_IN keeps below.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        //设计画笔的模式，首先是照原始位图来绘制，这里涉及到合成，先要了解合成方式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //照着正确的矩形，画一个正确的位图出来
        canvas.drawBitmap(scaledOrigin, rect, rect, paint);
        // Returns a new ARGB_8888 bitmap; the inputs are left unchanged.
        return roundedBitmap;
    }

    /**
     * 生成圆角位图
     */
    private Bitmap createRoundedCorners(Bitmap bitmap, float radius, float radiusRatio) {
        //创建一个新的位图并设置宽和高,与原始位图一致
        Bitmap roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        //创建画布并把白色区域填充圆形的位图
        final Canvas canvas = new Canvas(roundedBitmap);
        // Default paint color is opaque, which is what marks the kept area for the SRC_IN pass.
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent, so pixels outside the rounded rect stay
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        // Example: a bitmap 200 high with radiusRatio 2 gets corner radius 100, so each short side
        // becomes a half circle.
        if (radiusRatio != 0) {
            canvas.drawRoundRect(rectF, bitmap.getHeight() / radiusRatio, bitmap.getHeight() / radiusRatio, paint);
        } else {
            canvas.drawRoundRect(rectF, radius, radius, paint);
        }

        //设计画笔的模式，首先是照原始位图来绘制，这里涉及到合成，先要了解合成方式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //照着正确的矩形，画一个正确的位图出来
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // The result is a new ARGB_8888 copy, which is why memory hits can be rounded without
        // changing the cached bitmap.
        return roundedBitmap;
    }

    /**
     * 获取缓存目录
     * @param context 上下文
     * @param uniqueName 缓存子目录
     */
    private File getCacheDir(Context context, String uniqueName) {
        // On API 29 and up only the app-specific external files directory is used; older releases
        // use getStoragePath.
        String cachePath = getExternalFilesPath(context);
        if (Build.VERSION.SDK_INT < 29) {
            cachePath = getStoragePath(context);
        }

        // The hidden ".dorbevo" subdirectory is appended to whichever root was chosen.
        return new File(cachePath + File.separator + uniqueName);
    }

    //获取NooieImageLoader实例
    public static DorbevoImageLoader getInstance(Context context) {
        // Only the first call's context is used; later contexts are ignored once the instance
        // exists.
        if (sInstance == null) {
            synchronized (DorbevoImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new DorbevoImageLoader(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * 计算字符串的MD5十六进制串，不支持MD5时使用hashCode
     */
    private String MD5(String str) {
        // Hashed keys name disk entries and memory-cache slots, giving fixed-length hex names
        // whatever the URL or key contains.
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash depends on it for non-ASCII
            // keys.
            md.update(str.getBytes());
            digest = md.digest();
            return bytesToHexString(digest);
        } catch (NoSuchAlgorithmException e) {
        }
        // Fallback when MD5 is unavailable: a signed decimal hashCode, so two keys can map to the
        // same entry.
        return String.valueOf(str.hashCode());
    }

    //函数:使用16进制字符串进行映射
    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255; for example -1 becomes "ff"
            // instead of a sign-extended string.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            // Pads single digits, e.g. 0x0A gives "0a", keeping two characters per byte and 32 for
            // an MD5 digest.
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    //函数：加载bitmap
    private Bitmap loadBitmap(DorbevoLoadImgTask task) {
        // Runs on a worker thread. With a key it tries memory, then disk, then a download into the
        // disk cache; it downloads directly only when no disk cache is open.
        Bitmap bitmap = null;

        //先从内存缓存读取
        if (!TextUtils.isEmpty(task.getKey())) {
            // Checked again here because another task may have filled this key since loadImage saw
            // a miss.
            bitmap = getMemoryCache(task.getKey());
            if (bitmap != null) {
                return bitmap;
            }

            try {
                //从磁盘加载：如果成功，则将bitmap作为方法的返回，并复写memory
                bitmap = loadFromDiskCache(task);
                if (bitmap != null) {
                    return bitmap;
                }

                // When the disk cache is open but this download fails, null is returned, because
                // the direct-download fallback below needs mDiskCacheAvailable false.
                bitmap = downloadToDiskCache(task);//下载
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //未取得bitmap、url不为空且磁盘缓存不可用时，调用downloadBitmap
        if ((bitmap == null) && (!TextUtils.isEmpty(task.getUrl())) && (mDiskCacheAvailable == false)) {
            // Also the only path for tasks with an empty key, which skip both caches.
            bitmap = downloadBitmap(task.getUrl(), task.getDestWidth(), task.getDestHeight());
        }

        return bitmap;
    }

    //函数：从磁盘缓存读取
    private Bitmap loadFromDiskCache(DorbevoLoadImgTask task) throws IOException {
        //磁盘读取不限制所在线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
        }
        // A null cache means opening failed or was skipped for lack of space.
        if (mDiskLruCache == null) {
            return null;
        }
        Bitmap bitmap = null;

        //取出快照
        DiskLruCache.Snapshot snapshot = mDiskLruCache.get(MD5(task.getKey()));
        FileInputStream fileInputStream = null;
        //如果有snapshot
        if (snapshot != null) {
            //获取一个输入流
            fileInputStream = (FileInputStream) snapshot.getInputStream(0);
            //解码：得到bitmap
            bitmap = decodeSampledFileDescriptor(fileInputStream.getFD(), task.getDestWidth(), task.getDestHeight());
            //bitmap放进内存
            if (bitmap != null) {
                // Decoded disk hits are promoted to memory under the hashed key, so the next
                // loadImage for this key is served synchronously.
                putMemoryCache(MD5(task.getKey()), bitmap);
            }
        }
        //关闭流
        if (fileInputStream != null) {
            try {
                // Only the stream is closed here; the decode has already read what it needs
                // through its descriptor.
                fileInputStream.close();
            } catch (IOException e){
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    //函数：bitmap下载到磁盘
    private Bitmap downloadToDiskCache(DorbevoLoadImgTask task) {
        //不允许在UI线程中访问网络
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Network access from the main thread is refused with an unchecked exception; this
            // runs only from pool workers.
            throw new RuntimeException("can not visit network form UI Thread");
        }
        //检查是否磁盘缓存可用
        if (mDiskLruCache == null) {
            return null;
        }

        // The hashed key names the entry, matching loadFromDiskCache's lookup.
        String key = MD5(task.getKey());
        OutputStream outputStream = null;
        try {
            //获取编辑
            DiskLruCache.Editor editor = mDiskLruCache.edit(key);
            // With a null editor nothing is written, but the method still reads back from disk,
            // returning whatever is already committed for this key.
            if (editor != null) {
                //创建输出流
                outputStream = editor.newOutputStream(0);
                if (downloadToStream(task.getUrl(), outputStream)) {
                    // Commit only after a full successful write; abort discards the partial entry
                    // so a bad download is never read back.
                    editor.commit();
                } else {
                    editor.abort();
                }
                // Flushes the journal after commit or abort so the entry state is persisted before
                // the read below.
                mDiskLruCache.flush();
            }
            // The bitmap is read back from the stored JPEG, so it is sampled to the target size
            // and put into memory on the way.
            return loadFromDiskCache(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException from the edit, write or read-back.
        return null;
    }

    //函数：图片加载
    public void loadImage(final DorbevoLoadImgTask task, final OnLoadImgListener listener) {
        // Invalid requests are reported synchronously on the calling thread with success false and
        // all values null.
        if (task == null) {
            if (listener != null) {
                listener.onLoad(false, null, null, null);
            }
            return;
        }
        if (TextUtils.isEmpty(task.getUrl())){
            if (listener != null) {
                listener.onLoad(false, null, null, null);
            }
            return;
        }
        // The view is tagged with the key first, so a memory hit marks it too and mHandler can
        // tell whether the view was bound to another key meanwhile.
        WeakReference<ImageView> tagRef = task.getWeakReferenceIv();
        // Tagging happens before the memory check, on the caller's thread, so it must be the main
        // thread for views.
        if (tagRef != null && tagRef.get() != null) {
            tagRef.get().setTag(task.getKey());
        }
        //检查内存缓存是否可用
        Bitmap bitmap = getMemoryCache(task.getKey());
        // A memory hit completes synchronously: the view is set and the listener called before
        // this method returns.
        if (bitmap != null) {
            if (task.isNeedRadius()) {
                // Rounding makes a new bitmap each time; the cache keeps the unrounded one.
                bitmap = createRoundedCorners(bitmap, task.getRadius(), task.getRadiusRatio());
                WeakReference<ImageView> or = task.getWeakReferenceIv();
                if (or != null && or.get() != null) {
                    or.get().setImageBitmap(bitmap);
                }
                if (listener != null) {
                    listener.onLoad(true, task.getUrl(), task.getKey(), bitmap);
                }
            } else {
                WeakReference<ImageView> or = task.getWeakReferenceIv();
                if (or != null && or.get() != null) {
                    or.get().setImageBitmap(bitmap);
                }
                if (listener != null) {
                    listener.onLoad(true, task.getUrl(), task.getKey(), bitmap);
                }
            }
        } else {
            // A miss runs off the main thread; only the result message touches the view, in
            // mHandler.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The view reference is read after loading, so a view collected meanwhile
                    // reaches the result as null.
                    Bitmap bitmap = loadBitmap(task);
                    WeakReference<ImageView> or = task.getWeakReferenceIv();
                    ImageView imageView = null;
                    if (or != null) {
                        imageView = or.get();
                    }
                    DorbevoLoadImgResult result;
                    // Rounding runs on the worker, so the main thread only sets the finished
                    // bitmap.
                    if (bitmap != null && task.isNeedRadius()) {
                        bitmap = createRoundedCorners(bitmap, task.getRadius(), task.getRadiusRatio());
                        result = new DorbevoLoadImgResult(listener, task.getUrl(), task.getKey(), bitmap, imageView);
                    } else {
                        result = new DorbevoLoadImgResult(listener, task.getUrl(), task.getKey(), bitmap, imageView);
                    }
                    // A failed load still posts a result with a null bitmap, so the listener
                    // always hears back.
                    mHandler.obtainMessage(0, result).sendToTarget();
                }
            };
            // Tasks run in queue order; nothing here cancels a task once it is queued.
            sExecutor.execute(runnable);
        }
    }

    //缩放实际图片对目的图片的边界
    public Bitmap scaleBitmapTo(Bitmap actualBitmap,  Bitmap destBitmap) {
        // Returns a copy of destBitmap scaled to actualBitmap's size; the argument names are used
        // the other way round in applyRoundMask, which passes the mask first.
        int destWidth = destBitmap.getWidth();
        int destHeight = destBitmap.getHeight();
        int actualWidth = actualBitmap.getWidth();
        int actualHeight = actualBitmap.getHeight();
        // Example: a 400x200 source and a 100x100 target give factors 0.25 and 0.5, producing a
        // 100x100 bitmap.
        float scaleWidth = (float) actualWidth/destWidth;
        float scaleHeight = (float) actualHeight/destHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Filtering is on, so downscaled pixels are smoothed rather than dropped.
        return Bitmap.createBitmap(destBitmap, 0, 0, destWidth, destHeight, matrix, true);
    }

    /**
     * 从FileDescriptor中加载图片，一般这个函数是从文件加载，但是也支持其他系统服务获取的FileDescriptor
     *
     * @param fd        文件描述
     * @param reqWidth  期望宽度
     * @param reqHeight 期望高度
     */
    protected Bitmap decodeSampledFileDescriptor(FileDescriptor fd, int reqWidth, int reqHeight) {
        // Same two-pass sampling as downloadBitmap, but on a file descriptor from the disk cache.
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds no pixels are allocated; only outWidth and outHeight are filled.
        bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);//只解析宽高等参数

        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        float ratio = 1.0f;
        // As in downloadBitmap, a square image keeps a sample size of 1 whatever the request.
        if (bitmapWidth > bitmapHeight && bitmapWidth > reqWidth) {
            ratio = (float) bitmapWidth / (float) reqWidth;
        } else if (bitmapWidth < bitmapHeight && bitmapHeight > reqHeight) {
            ratio = (float) bitmapHeight / (float) reqHeight;
        }
        if (ratio <= 0.0f) ratio = 1.0f;
        // Example: a 3000x4000 portrait with reqHeight 1000 gives ratio 4 and sample size 4.
        int sampleSize = (int) Math.ceil(ratio);

        options.inSampleSize = sampleSize;

        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
        return bitmap;
    }

    /** 获取版本号，获取失败时返回1
     */
    public int getVersionCode(Context context) {
        // Returns the installed version code, or 1 when the package cannot be found.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 1;
        }
        return packageInfo.versionCode;
    }

    /**
     * Returns an empty string for a null context; otherwise picks between the app files directory
     * and the external storage root.
     */
    public String getStoragePath(Context context) {
        if (context == null) {
            return new String();
        }

        String storagePath = new String();
        // Only a removable external storage that is not mounted leads to the app files directory;
        // every other state uses the storage root.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                && Environment.isExternalStorageRemovable()) {
            storagePath = getExternalFilesPath(context);
        } else {
            storagePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        }

        return storagePath;
    }

    /**
     * Returns the app-specific external files directory, or an empty string on a null context or
     * any failure.
     */
    public String getExternalFilesPath(Context context) {
        if (context == null) {
            return new String();
        }

        String cachePath = new String();
        try {
            // getExternalFilesDir can return null when storage is unavailable; the resulting
            // exception is caught and the empty string kept.
            cachePath = context.getExternalFilesDir("").getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachePath;
    }

    /**
     * Same flow as loadImage, but rounded results are drawn at the mask's size; maskBitmap is used
     * only when the task asks for rounding.
     */
    public void loadImageWithMask(Bitmap maskBitmap, final DorbevoLoadImgTask task, final OnLoadImgListener listener) {
        if (task == null) {
            if (listener != null) {
                listener.onLoad(false, null, null, null);
            }
            return;
        }
        if (TextUtils.isEmpty(task.getUrl())){
            if (listener != null) {
                listener.onLoad(false, null, null, null);
            }
            return;
        }
        WeakReference<ImageView> tagRef = task.getWeakReferenceIv();
        if (tagRef != null && tagRef.get() != null) {
            tagRef.get().setTag(task.getKey());
        }
        // The memory hit is unshaped, so the mask is applied to it on this thread before the view
        // is set.
        Bitmap bitmap = getMemoryCache(task.getKey());
        if (bitmap != null) {
            if (task.isNeedRadius()) {
                // Output takes the mask's dimensions, unlike createRoundedCorners, which keeps the
                // source size.
                bitmap = applyRoundMask(maskBitmap, bitmap, task.getRadius(), task.getRadiusRatio());
                WeakReference<ImageView> or = task.getWeakReferenceIv();
                if (or != null && or.get() != null) {
                    or.get().setImageBitmap(bitmap);
                }
                if (listener != null) {
                    listener.onLoad(true, task.getUrl(), task.getKey(), bitmap);
                }
            } else {
                WeakReference<ImageView> or = task.getWeakReferenceIv();
                if (or != null && or.get() != null) {
                    or.get().setImageBitmap(bitmap);
                }
                if (listener != null) {
                    listener.onLoad(true, task.getUrl(), task.getKey(), bitmap);
                }
            }
        } else {
            // The runnable captures maskBitmap, so the mask is kept alive until the task has run.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = loadBitmap(task);
                    WeakReference<ImageView> or = task.getWeakReferenceIv();
                    ImageView imageView = null;
                    if (or != null) {
                        imageView = or.get();
                    }
                    DorbevoLoadImgResult result;
                    if (bitmap != null && task.isNeedRadius()) {
                        // Masking happens on the worker before the result is posted.
                        bitmap = applyRoundMask(maskBitmap, bitmap, task.getRadius(), task.getRadiusRatio());
                        result = new DorbevoLoadImgResult(listener, task.getUrl(), task.getKey(), bitmap, imageView);
                    } else {
                        result = new DorbevoLoadImgResult(listener, task.getUrl(), task.getKey(), bitmap, imageView);
                    }
                    mHandler.obtainMessage(0, result).sendToTarget();
                }
            };
            sExecutor.execute(runnable);
        }
    }

    /**
     * Package-level accessor used by the thread factory to name worker threads.
     */
    static String getTag() {
        return DorbevoImageLoader.TAG;
    }

    //函数：从DiskCache缓存中获取可用空间
    private long getUsableSpace(File path) {
        // Free bytes on the partition holding path; File returns 0 when it cannot tell, which
        // keeps the disk cache off.
        return path.getUsableSpace();
    }

    //函数：从memoryCache中获取图片
    private Bitmap getMemoryCache(String key) {
        // Hashes the raw request key, so callers pass the unhashed key here.
        return (Bitmap) mMemoryCache.get(MD5(key));
    }

    /**
     * Acts on the static pool shared by every load call; purge drops only queued tasks whose
     * Future was cancelled, and running loads continue.
     */
    public void purgeExecutor() {
        sExecutor.purge();
    }
}
