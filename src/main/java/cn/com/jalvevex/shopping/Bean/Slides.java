/*
 * Carries one slideshow entry: an int id, a type string, a path string, a second int id and a name
 * typed as Object. It has getters, setters and a toString for logging.
 */
package cn.com.jalvevex.shopping.Bean;

public class Slides {

    private int id;
    private String slideshowtype;
    private String slideshowpath;
    private int slideshowid;
    /**
     * Typed as Object rather than String, so callers must cast it or call toString themselves;
     * toString below prints a null value as the text null.
     */
    private Object slidesname;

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

    /**
     * Wraps only the two string fields in single quotes, not the ints or slidesname, giving for
     * example Slides{id=3, slideshowtype='a', slideshowpath='b', slideshowid=7, slidesname=null}.
     */
    @Override
    public String toString() {
        return "Slides{" +
                "id=" + id +
                ", slideshowtype='" + slideshowtype + '\'' +
                ", slideshowpath='" + slideshowpath + '\'' +
                ", slideshowid=" + slideshowid +
                ", slidesname=" + slidesname +
                '}';
    }
}
