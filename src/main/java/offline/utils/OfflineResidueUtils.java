/*
 * Converts physiotherapy order residue DTOs into table beans, either one at a time or as a list in
 * the collection's iteration order.
 */
package offline.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import offline.bean.OfflineRhysioItemMiniInfo;
import offline.bean.OrderResidueSmartTableBean;
import offline.bean.UserPhysioOrderResidueDto;

public class OfflineResidueUtils {
    /**
     * The name joins all item names with commas, and the used amount is derived. For example,
     * items "A" and "B" give "A,B", and amount 10 with unused 3 gives used 7.
     */
    public static OrderResidueSmartTableBean transfer(UserPhysioOrderResidueDto residueDto){
        OrderResidueSmartTableBean bean = new OrderResidueSmartTableBean();
        List<OfflineRhysioItemMiniInfo> items = residueDto.getItems();
        // A null or empty item list gives an empty name, never null.
        if (items==null||items.size()==0){
            bean.setName("");
        }else {
            String name = items.get(0).getName();
            if(items.size()>1){
                for (int i = 1; i < items.size(); i++) {
                    name+=","+items.get(i).getName();
                }
            }
            bean.setName(name);
        }
        bean.setAmount(residueDto.getAmount());
        bean.setUnusedAmount(residueDto.getUnusedAmount());
        bean.setUsedAmount(bean.getAmount()-bean.getUnusedAmount());
        return bean;
    }
    public static List<OrderResidueSmartTableBean> transfer(Collection<UserPhysioOrderResidueDto> dtos){
        // The list is sized to the input. The collection itself must be non-null, because size()
        // is called on it.
        List<OrderResidueSmartTableBean> beans = new ArrayList<>(dtos.size());
        for (UserPhysioOrderResidueDto dto : dtos) {
            beans.add(transfer(dto));
        }
        return beans;
    }
}
