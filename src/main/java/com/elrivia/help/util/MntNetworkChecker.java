/*
 * Runs a network diagnosis on a background thread and shows the report in a TextView and a toast.
 * The worker task first resolves and pings a few public sites, then resolves each host in the
 * second map and pings it once, writing one labelled section per entry. The finished text is
 * delivered on the main thread through onPostExecute.
 */
package com.elrivia.help.util;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ShellUtils;
import com.elrivia.help.util.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MntNetworkChecker {
    private static Map<String, String> testMap = new HashMap<String, String>() {{
        put("baidu", "www.baidu.com");
        put("taobao", "www.taobao.com");
        put("qq", "www.qq.com");
    }};
    /**
     * Keys become the labels in the report and values are the hosts resolved and pinged; HashMap
     * iteration order decides the order of the report's sections.
     */
    private static Map<String, String> dnsMap = new HashMap<String, String>() {{
        // dns
        put("api_d", "dev-server.example");
        put("api_t", "staging.example");
        put("api_r", "service.example");
        put("h5_d", "dev-server.example");
        put("h5_t", "staging.example");
        put("h5_r", "portal.example");
    }};

    public static void check(TextView tv) {
        // Each call starts a new task, so the check runs off the main thread and the TextView is
        // only touched from onPostExecute.
        new CheckTask(tv).execute();
    }

    private static class CheckTask extends AsyncTask<Void, Void, String> {
        private static final String TAG = CheckTask.class.getSimpleName();
        private TextView tv;

        CheckTask(TextView tv) {
            this.tv = tv;
        }

        @Override
        protected String doInBackground(Void... voids) {
            String ipAddress = null;
            String domainName = null;
            int status = 1;
            // 测试ping
            int size = testMap.size();
            Set<Map.Entry<String, String>> entrySet = testMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                domainName = entry.getValue();
                ipAddress = NetworkUtils.getDomainAddress(domainName);

                if (!TextUtils.isEmpty(ipAddress)) {
                    status = ShellUtils.execCmd(String.format("ping -c 1 %s", ipAddress), false).result;
                }
            }

            // 排除dns解析的问题
            StringBuffer buffer = new StringBuffer();
            Set<Map.Entry<String, String>> entryDnsSet = dnsMap.entrySet();
            for (Map.Entry<String, String> entry : entryDnsSet) {
                System.out.println("key = " + entry.getKey() + ", " + "value = " + entry.getValue());

                buffer.append(entry.getKey());
                buffer.append("==>> ");

                domainName = entry.getValue();
                ipAddress = NetworkUtils.getDomainAddress(domainName);
                // A host that does not resolve is labelled as a DNS failure and skipped without a
                // ping or the blank-line separator, so the next key follows on the same line.
                if (TextUtils.isEmpty(ipAddress)) {
                    buffer.append("dns解析失败");
                    continue;
                }

                // ping -c 1 sends a single echo request, and false runs the command without root.
                ShellUtils.CommandResult result = ShellUtils.execCmd(String.format("ping -c 1 %s", ipAddress), false);
                // Exit code 0 means a reply came back; the section then carries ping's standard
                // output, otherwise its error output.
                if (result.result == 0) {
                    buffer.append("成功：");
                    buffer.append(result.successMsg);
                } else {
                    buffer.append("失败：");
                    buffer.append(result.errorMsg);
                }
                buffer.append("\n");
                buffer.append("\n");
                buffer.append("\n");
            }

            return buffer.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // With a null TextView the report reaches the user only through the toast.
            if (tv != null) {
                tv.setText(s);
            }
            Log.e(TAG, "frame");
            ToastUtil.showMessage(s);
        }
    }
}
