/*
 * Plain data holder for one slideshow entry: its id, type, image path, slideshow id and a name of
 * unspecified type.
 */
package cn.com.jalvevex.news;

public class SlidesPreBean {
    private int id;
    private String slideshowtype;
    private String slideshowpath;
    private int slideshowid;
    /**
     * Typed as Object, so callers must cast it or call toString themselves.
     */
    private Object slidesname;

    /**
     * Sets only the path and slideshow id; id, type and name stay at their defaults (0 and null).
     */
    public SlidesPreBean(String slideshowpath, int slideshowid) {
        this.slideshowpath = slideshowpath;
        this.slideshowid = slideshowid;
    }

    /**
     * Leaves every field at its default so values can be filled in through the setters.
     */
    public SlidesPreBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSlideshowtype() {
        return slideshowtype;
    }

    public void setSlideshowtype(String slideshowtype) {
        this.slideshowtype = slideshowtype;
    }

    public String getSlideshowpath() {
        return slideshowpath;
    }

    public void setSlideshowpath(String slideshowpath) {
        this.slideshowpath = slideshowpath;
    }

    public int getSlideshowid() {
        return slideshowid;
    }

    public void setSlideshowid(int slideshowid) {
        this.slideshowid = slideshowid;
    }

    public Object getSlidesname() {
        return slidesname;
    }

    public void setSlidesname(Object slidesname) {
        this.slidesname = slidesname;
    }
}
