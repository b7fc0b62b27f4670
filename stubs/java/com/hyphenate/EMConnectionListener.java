// Stand-in for the Easemob IM SDK's EMConnectionListener (in-memory IM in this process); not the vendor's code.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
