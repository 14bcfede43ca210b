package cn.com.jalvevex.thydBaseActivity;

import android.view.View;

/**
 * BaseActivity calls initView, initData and initListener in that order after setting the layout,
 * and calls Destroys after onDestroy.
 */
public interface BaseEvent extends View.OnClickListener {
    /**
     * void ::首次进入界面获取数据的方法
     */
    void initData();

    /**
     * void ::布局初始化控件
     */
    void initView();

    /**
     * void ::条目点击事件的初始化
     */
    void initListener();

    /**
     * void ::点击控件事件的方法
     */
    @Override
    void onClick(View v);

    /**
     * int ::获取布局文件的ID
     */
    int getLayoutID();

    /**
     * void :: 销毁
     */
    void Destroys();

}
