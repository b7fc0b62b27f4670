/*
 * Carries one environment code. It starts as ENVIRONMENT_PRODUCTION (1), so a new instance reports
 * production until set.
 */
package com.elrivia.help.bean.version;

/**
 * 客户端获取当前运行环境
 */
public class VersionEnvironmentResponse {

    // 生产环境
    public static final int ENVIRONMENT_PRODUCTION = 1;
    // 审核环境
    public static final int ENVIRONMENT_CHECK = 2;

    //1.生产，2.审核
    private Integer versionEnvironment = ENVIRONMENT_PRODUCTION;

    public Integer getVersionEnvironment() {
        return versionEnvironment;
    }

    /**
     * Stores any Integer, including null or values other than 1 and 2.
     */
    public void setVersionEnvironment(Integer versionEnvironment) {
        this.versionEnvironment = versionEnvironment;
    }
}
