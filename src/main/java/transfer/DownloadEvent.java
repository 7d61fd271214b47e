/*
 * Holds one transfer's state. The constructor accepts any status, and the progress factory builds
 * a status-1 event carrying a percent. setUrl(HttpImage) keeps the upload result and copies its
 * URL. setFilePath writes both path fields, so getFilePath and getLocalPath always agree.
 * getUploadResult, image and result all return the same stored result.
 */
package transfer;

import com.veldelia.http.model.HttpImage;

/** Progress and result of one upload or download. Status 2 means done. */
public class DownloadEvent {
    public static final int STATUS_PROGRESS = 1;
    public static final int STATUS_SUCCESS = 2;

    private int status;
    private int progress;
    private String url;
    private String filePath;
    private String localPath;
    private HttpImage uploadResult;

    public DownloadEvent(int status) {
        this.status = status;
    }

    public static DownloadEvent progress(int percent) {
        DownloadEvent event = new DownloadEvent(STATUS_PROGRESS);
        // The percent is stored as given, with no range check.
        event.progress = percent;
        return event;
    }

    public int getStatus() {
        return status;
    }

    public int progress() {
        return progress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl(HttpImage image) {
        this.uploadResult = image;
        // A null image clears both the result and the URL.
        this.url = image == null ? null : image.getUrl();
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        // localPath is written only here, so it always mirrors filePath.
        this.localPath = filePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public HttpImage getUploadResult() {
        return uploadResult;
    }

    public HttpImage image() {
        return uploadResult;
    }

    public HttpImage result() {
        return uploadResult;
    }
}
