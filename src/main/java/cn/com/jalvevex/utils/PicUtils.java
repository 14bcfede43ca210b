/*
 * Drives a picture-selector grid for certification documents and uploads the chosen images as soon
 * as they are added. setViewImage creates the PictureSelectorUtils and hooks OnAfterAddPic to
 * upload. upload sends the selector's files through ApiOne and, on code 0 with data, passes the
 * returned UploadBean list to savePaths. savePaths writes the paths into whichever bean the
 * constructor received, choosing the field by type. Each upload overwrites the field with the
 * paths of the latest response rather than appending to it.
 */
package cn.com.jalvevex.utils;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrgAttestBean;
import cn.com.jalvevex.bean.UploadBean;
import cn.com.jalvevex.bean.me.DoctorApplyBean;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.net.GsonUtils;
import okhttp3.Call;

/**
 * 认证资料图片：一个图片选择网格（PictureSelectorUtils），选好后立即上传，
 * 上传返回的路径按 type 写进认证 bean 的对应字段（多张用英文逗号分隔）。
 * <p>
 * 机构认证 OrgAttestBean：0 营业执照 + 经营许可证（第一张、第二张），1 商标，2 开户许可证，
 * 3 生产许可证；4、5、6 在 OrgAttestBean 中没有对应字段，图片只上传不记录。
 * 医生认证 DoctorApplyBean：7 职称材料（doctorAbilityFile），8 头像（picture）。
 */
public class PicUtils {

    /**
     * Tag passed along with the upload request.
     */
    private static final String TAG = "PicUtils";

    private final RecyclerView recyclerView;
    private final Activity activity;
    private final int maxNum;
    private final int type;
    /**
     * Only one of the two beans is set, depending on which constructor was used; the other stays
     * null.
     */
    private OrgAttestBean orgAttestBean;
    private DoctorApplyBean doctorApplyBean;
    private PictureSelectorUtils pictureSelectorUtils;

    /**
     * @param maxNum 最多选择的图片数
     * @param type   图片写入的字段，见类说明
     */
    public PicUtils(RecyclerView recyclerView, Activity activity, int maxNum, int type, OrgAttestBean orgAttestBean) {
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.maxNum = maxNum;
        this.type = type;
        this.orgAttestBean = orgAttestBean;
    }

    public PicUtils(RecyclerView recyclerView, Activity activity, int maxNum, int type, DoctorApplyBean doctorApplyBean) {
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.maxNum = maxNum;
        this.type = type;
        this.doctorApplyBean = doctorApplyBean;
    }

    /**
     * 初始化图片选择网格
     */
    public void setViewImage() {
        // setViewImage must run before setSelectListFile, which reads this field.
        pictureSelectorUtils = new PictureSelectorUtils(activity, recyclerView, maxNum);
        pictureSelectorUtils.setViewImage(new PictureSelectorUtils.OnItemChangeListener() {
            @Override
            public void OnBeforeAddPic() {
            }

            @Override
            public void OnAfterAddPic() {
                // Each addition triggers a new upload of whatever getFiles returns at that moment.
                upload(pictureSelectorUtils.getFiles());
            }
        });
    }

    /**
     * 显示已有的图片（如服务端返回的认证资料），setViewImage 之后调用
     */
    public void setSelectListFile(List<LocalMedia> selectList) {
        // Throws NullPointerException if called before setViewImage, since pictureSelectorUtils is
        // still null then.
        pictureSelectorUtils.getmAdapter1().setList(selectList);
        pictureSelectorUtils.getmAdapter1().notifyDataSetChanged();
    }

    public OrgAttestBean getOrgAttestBean() {
        return orgAttestBean;
    }

    public DoctorApplyBean getDoctorApplyBean() {
        return doctorApplyBean;
    }

    public void setDoctorApplyBean(DoctorApplyBean doctorApplyBean) {
        this.doctorApplyBean = doctorApplyBean;
    }

    private void upload(List<File> files) {
        // An empty selection shows no loading indicator and makes no request.
        if (files == null || files.isEmpty()) {
            return;
        }
        // Both onError and onResponse turn loading off, so every request ends the indicator.
        RefrushUtil.setLoading(activity, true);
        ApiOne.resourceUploadImages(TAG, files, new NetCallback<BaseResponseBean<List<UploadBean>>>() {
            @Override
            public BaseResponseBean<List<UploadBean>> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetList(response, UploadBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(activity, false);
                MyToast.showToast("图片上传失败");
            }

            @Override
            public void onResponse(BaseResponseBean<List<UploadBean>> response) {
                RefrushUtil.setLoading(activity, false);
                // A success code with null or empty data shows nothing and leaves the bean
                // unchanged.
                if (response.getCode() == 0) {
                    List<UploadBean> data = response.getData();
                    if (data != null && data.size() > 0) {
                        savePaths(data);
                    }
                } else {
                    // A non-zero code shows the server message through NetCodeUtils.
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    private void savePaths(List<UploadBean> data) {
        StringBuilder joined = new StringBuilder();
        // Paths are joined with commas in response order; e.g. "a.jpg" and "b.jpg" give
        // "a.jpg,b.jpg".
        for (int i = 0; i < data.size(); i++) {
            if (i > 0) {
                joined.append(",");
            }
            joined.append(data.get(i).getFilePath());
        }
        String paths = joined.toString();
        switch (type) {
            // Type 0 stores the first two paths separately instead of the joined string; with one
            // image the permit field is set to null, and a third image is not stored.
            case 0:
                orgAttestBean.setBusinessLicencePic(data.get(0).getFilePath());
                orgAttestBean.setBusinessPermitPic(data.size() > 1 ? data.get(1).getFilePath() : null);
                break;
            case 1:
                orgAttestBean.setBrandPicture(paths);
                break;
            case 2:
                orgAttestBean.setOpeningPermitPic(paths);
                break;
            case 3:
                orgAttestBean.setProductionPermitPic(paths);
                break;
            case 7:
                // The doctor types check the bean for null, so a PicUtils built with an
                // OrgAttestBean drops these paths.
                if (doctorApplyBean != null) {
                    doctorApplyBean.setDoctorAbilityFile(paths);
                }
                break;
            case 8:
                if (doctorApplyBean != null) {
                    doctorApplyBean.setPicture(paths);
                }
                break;
            // Types 4 to 6 and any other value are uploaded, but nothing is recorded.
            default:
                break;
        }
    }
}
