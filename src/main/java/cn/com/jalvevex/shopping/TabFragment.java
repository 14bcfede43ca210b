/*
 * Hosts one tab page: it inflates fragment_tab and shows its recycler as a vertical list backed by
 * a RecyclerAdapter created with no arguments.
 */
package cn.com.jalvevex.shopping;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Adapter.RecyclerAdapter;
import cn.com.jalvevex.shopping.Bean.Order;

import java.util.List;

public class TabFragment extends Fragment {

    public static Fragment newInstance(List<Order.DataBean> list) {
        return new TabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab, container, false);

        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        // VERTICAL with reverseLayout false lists items top to bottom in adapter order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        RecyclerAdapter recyclerAdapter = new RecyclerAdapter();
        mRecyclerView.setAdapter(recyclerAdapter);

        return view;
    }
}
