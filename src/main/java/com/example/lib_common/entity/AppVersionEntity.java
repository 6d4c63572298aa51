/*
 * Describes an app release: version text, a numeric vcode, download url, type and launcher code,
 * held in public fields without behavior.
 */
package com.example.lib_common.entity;

public class AppVersionEntity{
    /**
     * This field is static, so it belongs to the class and is not part of any instance's field
     * data.
     */
    public static final long serialVersionUID = 1L;

    public Long id;

    public String version;
    public String url;
    public String secrekey;
    public Integer vcode;
    public String appName;
    public String appLog;
    public Integer appType;//应用类型 MMI( 0), Launcher(1)
    public Integer  launcherCode;//启动器的vcode

}
