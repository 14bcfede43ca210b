package offline.bean;

/**
 * 理疗订单快照中的一个套餐；应用不读取其内容
 */
public class OfflinePhysioOrderSnapshotItemDto {
}
