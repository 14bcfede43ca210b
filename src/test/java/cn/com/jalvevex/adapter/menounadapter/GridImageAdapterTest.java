/*
 * Drives GridImageAdapter inside a real RecyclerView under Robolectric to check when the trailing
 * add tile appears and what a delete click does. The adapter gets a list and is laid out in a
 * four-column grid so its view holders exist. Then its add and delete views are clicked, and the
 * counts, the callbacks' records and the caller's list are asserted.
 */
package cn.com.jalvevex.adapter.menounadapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.jalvevex.R;

/** The picked-images grid of the feedback, evaluate and refund forms, which upload the list they hand it. */
@RunWith(RobolectricTestRunner.class)
public class GridImageAdapterTest {

    @Test
    public void addTileShowsUnderTheMaximumAndDeleteRemovesTheImage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the lambda count add-tile clicks, since a plain local int
        // cannot be changed from inside a lambda.
        int[] addClicks = {0};
        List<LocalMedia> deleted = new ArrayList<>();
        GridImageAdapter adapter = new GridImageAdapter(activity, () -> addClicks[0]++);
        adapter.setSelectMax(3);
        adapter.setOnItemDelClickListener((holder, position, v, media) -> deleted.add(media));
        LocalMedia a = media("/sdcard/a.jpg");
        LocalMedia b = media("/sdcard/b.jpg");
        LocalMedia c = media("/sdcard/c.jpg");
        // Three images with a maximum of three give a count of 3, so a full grid has no add tile
        // after it.
        adapter.setList(Arrays.asList(a, b, c));
        assertEquals(3, adapter.getItemCount());

        // as the forms do: they keep the list they hand over and upload it on submit
        List<LocalMedia> uploads = new ArrayList<>(Arrays.asList(a, b));
        // Two images under the maximum of three give 2 + 1 = 3 items, with the add tile at
        // position 2; the delete below must shrink this very list.
        adapter.setList(uploads);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        grid.setAdapter(adapter);
        activity.setContentView(grid, new ViewGroup.LayoutParams(800, 800));
        // Measuring and laying out at 800×800 makes the grid bind its holders; without this,
        // findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 800);
        assertEquals(3, adapter.getItemCount());
        assertEquals(GridImageAdapter.TYPE_CAMERA, adapter.getItemViewType(2));

        // Clicking the image view of the add tile calls the listener passed to the constructor
        // exactly once.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.fiv).performClick();
        assertEquals(1, addClicks[0]);

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        // Drains whatever the delete click posted to the main looper before the list and count are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(a), deleted);
        // The delete removes a from the caller's own list rather than from a copy, so the form
        // would upload only b; the count drops to 2, b plus the add tile.
        assertEquals(List.of(b), uploads);
        assertEquals(2, adapter.getItemCount());
    }

    /**
     * Builds a LocalMedia with only its path set; the assertions compare these items by reference.
     */
    private static LocalMedia media(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        return media;
    }
}
