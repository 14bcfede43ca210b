/* Stand-in for the yjPlay video library (not served): supplies the data source factory
 * (e.g. an HTTP one with its own timeouts) that WholeMediaSource reads media with. */
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.upstream.DataSource;

public interface DataSourceListener {

    DataSource.Factory getDataSourceFactory();
}
