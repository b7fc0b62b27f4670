/*
 * Serializable holder of one medical community type's id, exposed read-only.
 */
package com.elrivia.help.activity.medical.association.service.impl;

import java.io.Serializable;

public class MedicalCommunityType implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
