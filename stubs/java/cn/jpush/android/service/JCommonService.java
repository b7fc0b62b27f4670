// Stand-in for JPush's JCommonService (the service the push SDK binds to keep its connection); in the
// stand-in nothing binds it. Not the vendor's code.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
