/*
 * Binds LocalMapActivity's MapView by its id after the base binding runs, and nulls it on unbind;
 * a second unbind throws.
 */
package cn.com.jalvevex.activity.local;

import android.view.View;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.amap.api.maps2d.MapView;

public class LocalMapActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LocalMapActivity target;

    public LocalMapActivity_ViewBinding(LocalMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocalMapActivity_ViewBinding(LocalMapActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        LocalMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the map field is cleared here; the base unbind releases the base class's own views.
        target.mMapView = null;

        super.unbind();
    }
}
