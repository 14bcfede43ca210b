/*
 * A two-column slide-up picker over a two-level list of LabelBean. The left list shows each
 * top-level name, and tapping one refills the right list with that entry's children. Tapping a
 * child hands that LabelBean to the OnSelectedLitsener and closes the popup. The children field
 * and the sicknessList behind the right adapter are kept in the same order, which lets a
 * right-hand position index back into children.
 */
package cn.com.jalvevex.view.popu;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectTypePop extends BasePopupWindow {

    @BindView(R.id.type_list)
    ListView type_list;
    @BindView(R.id.sickness_list)
    ListView sickness_list;
    private OnSelectedLitsener selectedLitsener;
    /**
     * Holds the child beans now shown on the right. It starts as the first entry's children and is
     * replaced on every left-hand tap.
     */
    private List<LabelBean> children;
    private ArrayAdapter sicknessAdapter;


    public SelectTypePop(Context context, ArrayList<LabelBean> list, OnSelectedLitsener selectedLitsener) {
        super(context);
        this.selectedLitsener = selectedLitsener;
        initView(context, list);
    }

    /**
     * list must hold at least one entry, since the first entry's children fill the right column at
     * start; an empty list throws IndexOutOfBoundsException.
     */
    private void initView(Context context, ArrayList<LabelBean> list) {

        List<String> types = new ArrayList<>();
        List<String> sicknessList = new ArrayList<>();
        for (LabelBean type: list) {
            types.add(type.getName());
        }
        children = list.get(0).getChildren();

        type_list.setOnItemClickListener((parent, view, position, id) -> {
            // Example: with list [A{a1,a2}, B{b1}], tapping left position 1 sets children to B's
            // children and sicknessList to [b1], so a right-hand tap at 0 then delivers b1.
            children = list.get(position).getChildren();
            sicknessList.clear();
            for (LabelBean child: children
            ) {
                sicknessList.add(child.getName());
            }
            // sicknessList is the same List object handed to sicknessAdapter, so refilling it in
            // place and then notifying is enough to redraw. The field is read at tap time, after
            // initView has assigned it.
            sicknessAdapter.notifyDataSetChanged();
        });
        sickness_list.setOnItemClickListener((parent, view, position, id) -> {
            LabelBean bean = children.get(position);
            // The listener field is read at tap time, so a listener set later through Select takes
            // effect. It must be non-null by the time a child is tapped.
            selectedLitsener.OnSelect(bean);
            dismiss();
        });

        for (LabelBean bean : list.get(0).getChildren()) {

            sicknessList.add(bean.getName());
        }

        // The left adapter wraps an array copied from types, so its entries stay fixed after
        // construction.
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, types.toArray());
        type_list.setAdapter(adapter);

        sicknessAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, sicknessList);
        sickness_list.setAdapter(sicknessAdapter);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.select_type_layout);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0, 1, 0,
                1, 1, 1, 0);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0, 1, 0,
                1, 0, 1, 1);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnife.bind(this, contentView);
    }

    public void Select(OnSelectedLitsener selectedLitsener) {
        this.selectedLitsener = selectedLitsener;
    }

    public interface OnSelectedLitsener {
        void OnSelect(LabelBean bean);
    }

}
