/*
 * Carries only an item name and is listed in UserPhysioOrderResidueDto.items.
 */
package offline.bean;

public class OfflineRhysioItemMiniInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
