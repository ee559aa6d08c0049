// Stand-in for the Tuya SDK (not served here): a video to upload to a device, with its thumbnail and the upload's error.
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean;

public class VideoBean {
    /** The video's thumbnail. */
    public static class VideoThumb {
        private String imageUrl;
        private String videoThumbUriToPath;

        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getVideoThumbUriToPath() { return videoThumbUriToPath; }
        public void setVideoThumbUriToPath(String path) { this.videoThumbUriToPath = path; }
    }

    /** Why the upload failed. */
    public static class Error {
        public String errorCode;
        public String errorMsg;
    }

    private long fileId;
    private String name;
    private String videoUrl;
    private long size;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private VideoThumb videoThumb = new VideoThumb();
    private final Error error = new Error();

    public long getFileId() { return fileId; }
    public void setFileId(long fileId) { this.fileId = fileId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public int getVideoWidth() { return videoWidth; }
    public void setVideoWidth(int videoWidth) { this.videoWidth = videoWidth; }
    public int getVideoHeight() { return videoHeight; }
    public void setVideoHeight(int videoHeight) { this.videoHeight = videoHeight; }
    public VideoThumb getVideoThumb() { return videoThumb; }
    public void setVideoThumb(VideoThumb videoThumb) { this.videoThumb = videoThumb; }
    public Error getError() { return error; }
}
