// Stand-in for the Easemob IM SDK's custom message body: an event name (MNTPost, MNTRecall, MNTPhoto,
// MNTVoice ...) and string params, in the in-memory IM. Not the vendor's code.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMCustomMessageBody extends EMMessageBody {
    private final String event;
    private Map<String, String> params = new HashMap<>();

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }

    public void setParams(Map<String, String> params) {
        this.params = params == null ? new HashMap<String, String>() : new HashMap<>(params);
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "custom:" + event + params;
    }
}
