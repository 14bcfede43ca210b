/*
 * Keeps one process-wide MediaStatistics, created with a cap of 100 and started when the class
 * loads, and turns view durations in milliseconds into upload records.
 */
package cn.com.jalvevex.statistics;

public class MediaStatisticsUtils {

    private static MediaStatistics mediaStatistics;

    static {
        init();
    }

    public static void init() {
        if(mediaStatistics == null) {
            synchronized (MediaStatisticsUtils.class) {
                if(mediaStatistics == null) {
                    mediaStatistics = new MediaStatistics(100);
                    mediaStatistics.start();
                }
            }
        }
    }

    public static void add(MediaBrowseReq msg) {
        mediaStatistics.put(msg);
    }

    public static void add(String mediaType, Long mediaId, int millis) {
        // Views shorter than one second are not recorded.
        if(millis < 1000) {
            return;
        }

        // convert to seconds, rounding up when the remainder exceeds 400 ms
        int t = millis / 1000;
        // For example, 2401 ms gives 3 s, while 2400 ms gives 2 s.
        if(millis % 1000 > 400) {
            t ++;
        }
        MediaBrowseReq msg = new MediaBrowseReq(mediaType, mediaId, t);
        add(msg);
    }

}
