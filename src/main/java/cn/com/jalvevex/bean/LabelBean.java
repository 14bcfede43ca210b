/*
 * A node in a tree of labels. Each LabelBean may hold child LabelBeans plus an id, parent id,
 * display order and level, all boxed and null until set.
 */
package cn.com.jalvevex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization reaches the whole subtree, so the children list must itself be serializable, as
 * ArrayList is, or writing the object fails.
 */
public class LabelBean implements Serializable {
    private Integer id;
    private Integer showOrder;
    private Integer tagLevel;
    private String name;
    private Integer parentId;
    private List<LabelBean> children;

    public void setId(Integer id) {
        this.id = id;

    }
    public Integer getId() {
        return id;
    }
    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;

    }
    public Integer getShowOrder() {
        return showOrder;
    }
    public void setTagLevel(Integer tagLevel) {
        this.tagLevel = tagLevel;

    }
    public Integer getTagLevel() {
        return tagLevel;
    }
    public void setName(String name) {
        this.name = name;

    }
    public String getName() {
        return name;
    }
    /**
     * parentId is not checked against any parent's children list; the two links are set
     * separately.
     */
    public void setParentId(Integer parentId) {
        this.parentId = parentId;

    }
    public Integer getParentId() {
        return parentId;
    }
    public void setChildren(List<LabelBean> children) {
        this.children = children;
    }
    public List<LabelBean> getChildren() {
        return children;
    }
}
