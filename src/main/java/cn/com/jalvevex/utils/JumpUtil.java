/*
 * Opens the article detail and hospital screens by packing the caller's values into a Bundle and
 * handing it to one shared launcher, which sets the target class, copies the Bundle into the
 * Intent and starts it from the given context. The receiving screens read the values back under
 * the same string keys.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.jalvevex.activity.ArticleDetailsActivity;
import cn.com.jalvevex.activity.org.OrgDocInfoActivity;
import cn.com.jalvevex.bean.content.Records;

public class JumpUtil {

    /**
     * Records is added only when non-null and the column id only when above zero, so the receiver
     * must treat a missing key as "not given"; the article id is always put, even when it is 0.
     */
    public static void toArticleDetailActivity(Context context, int id, Records records, int columnId) {
        Bundle bundle = new Bundle();
        if (records!=null) {
            bundle.putSerializable("RECORDS_BEAN", records);
        }
        bundle.putInt("ARTICLE_ID", id);
        if (columnId>0) {
            bundle.putInt("COLUMU_ID", columnId);
        }
        toOtherActivity(context, ArticleDetailsActivity.class, bundle);
    }

    /**
     * 跳到医院页面
     * @param context
     * @param orgId
     */
    public static void toHospitalDetailActivity(Context context, long orgId) {
        Bundle bundle = new Bundle();
        bundle.putLong("ORG_ID", orgId);
        toOtherActivity(context, OrgDocInfoActivity.class, bundle);
    }

    private static <T> void toOtherActivity(Context context, Class<?> tClass, Bundle bundle) {
        Intent intent = new Intent();
        // setFlags replaces every flag with reorder-to-front, so an existing instance of the
        // target in the task is moved forward and receives this intent instead of a new one being
        // created; no new-task flag is set, so the context is expected to be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(context, tClass);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
