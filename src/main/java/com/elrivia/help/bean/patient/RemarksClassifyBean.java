/*
 * Serializable holder of one codeName String, which is null if unassigned.
 */
package com.elrivia.help.bean.patient;

import java.io.Serializable;

public class RemarksClassifyBean implements Serializable {
    private String codeName;

    public String getCodeName() {
        return codeName;
    }
}
