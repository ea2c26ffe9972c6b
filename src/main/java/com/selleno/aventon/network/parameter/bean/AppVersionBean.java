/*
 * Holds one configuration record as string fields plus a params map. Its toString lists every
 * field in declaration order, quoting each string field but not the map.
 */
package com.selleno.aventon.network.parameter.bean;

import java.util.Map;

public class AppVersionBean {
    public String searchValue;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String remark;
    /**
     * The map is printed without quotes, so toString shows it through the map's own toString, and
     * a null map shows as null.
     */
    public Map<String, String> params;
    public String configId;
    public String configName;
    public String configKey;
    public String configValue;
    public String configType;

    @Override
    public String toString() {
        // A null string field prints as 'null' inside quotes, because string concatenation turns
        // null into the text null.
        return "AppVersionBean{" +
                "searchValue='" + searchValue + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", remark='" + remark + '\'' +
                ", params=" + params +
                ", configId='" + configId + '\'' +
                ", configName='" + configName + '\'' +
                ", configKey='" + configKey + '\'' +
                ", configValue='" + configValue + '\'' +
                ", configType='" + configType + '\'' +
                '}';
    }
}
