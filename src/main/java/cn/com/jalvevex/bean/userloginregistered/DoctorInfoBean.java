package cn.com.jalvevex.bean.userloginregistered;

import java.util.ArrayList;

/**
 * 医生信息端数据类
 */

public class DoctorInfoBean {
    /**
     * Package-private fields with no accessors, so only code in this package or reflection can
     * read or fill them.
     */
    int id;
    String realName;// 真实姓名
    String picture;// 头像
    String organizationName;// 个人工作单位
    String doctorTitle;// 个人职称
    String serviceScope;// 个人擅长
    String doctorInfo;// 个人简介
    int followersNumber;// 用户关注数
    int unitRegionId;// 机构区域Id
    int publishedArticle;// 发布文章数
    int publishedVideo;// 录播数
    /**
     * Times are int, whose limit is 2,147,483,647; a millisecond epoch value such as 1459214302000
     * would not fit.
     */
    int checkInTime;// 申请入驻时间
    int beginTime;// 审核通过时间
    int modifyTime;// 信息修改时间
    int needModifiedMedia;// 是否要修改媒体的信息 0 不需要  1需要
    int unpublishedMedia;// 未通过审核的媒体作品数量
    int replyNumOffline;// 线下服务未解决数
    int replyNumVideo; // 视频会话未解决数
    int replyNumMessage;// 图文会话未解决数
    int refusedDiagnosisNumOffline;// 线下服务总拒绝数
    int refusedDiagnosisNumVideo; // 视频会话总拒绝数
    int refusedDiagnosisNumMessage; // 图文会话总拒绝数
    int waitServedNumVoice;// 普通状态下的线下预约数
    int waitServedNumOffline;// 春节版本下的线下预约数
    int waitServedNumVideo; // 普通状态下的视频预约数
    int waitServedNumMessage; // 普通状态下的 图文咨询数
    String identityId;// 个人身份证号
    String categoryName;// 二级品类名称
    /**
     * Both lists stay null, not empty, when never assigned.
     */
    ArrayList<Integer> employerUsers;// 雇佣的用户
    ArrayList<Integer> followers;// 用户关注
    String workDays;// 出诊时间
    int createTime;// 申请入驻时间
    int endTime;// 审核不通过，结束时间
    int experienceYear;// 用户具备的工作工作经验
    int numberEmployer;// 用户雇佣的数量
    int privateDoctor;// 是否是私人医生
    int privateDoctorEndTime;// 私人医生到期时间
}
