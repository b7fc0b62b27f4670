/*
 * Wraps HealthServiceBean items for a sectioned list adapter, either as a header row carrying a
 * title string or as a data row carrying one bean.
 */
package com.elrivia.help.bean.jkfw;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HealthServiceSection extends SectionEntity<HealthServiceBean> {
    public HealthServiceSection(boolean isHeader, String header) {
        super(isHeader,header);

    }

    public HealthServiceSection(HealthServiceBean healthServiceBean) {
        super(healthServiceBean);

    }
}
