/*
 * Holds a single file path string, null until set; nothing here checks its format or whether the
 * file exists.
 */
package cn.com.jalvevex.bean;

/**
 * NetConstant.RESOURCE_UPLOAD_ADDIMG / NetConstant.RESOURCE_UPLOAD_ADDMULTIIMG / NetConstant.UPLOAD_AUDIO / NetConstant.UPLOAD_VIDEO 返回的 data
 */
public class UploadBean {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
