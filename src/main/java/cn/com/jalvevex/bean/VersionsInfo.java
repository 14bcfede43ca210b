/*
 * Holds version-check data: a version name, a download URL, a must-update flag kept as text, and
 * content typed as Object.
 */
package cn.com.jalvevex.bean;

/**
 * NetConstant.UPDATA_APP_URL 返回的 data
 */
public class VersionsInfo {
    /**
     * Typed as Object, so callers must check its runtime type before casting it.
     */
    private Object content;
    /**
     * A string rather than a boolean, so callers compare its text instead of testing it directly.
     */
    private String isMustUpdate;
    private String url;
    private String versionName;

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getIsMustUpdate() {
        return isMustUpdate;
    }

    public void setIsMustUpdate(String isMustUpdate) {
        this.isMustUpdate = isMustUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
