/*
 * Pairs a DynamicBean with a collapsed flag. The flag starts true, so every new instance begins
 * collapsed until setCollapsed(false) is called.
 */
package com.jalrarix.propertyconsultant.bean;

public class DataBean {
    private DynamicBean dynamicBean;
    /**
     * Only the setter changes this value after construction.
     */
    private boolean isCollapsed = true;

    public DynamicBean getDynamicBean() {
        return dynamicBean;
    }

    public void setDynamicBean(DynamicBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public void setCollapsed(boolean collapsed) {
        isCollapsed = collapsed;
    }
}
