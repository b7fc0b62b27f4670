/*
 * Holds a voice clip's duration text and URL, and turns the duration into whole seconds.
 */
package com.elrivia.help.bean.work;

import java.io.Serializable;

public class VoiceBean implements Serializable {
    private String duration;
    private String url;

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The duration is in seconds, possibly with decimals ("2.14"); whole seconds, at least 1.
     */
    public int getIntDuration() {
        try {
            // Example: "2.5" rounds to 3, while "0.3" rounds to 0 and is raised to 1.
            return Math.max(1, (int) Math.round(Double.parseDouble(duration.trim())));
        } catch (RuntimeException e) {
            // A null or non-numeric duration lands here and gives 1.
            return 1;
        }
    }
}
