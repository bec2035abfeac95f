/*
 * Callback interface whose one method asks its implementer to display the rules.
 */
package com.jalrarix.propertyconsultant.impl;

public interface TranparentImpl {
    // 活动规则
    void showRule();
}
