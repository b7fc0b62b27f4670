package com.gallenix.net;

/**
 * Told by {@link NetStateReceiver} when the connection comes and goes.
 */
public abstract class NetChangeObserver {

    public abstract void onNetConnected(NetUtils.NetType type);

    public abstract void onNetDisConnect();
}
