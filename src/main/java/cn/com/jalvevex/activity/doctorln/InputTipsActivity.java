/*
 * Lets the user pick a hospital from AMap input tips and hands it back to the caller. initEvent
 * opens the search box and makes this activity the listener for both text changes and tip results.
 * Every non-blank edit starts an asynchronous tip query, and each successful reply builds a new
 * list adapter. Tapping a tip finishes with RESULT_OK and the chosen Tip under "ExtraTip".
 * Blanking the query empties the shown list.
 */
package cn.com.jalvevex.activity.doctorln;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.tip.InputTipsAdapter;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.SP_System_Util;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

public class InputTipsActivity extends BaseActivity implements SearchView.OnQueryTextListener, Inputtips.InputtipsListener {

    @BindView(R.id.keyWord)
    SearchView mSearchView;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.inputtip_list)
    RecyclerView mInputListView;
    /**
     * Latest successful tip list, which is also the adapter's data; it stays null until the first
     * reply with a success code.
     */
    private List<Tip> mCurrentTipList;
    /**
     * Rebuilt on every successful reply, so it is null before the first one.
     */
    private InputTipsAdapter mIntipAdapter;


    @Override
    protected void initEvent() {
        // 用户隐私政策接口调用，用户同意隐私政策后继续接口调用
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);

        mSearchView.setOnQueryTextListener(this);// 设置监听
        mSearchView.setIconified(false);// 接受焦点
        mSearchView.onActionViewExpanded();// 展开搜索框
        mSearchView.setIconifiedByDefault(true);// 默认为true在框内，设置false则在框外
        mSearchView.setSubmitButtonEnabled(false);// 还可设置搜索确认按钮
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mInputListView.setLayoutManager(manager);

    }


    @Override
    protected void initData() {

    }

    @Override
    protected String initTitle() {
        return "医院搜索";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_input_tips;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView; tips come only from text
        // changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Whitespace-only text counts as blank, so "  " clears the list instead of querying.
        if (!IsEmptyOrNullString(s)) {
            // The query is limited to the city stored by SP_System_Util; the reply comes back
            // later in onGetInputtips on this activity.
            InputtipsQuery inputquery = new InputtipsQuery(s, SP_System_Util.getUserCity());
            Inputtips inputTips = new Inputtips(getApplicationContext(),
                    inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        } else {
            // Both are null until a first successful reply, so an early clear does nothing;
            // clearing mCurrentTipList in place empties the adapter's own data.
            if (mIntipAdapter != null && mCurrentTipList != null) {
                mCurrentTipList.clear();
                mIntipAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    public static boolean IsEmptyOrNullString(String s) {
        // Trims before measuring, so " a " gives length 1 and false; a null string returns true
        // before trim is reached.
        return (s == null) || (s.trim().length() == 0);
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Any other code keeps the old list on screen and only shows a toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            mCurrentTipList = list;
            List<String> listString = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                listString.add(list.get(i).getName());
            }
            mIntipAdapter = new InputTipsAdapter(
                    getApplicationContext(),
                    mCurrentTipList);
            mInputListView.setAdapter(mIntipAdapter);
            mIntipAdapter.notifyDataSetChanged();
            // Set on each new adapter, because the previous adapter is replaced by setAdapter
            // above.
            mIntipAdapter.setOnItemClickListener(bean -> {
                Intent intent = new Intent();
                Log.e("bean", "bean:" + bean);
                intent.putExtra("ExtraTip", bean);
                setResult(RESULT_OK, intent);
                finish();
            });
        } else {
            MyToast.showToast("请检查网络或开启GPS");
        }

    }

}
