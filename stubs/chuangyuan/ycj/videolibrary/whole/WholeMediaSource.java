/* Stand-in for the yjPlay video library (not served): a MediaSourceBuilder whose media is read
 * through the data source factory the app supplies. */
package chuangyuan.ycj.videolibrary.whole;

import android.content.Context;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;
import chuangyuan.ycj.videolibrary.video.MediaSourceBuilder;

import com.google.android.exoplayer2.upstream.DataSource;

public class WholeMediaSource extends MediaSourceBuilder {

    private final DataSourceListener listener;

    public WholeMediaSource(Context context, DataSourceListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected DataSource.Factory createDataSourceFactory() {
        DataSource.Factory factory = listener == null ? null : listener.getDataSourceFactory();
        return factory != null ? factory : super.createDataSourceFactory();
    }
}
