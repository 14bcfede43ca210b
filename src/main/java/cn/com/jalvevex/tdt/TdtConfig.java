/*
 * Holds map constants: a geocoding URL template, a default centre, and an osmdroid tile source
 * that requests the T=cia_w layer from the Tianditu tile servers.
 */
package cn.com.jalvevex.tdt;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;

public class TdtConfig extends TileSourceFactory {
    public static final String MAP_KEY = "YOUR_TIANDITU_KEY";
    /**
     * This is a format template. The first %f is filled with the longitude and the second with the
     * latitude.
     */
    public static final String GEOCODING_API_URL =
            "http://api.tianditu.gov.cn/geocoder?postStr={\"lon\":%f,\"lat\":%f,\"ver\":1}&type=geocode&tk=" + MAP_KEY;
    // 中心位置
    public static final GeoPoint defaultGeoPoint = new GeoPoint(39.909, 116.39742);

    // 影像注记
    private static String[] urls1 = {"http://t0.tianditu.com/DataServer?T=cia_w&tk=" + MAP_KEY,
            "http://t1.tianditu.com/DataServer?T=cia_w&tk=" + MAP_KEY,
            "http://t2.tianditu.com/DataServer?T=cia_w&tk=" + MAP_KEY,
            "http://t3.tianditu.com/DataServer?T=cia_w&tk=" + MAP_KEY,
            "http://t4.tianditu.com/DataServer?T=cia_w&tk=" + MAP_KEY,
            "http://t5.tianditu.com/DataServer?T=cia_w&tk=" + MAP_KEY,
            "http://t6.tianditu.com/DataServer?T=cia_w&tk=" + MAP_KEY,
            "http://t7.tianditu.com/DataServer?T=cia_w&tk=" + MAP_KEY};
    /**
     * Base hosts handed to the tile source below. Each tile URL is built on whichever of these
     * hosts getBaseUrl returns.
     */
    private static String[] urls2 = {"https://t0.tianditu.com", "https://t1.tianditu.com",
            "https://t2.tianditu.com", "https://t3.tianditu.com", "https://t4.tianditu.com",
            "https://t5.tianditu.com", "https://t6.tianditu.com", "https://t7.tianditu.com"};
    private static String[] urls3 = {"https://t0.tianditu.gov.cn", "https://t1.tianditu.gov.cn",
            "https://t2.tianditu.gov.cn", "https://t3.tianditu.gov.cn", "https://t4.tianditu.gov.cn",
            "https://t5.tianditu.gov.cn", "https://t6.tianditu.gov.cn", "https://t7.tianditu.gov.cn"};

    // 底图相关信息配置
    public static final OnlineTileSourceBase TDTCIA_W = new XYTileSource("Tian Di Tu CIA", 0, 20, 512, "", urls2) {
        // The constructor declares zoom levels 0 to 20 and 512-pixel tiles. Its empty image
        // extension goes unused, because this override builds the whole URL itself.
        @Override
        public String getTileURLString(long tileIndex) {
            // X, Y and zoom are unpacked from osmdroid's packed tile index and appended, together
            // with the key, as query parameters.
            return getBaseUrl()
                    + "/DataServer?T=cia_w&tk="+MAP_KEY+"&X=" + MapTileIndex.getX(tileIndex) + "&Y="
                    + MapTileIndex.getY(tileIndex) + "&L=" + MapTileIndex.getZoom(tileIndex);
        }
    };

    /**
     * Returns the shared instance, so a caller that changes its coordinates changes them for
     * everyone.
     */
    public static GeoPoint getDefaultGeoPoint() {
        return defaultGeoPoint;
    }
}
